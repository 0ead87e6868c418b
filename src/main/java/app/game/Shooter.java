package app.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import app.obstacle.ObstaclePool;

/**
 * Subclasses supply both update overloads, draw2, reset and fire. fireDelay means only what
 * subclasses make of it.
 */
abstract public class Shooter {

    public boolean           active;
    public boolean           dead;
    public Vector2           position;
    public Vector2           velocity;
    public Rectangle         bounds;
    public float             fireDelay;
    public ObstaclePool.ObstacleKind projectile;
    public ObstaclePool.HitState weapon;

    public abstract void     update();
    public abstract void     update(float delta);
    public abstract void     draw2(SpriteBatch batch, ShapeRenderer shapeRenderer);
    public abstract void     reset();
    public abstract void     fire();
}
