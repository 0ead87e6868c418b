/*
 * Abstract base for power-ups that holds public motion state and an ObstaclePool-style type tag
 * from PowerUpPool, with no behaviour of its own.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import app.powerups.PowerUpPool;

/**
 * Subclasses supply both update overloads and draw. powerUp holds a PowerUpPool type.
 */
abstract public class BasePowerUp {
    public abstract void update();
    public abstract void update(float delta);
    /**
     * No constructor creates these, so each stays null until a subclass assigns it.
     */
    public Vector2           position;
    public Vector2           velocity;
    public Rectangle         bounds;
    public PowerUpPool.PowerUpType powerUp;
    public abstract void     draw(SpriteBatch batch, ShapeRenderer shapeRenderer);

}
