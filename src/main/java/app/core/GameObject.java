/*
 * Base for game entities with a position and a bounding rectangle, both placed at the same corner
 * on construction; subclasses supply the per-frame update and draw.
 */
package app.core;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public abstract class GameObject {
    /**
     * position and bounds are separate objects, and nothing here keeps them in step after
     * construction.
     */
    public final Vector2 position;       
    public final Rectangle bounds;        

    public GameObject(float x, float y, float width, float height) {
        position = new Vector2(x, y);
        bounds = new Rectangle(x, y, width, height);
    }

    public abstract void update(float dTime);

    public abstract void draw(SpriteBatch batch, ShapeRenderer shapeRenderer);
}
