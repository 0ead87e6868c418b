/*
 * Draws an optional back sprite, then a front sprite cut to the fraction reveal of its full size.
 * The texture coordinates are adjusted to match, so the visible part is cropped rather than
 * squashed. The constructor records the front's full size, its UV range and an offset that centers
 * it over the back. draw rebuilds the front's bounds and region from those values on every call.
 * The constructor sets horizontal, which selects the left-anchored crop.
 */
package app.core;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public final class RevealSprite {
    Sprite frontSprite;
    Sprite backSprite;
    private float reveal;
    private float x;
    private float y;
    private Vector2 shift = new Vector2();
    private float width;
    private float height;
    private float u, v, u2, v2;
    private boolean horizontal;
    float offsetX;
    float offsetY;
    boolean vertical;

    public RevealSprite(TextureRegion backSprite, TextureRegion frontSprite) {
        // Both regions are wrapped in new Sprites, so the front sprite's size and UVs are captured
        // here. The back region may be null: then only the front is drawn.
        this.frontSprite = new Sprite(frontSprite);
        this.backSprite = backSprite != null ? new Sprite(backSprite) : null;

        horizontal = true;

        width = this.frontSprite.getWidth();
        height = this.frontSprite.getHeight();

        u = frontSprite.getU();
        v = frontSprite.getV();
        u2 = frontSprite.getU2();
        v2 = frontSprite.getV2();

        if (backSprite != null) {
            // A 200-wide back and a 100-wide front give offsetX = 50.
            offsetX = this.backSprite.getWidth() / 2 - width / 2;
            offsetY = this.backSprite.getHeight() / 2 - height / 2;
        }

        vertical = false;
    }

    public final void setPosition(float x, float y) {

        this.x = x;
        this.y = y;
    }

    public final void draw(SpriteBatch batch, float reveal) {
        this.reveal = reveal;

        if (backSprite != null) {
            backSprite.setPosition(x, y);
            backSprite.draw(batch);
        }

        if (horizontal) {

            frontSprite.setBounds(x + shift.x + offsetX, y + shift.y + offsetY, width * this.reveal, height);
            // The right edge moves to u + (u2 - u) * reveal, so reveal 0.5 shows the left half of
            // the region at half width. Reveal 0 gives zero width and reveal 1 gives the whole
            // region.
            frontSprite.setRegion(u, v, u2 * this.reveal + u * (1 - this.reveal), v2);
            frontSprite.draw(batch);
        } else if (!vertical) {
            // The strip sits at the top of the full area. Height 100 and reveal 0.25 raise y by 75
            // and draw a 25-high strip from the v end of the region.
            frontSprite.setBounds(x + shift.x + offsetX, y + shift.y + offsetY + height * (1 - reveal), width, height * this.reveal);
            frontSprite.setRegion(u, v, u2, v2 * this.reveal + v * (1 - this.reveal));
            frontSprite.draw(batch);
        } else {
            // Here the strip sits at the bottom of the full area and shows the v2 end of the
            // region.
            frontSprite.setBounds(x + shift.x + offsetX, y + shift.y + offsetY, width, height * this.reveal);
            frontSprite.setRegion(u, v2 * (1 - this.reveal) + v * this.reveal, u2, v2);
            frontSprite.draw(batch);
        }
    }

}
