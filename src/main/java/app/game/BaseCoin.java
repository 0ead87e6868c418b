/*
 * Holds the coin sprite and its width and height, all read once from Assets when the class loads,
 * plus each coin's own position and bounds.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import app.assets.Assets;

public abstract class BaseCoin {

    public static final float width = Assets.coinSprite.getWidth();
    public static final float height = Assets.coinSprite.getHeight();

    public Vector2 position;
    public static TextureAtlas.AtlasSprite sprite = Assets.coinSprite;
    public Rectangle bounds;

}
