/*
 * Pools droid balls that fly in an arc, land on level tiles, roll off the edge of flipped platform
 * pieces, and after landing turn from a round ball into a robot. update moves the ball, pulls it
 * down while it has vertical speed, stops it on the first tile it touches, and removes it once it
 * is far ahead of bob or below the level. render picks the animation for the current form and
 * sizes the collision box from the frame just drawn, so render and update both shape the box used
 * by the hit checks. Obstacle hits and enemy kills also zero gunManager.lastShotTime.
 */
package app.projectile;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;

import app.game.BaseGunShot;
import game.attacks.ZombiePool;
import app.obstacle.ObstaclePool;
import app.assets.Assets;
import app.core.Collision;
import app.gameplay.GameWorld;

import java.util.ArrayList;

public final class RobotBallPool extends Pool 
{
    /**
     * Balls handed to track and not yet recycled; recycle drops a ball here before freeing it.
     */
    private ArrayList<RobotBall> active;

    GameWorld world;

    @Override
    protected final Object newObject() {
        // max is 15 here, so a fresh ball sits at (15, 15) with a 15 by 15 box until reset places
        // it.
        return new RobotBall(max, max, max, max);
    }

    public RobotBallPool(GameWorld gameWorld)
    {   
        // Pool(10, 15) starts with room for 10 and keeps at most 15 freed balls.
        super(10, 15);
        world = gameWorld;
        active = new ArrayList<RobotBall>();
    }

    public final void track(RobotBall robotBall)
    {
        active.add(robotBall);
    }

    /**
     * This only returns the ball to the pool. Callers remove it from gunManager.shots
     * first so it is no longer updated or drawn.
     */
    public final void recycle(RobotBall robotBall)
    {
        active.remove(robotBall);
        super.free(robotBall);
    }

    public enum BallKind
    {
        /**
         * roundBall is the form every ball starts in; Robot is set by render once a stopped ball's
         * round animation reaches frame 8.
         */
        roundBall, Robot
    }

    public final class RobotBall extends BaseGunShot
    {
        /**
         * stopped becomes true on the first tile contact and stays so until reset; it gates both
         * landing and the platform-edge push in update.
         */
        public boolean stopped, finished;

        BallKind kind;
        
        float age;            

        public RobotBall(float rx, float ry, float w, float h) 
        {
            position = new Vector2(rx, ry);            
            velocity = new Vector2();
            kind = BallKind.roundBall;
            stopped = false;
            finished = false;
            bounds = new Rectangle(rx, ry, w, h);
            age = 0;
        }

        public final void reset(float rx, float ry, float w, float h)
        {
            // Ball and box sit offset from (rx, ry): rx = 4, ry = 3 puts both at (5.5, 0.5).
            bounds.set(rx + 1.5f, ry - 2.5f, w, h);
            position.set(rx + 1.5f, ry - 2.5f);
            age = 0;
            stopped = false;
            finished = false;            
            // Restoring roundBall matters for reuse, since a recycled ball may still be in Robot
            // form.
            kind = BallKind.roundBall;        
        }

        public final void setVelocity(float x,float y)
        {
            velocity.set(x, y);
        }

        /**
         * Only obstacles whose kind.getAnimation() is non-null count, and one already marked hit is
         * passed over, so each obstacle takes one hit. After recycling, the loop stops so the
         * freed ball touches no second obstacle.
         */
        @Override
        public final void hitObstacles()
        {
            /* Check for collisions with obstacles and remove DroidBall */
            for (int i = 0; i < world.level.obstacles.items.size(); ++i)
            {
                if(world.level.obstacles.items.get(i).kind.getAnimation() != null)
                {
                    if (Collision.overlaps(world.level.obstacles.items.get(i).bounds, bounds))
                    {
                        if (world.level.obstacles.items.get(i).active)
                        {
                            continue;
                        }
                        else
                        {
                            // The obstacle takes the HitbyDroidAmmo state with its hitTime zeroed,
                            // and is marked active so later balls skip it.
                            world.gunManager.lastShotTime = 0;
                            world.level.obstacles.items.get(i).hitTime = 0;
                            world.level.obstacles.items.get(i).hitState = ObstaclePool.HitState.HitbyDroidAmmo;
                            world.level.obstacles.items.get(i).active = true;
                            world.gunManager.shots.remove(this);
                            recycle(this);
                            break;
                        }
                    }
                }
            }
        }

        @Override
        public final void update(float delta) 
        {            
            age += delta;

            
            // Gravity acts only while the ball has vertical speed; landing zeroes it and so halts
            // the pull. With velocity (5, -10) and delta 0.1 it becomes (6, -11.5) and the ball
            // moves by (0.6, -1.15).
            if(velocity.y != 0)
            {
                velocity.add(10*delta, -delta*15);
            }
                
            position.add(velocity.x * delta, velocity.y * delta);
            bounds.x = position.x;
            bounds.y = position.y;

                       
            
            // Tiles in world.level.active are checked in order, and the first tile that lands or
            // pushes the ball ends the scan.
            for(int i = 0; i < world.level.active.size(); ++i)
            {
                // The first overlap with a tile hitbox zeroes vertical speed; the !stopped test
                // means a ball lands only once.
                if (Collision.overlaps(bounds, world.level.active.get(i).hitbox) && !stopped) 
                {    
                    setVelocity(velocity.x, 0.0f);
                    stopped = true;
                    break;
  
                }                
                else if((world.level.active.get(i).tile == Assets.bridgeBeginFlippedSprite
                || world.level.active.get(i).tile == Assets.stonePlatformBeginFlippedSprite
                || world.level.active.get(i).tile == Assets.bg3PlatformFlippedSprite
                || world.level.active.get(i).tile == Assets.bg4PlatformBeginFlippedSprite) && stopped)
                {
                    /* Check if it collides with platform structure */
                    if ((position.x > world.level.active.get(i).cursor.x + world.level.active.get(i).tile.getWidth() - 1.5f) 
                    && (position.x < world.level.active.get(i).cursor.x + world.level.active.get(i).tile.getWidth() + 0.5f))
                    {
                        // A stopped ball over a flipped platform piece is pushed off when its x
                        // lies in the open range from cursor.x + width - 1.5 to cursor.x + width +
                        // 0.5: width 4 at cursor.x 10 gives 12.5 to 14.5. The nonzero y restarts
                        // gravity, and stopped stays true, so the ball falls without landing
                        // again.
                        setVelocity(5f, -10f);
                        break;
                    }
                }
                    
            }

            // The ball leaves once it is more than 20 units ahead of bob or below y = -2, which
            // covers a ball that fell off a platform.
            if (position.x > world.bob.position.x + 20 || position.y < -2)
            {
                world.gunManager.shots.remove(this);
                recycle(this);
            }
        }

        /**
         * While helicopter.hit is set the ball passes through untouched. Otherwise it flashes the
         * helicopter, stamps the hit time in milliseconds and is consumed.
         */
        @Override
        public final void hitHelicopter() 
        {            
            if (Collision.overlaps(world.helicopter.bounds, bounds))
            {
                if (world.helicopter.hit) 
                {
                    return;
                }
                else
                {
                    world.helicopter.hit = true;
                    world.helicopter.flashing = true;
                    world.helicopter.onHit();
                    world.helicopter.lastHitTime = System.currentTimeMillis();
                    world.gunManager.shots.remove(this);
                    recycle(this);
                }	           
		    }
                
        }

        /**
         * The loop stops at the first kill, so the ball is recycled once.
         */
        @Override
        public final void hitEnemies()
        {            
            for (int i = 0; i < world.level.enemies.items.size(); ++i)
            {
                if (Collision.overlaps(bounds, world.level.enemies.items.get(i).bounds))
                {
                    // A visible enemy is already dead, so it is passed over and cannot absorb the
                    // ball.
                    if (world.level.enemies.items.get(i).visible) 
                    {
                        continue;
                    }
                    else
                    {
                        world.gunManager.shots.remove(this);
                        recycle(this);
                        ZombiePool.playDeathSound();
                        world.bob.shotKills++;
                        // Like an obstacle hit, a kill zeroes gunManager.lastShotTime; a
                        // helicopter hit does not.
                        world.gunManager.lastShotTime = 0;
                        world.level.enemies.items.get(i).visible = true;
                        // The enemy takes the droid-specific death state and stops moving.
                        world.level.enemies.items.get(i).state = ZombiePool.ZombieState.deathWithDroid;
                        world.level.enemies.items.get(i).speed = 0;
                        break;
                    }
                }
            }
        }

        @Override
        public final void render(SpriteBatch spriteBatch, ShapeRenderer debugRenderer)
        {
            spriteBatch.begin();
            debugRenderer.begin(ShapeRenderer.ShapeType.Line);

            // Only one form is drawn per call; both branches rewrite the box size that the next
            // update's checks use.
            if(kind == BallKind.roundBall)
            {
                TextureAtlas.AtlasSprite AS; 

                // frameIndex is read from the shared animation right after this ball's
                // getFrameAt, so the box matches the frame just chosen. Sizes are pixels at 40
                // per unit, e.g. 80 by 120 gives 2 by 3.
                AS = (TextureAtlas.AtlasSprite) Assets.droidAnim.getFrameAt(age, 1);

                /* Set bounds according to the current frame */                
                bounds.width = Assets.droidFrames[Assets.droidAnim.frameIndex].getRegionWidth() / 40.0f;
                // Width and height come from the frame drawn, while update sets only x and y, so
                // the box tracks the shape on screen.
                bounds.height = Assets.droidFrames[Assets.droidAnim.frameIndex].getRegionHeight() / 40.0f;

                AS.setPosition(position.x, position.y);
                AS.draw(spriteBatch);
                
                // The switch happens only once the ball has landed and the round animation reaches
                // frame 8; zeroing age starts the robot animation at its beginning.
                if(stopped && Assets.droidAnim.frameIndex == 8)
                {
                    kind = BallKind.Robot;
                    age = 0;
                }                
                    
            }
            else if(kind == BallKind.Robot)
            {
                
                TextureAtlas.AtlasSprite AS; 

                // The robot form uses its own animation with 0 as the second argument, and its box
                // is sized by the same 40-per-unit rule.
                AS = (TextureAtlas.AtlasSprite) Assets.droid2Anim.getFrameAt(age, 0);

                /* Set bounds according to the current frame */                
                bounds.width = Assets.droid2Frames[Assets.droid2Anim.frameIndex].getRegionWidth() / 40.0f;
                bounds.height = Assets.droid2Frames[Assets.droid2Anim.frameIndex].getRegionHeight() / 40.0f;

                AS.setPosition(position.x, position.y);
                AS.draw(spriteBatch);
            }
            
            // Each ball opens and closes its own batch and shape pass; the shape renderer draws
            // nothing here.
            spriteBatch.end();
            debugRenderer.end();
        }
    }
}
