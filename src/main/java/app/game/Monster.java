/*
 * Abstract enemy base: it holds the movement, visibility and life flags, the speed, and the
 * ZombiePool type and state that each enemy carries, and leaves updating, drawing, resetting and
 * the spawn and hit reactions to subclasses.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import game.attacks.ZombiePool;

abstract public class Monster {

    public boolean visible;
    public boolean        active;
    public boolean        dead;
    public float          speed;
    public ZombiePool.EnemyType type;
    public Vector2        position;
    public Vector2        velocity;
    public Rectangle bounds;

    public ZombiePool.ZombieState state;
    /**
     * Both update forms are abstract, one with and one without a frame time, so every subclass
     * must provide both.
     */
    public abstract void          update();
    public abstract void          update(float delta);
    public abstract void     draw(SpriteBatch batch, ShapeRenderer shapeRenderer);
    public abstract void     reset();

    public abstract void          onSpawn();
    public abstract void          onHit();

}
