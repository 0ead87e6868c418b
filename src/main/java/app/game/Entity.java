package app.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * Base for game objects. Each subclass supplies its own reset, per-frame update, drawing and
 * cleanup.
 */
public abstract class Entity {
    public Vector2 position;
    public Vector2 velocity;
    public Rectangle bounds;

    public abstract void reset();

    public abstract void update(float delta);

    public abstract void render(SpriteBatch batch, ShapeRenderer sr);

    public abstract void dispose();

    public abstract void clear();
}
