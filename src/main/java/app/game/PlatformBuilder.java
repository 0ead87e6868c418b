/*
 * Lays platform tiles one after another along x and gives each tile collision shapes. Each builder
 * holds one tile: place sets its sprite and a thin landing hitbox along the top and, for a set's
 * first tile, a thin edge rectangle on the left, then advances the static xOffset that all
 * builders share. Tiles therefore land left to right in the order place is called across builders,
 * and calling place again on the same builder replaces its tile. Player.checkCollisions reads
 * hitbox, edge and tile from these builders to land the rider, drop it or stop it.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import app.assets.Assets;

public final class PlatformBuilder {

    /**
     * Static, so every builder shares one running x. Each place call reads it as its tile's left
     * side and then advances it. Nothing in this class resets it.
     */
    public static float                xOffset = 0; // x position

    /**
     * Left and bottom of the tile placed by the last place call; the same vector is overwritten on
     * each call.
     */
    public Vector2               cursor = new Vector2();
    /**
     * xOffset advances by the tile width minus this gap, but the hitbox keeps the full width, so
     * consecutive tiles and their hitboxes overlap by 0.5.
     */
    public float                   gap = 0.5f;
    public int                     row = 0;
    public int                     column = 0;
    public float                   heightOffset = 0f;
    /**
     * Player.checkCollisions compares this by identity against the four end-tile sprites, so the
     * end phases must keep assigning exactly those sprites.
     */
    public TextureAtlas.AtlasSprite tile;
    public Rectangle hitbox;
    /**
     * Set only by phase 1; the other phases leave whatever edge this builder held before, which is
     * null for a new builder.
     */
    public Rectangle         edge;

/*================================================================================
   Each platform set has a beginning, a middle and an end tile.
   The beginning tile also gets an edge rectangle on its left side.
 ================================================================================*/





    public final void place(int code, int phase, float y) {

        // code picks the tile family (1 bridge, 2 stone, 3 bg3, 4 bg4) and phase picks begin,
        // middle or end (1 to 3); y is the tile's bottom. Any other code or phase still moves the
        // cursor but leaves xOffset, tile, hitbox and edge as they were.
        cursor.x = xOffset;
        cursor.y = y;


        switch (code) {
//=========================================================================================================================
            case 1 :   // Bridge Platforms

                switch (phase) {

                    // BEGIN
                    case 1:

                        // cursor already holds the old xOffset, so advancing first does not move
                        // this tile. For a begin sprite 10 wide and 8 high at y 3, the hitbox runs
                        // from the old xOffset to +10 at y 8.5 and is 0.5 high, the edge is 1 wide
                        // from y 3 to 8.5, and xOffset grows by 9.5.
                        xOffset += (Assets.bridgeBeginSprite.getWidth() - gap);

                        tile = Assets.bridgeBeginSprite;
                        // The landing band starts 2.5 below the tile's top and is 0.5 high;
                        // checkCollisions places the rider's y relative to this band's top.
                        hitbox = new Rectangle(cursor.x, cursor.y + tile.getHeight() - 2.5f,
                                tile.getWidth(), 0.5f);

                        // Edge on the left side of the first tile.
                        edge = new Rectangle(cursor.x, cursor.y,
                                1, tile.getHeight() - 2.5f);

                        break;

                    // MIDDLE
                    case 2:

                        // A middle tile gets no edge, so the rider cannot be stopped by a wall
                        // partway along a set.
                        xOffset += (Assets.bridgeMidSprite.getWidth() - gap);

                        tile = Assets.bridgeMidSprite;
                        hitbox = new Rectangle(cursor.x, cursor.y + tile.getHeight() - 2.5f,
                                tile.getWidth(), 0.5f);
                        break;

                    // END
                    case 3:
                        // The end tile uses the flipped begin sprite, which Player.checkCollisions
                        // looks for to decide when the rider has run off the right end and must
                        // fall.
                        xOffset += (Assets.bridgeBeginFlippedSprite.getWidth() - gap);

                        tile = Assets.bridgeBeginFlippedSprite;
                        hitbox = new Rectangle(cursor.x, cursor.y + tile.getHeight() - 2.5f,
                                tile.getWidth(), 0.5f);
                        break;


                }
            // Without this break, control would fall into the stone case and place a second tile
            // with the same phase, advancing xOffset twice.
            break;
//=========================================================================================================================
            case 2 :  // Stone Platforms

                // The stone set uses the same geometry as the bridge set: a 0.5-high hitbox 2.5
                // below the top and, on begin, a 1-wide edge up to that band.
                switch (phase) {

                    // BEGIN
                    case 1:
                        // As with the bridge, xOffset is advanced by the begin sprite's own width,
                        // so sets whose sprites differ in width still place the next tile flush,
                        // minus the gap.
                        xOffset += (Assets.stonePlatformBeginSprite.getWidth() - gap);

                        tile = Assets.stonePlatformBeginSprite;
                        hitbox = new Rectangle(cursor.x,
                                cursor.y + tile.getHeight() - 2.5f,
                                tile.getWidth(),
                                0.5f);

                        edge = new Rectangle(cursor.x,
                                cursor.y,
                                1,
                                tile.getHeight() - 2.5f);

                        break;

                    // MIDDLE
                    case 2:
                        xOffset += (Assets.stonePlatformMidSprite.getWidth() - gap);

                        tile = Assets.stonePlatformMidSprite;
                        hitbox = new Rectangle(cursor.x,
                                cursor.y + tile.getHeight() - 2.5f,
                                tile.getWidth(),
                                0.5f);
                        break;

                    // END
                    case 3:
                        xOffset += (Assets.stonePlatformBeginFlippedSprite.getWidth() - gap);

                        tile = Assets.stonePlatformBeginFlippedSprite;
                        hitbox = new Rectangle(cursor.x,
                                cursor.y + tile.getHeight() - 2.5f,
                                tile.getWidth(),
                                0.5f);
                        break;

                }
                break;
//=========================================================================================================================
            case 3 :  // BG3 Platforms
                // In this set the begin tile uses bg3PlatformSprite and the end tile its flipped
                // form, rather than sprites named Begin.
                switch (phase) {

                    // BEGIN
                    case 1:

                        xOffset += (Assets.bg3PlatformSprite.getWidth() - gap);

                        tile = Assets.bg3PlatformSprite;
                        hitbox = new Rectangle(cursor.x,
                                cursor.y + tile.getHeight() - 2.5f,
                                tile.getWidth(),
                                0.5f);

                        // This edge reaches 1.5 below the top instead of 2.5, so it covers the
                        // hitbox band and extends 0.5 above it. For a tile 8 high at y 3, the
                        // hitbox spans 8.5 to 9 and the edge spans 3 to 9.5.
                        edge = new Rectangle(cursor.x,
                                cursor.y,
                                1,
                                tile.getHeight() - 1.5f);

                        break;

                    // MIDDLE
                    case 2:
                        xOffset += (Assets.bg3PlatformMidSprite.getWidth() - gap);

                        tile = Assets.bg3PlatformMidSprite;
                        hitbox = new Rectangle(cursor.x,
                                cursor.y + tile.getHeight() - 2.5f,
                                tile.getWidth(),
                                0.5f);
                        break;

                    // END
                    case 3:
                        xOffset += (Assets.bg3PlatformFlippedSprite.getWidth() - gap);

                        tile = Assets.bg3PlatformFlippedSprite;
                        hitbox = new Rectangle(cursor.x,
                                cursor.y + tile.getHeight() - 2.5f,
                                tile.getWidth(),
                                0.5f);
                        break;

                }
                break;
//=========================================================================================================================
            case 4 :  // BG4 Platforms
                // Here bg4PlatformSprite is the middle tile, while begin and end use the Begin
                // sprite and its flipped form.
                switch (phase) {

                    // BEGIN
                    case 1:
                        xOffset += (Assets.bg4PlatformBeginSprite.getWidth() - gap);

                        tile = Assets.bg4PlatformBeginSprite;
                        hitbox = new Rectangle(cursor.x,
                                cursor.y + tile.getHeight() - 2.5f,
                                tile.getWidth(),
                                0.5f);

                        edge = new Rectangle(cursor.x,
                                cursor.y,
                                1,
                                tile.getHeight() - 2.5f);

                        break;

                    // MIDDLE
                    case 2:
                        xOffset += (Assets.bg4PlatformSprite.getWidth() - gap);

                        tile = Assets.bg4PlatformSprite;
                        hitbox = new Rectangle(cursor.x,
                                cursor.y + tile.getHeight() - 2.5f,
                                tile.getWidth(),
                                0.5f);
                        break;

                    // END
                    case 3:
                        // The end sprite must stay the one listed in Player.checkCollisions;
                        // otherwise the rider would never be sent into a fall past this set's end.
                        xOffset += (Assets.bg4PlatformBeginFlippedSprite.getWidth() - gap);

                        tile = Assets.bg4PlatformBeginFlippedSprite;
                        hitbox = new Rectangle(cursor.x,
                                cursor.y + tile.getHeight() - 2.5f,
                                tile.getWidth(),
                                0.5f);
                        break;

                }
                break;
//=========================================================================================================================
        }

    }

}
