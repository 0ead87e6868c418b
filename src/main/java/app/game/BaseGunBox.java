/*
 * Abstract base for a gun box, a moving object with a sprite, a hit rectangle and active and dead
 * flags; subclasses supply how it updates, draws and resets.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public abstract class BaseGunBox {

    public Vector2 position;
    public Vector2 velocity;
    public Rectangle bounds;
    public TextureAtlas.AtlasSprite sprite;


    public boolean active;
    public boolean     dead;
    public abstract void     update();
    public abstract void     update(float delta);
    public abstract void     draw(SpriteBatch batch, ShapeRenderer shapeRenderer);
    public abstract void     reset();

}
