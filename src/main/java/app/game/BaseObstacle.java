/*
 * Abstract base for obstacles that holds only public state (active and dead flags, motion, bounds,
 * a hit time, and an ObstaclePool kind and hit state) and leaves every method to subclasses.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import app.obstacle.ObstaclePool;

/**
 * Subclasses supply both update overloads, draw, reset and removeIfTouchingGunBox. hitTime
 * means only what subclasses make of it.
 */
abstract public class BaseObstacle {

    public boolean           active;
    public boolean           dead;
    /**
     * No constructor is declared, so position, velocity and bounds stay null until a subclass
     * creates them.
     */
    public Vector2           position;
    public Vector2           velocity;
    public Rectangle         bounds;
    public float             hitTime;
    public ObstaclePool.ObstacleKind kind;
    public ObstaclePool.HitState hitState;

    public abstract void     update();
    public abstract void     update(float delta);
    public abstract void     draw(SpriteBatch batch, ShapeRenderer shapeRenderer);
    public abstract void     reset();
    public abstract void     removeIfTouchingGunBox();
}
