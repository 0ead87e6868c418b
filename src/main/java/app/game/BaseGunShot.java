package app.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * Base for the shots of the player's guns. Each subclass supplies its own per-frame update,
 * drawing and hit checks against obstacles, enemies and the helicopter.
 */
public abstract class BaseGunShot {
    public Vector2 position;
    public Vector2 velocity;
    public Rectangle bounds;

    public abstract void hitObstacles();

    public abstract void update(float delta);

    public abstract void render(SpriteBatch batch, ShapeRenderer sr);

    public abstract void hitEnemies();

    public abstract void hitHelicopter();
}
