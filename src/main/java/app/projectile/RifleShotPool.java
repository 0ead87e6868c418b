/*
 * Pools rifle shots that move by their velocity and run a short animation. A shot is placed by
 * reset, listed with track, and updated, collision-checked and drawn while it sits in
 * world.gunManager.shots. It leaves that list and returns to the pool through recycle on a
 * helicopter hit, an obstacle hit or an enemy kill, or when render finds its animation at frame 6.
 * The pool's active list and the game world are the state shared by all shots.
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
import app.assets.Assets;
import app.core.Collision;
import app.gameplay.GameWorld;

import java.util.ArrayList;

/**
 * Pool(10, 15) keeps at most 15 freed rifle shots; a fresh one sits at (15, 15) with a 15 by 15 box.
 */
public final class RifleShotPool extends Pool 
{
    /**
     * Shots handed to track and not yet recycled; recycle removes a shot here before freeing it.
     */
    private ArrayList<RifleShot> active;

    GameWorld world;

    @Override
    protected final Object newObject() {
        return new RifleShot(max, max, max, max);
    }

    public RifleShotPool(GameWorld gameWorld)
    {   
        super(10, 15);
        world = gameWorld;
        active = new ArrayList<RifleShot>();
    }

    public final void track(RifleShot rifleShot)
    {
        active.add(rifleShot);
    }

    public final void recycle(RifleShot rifleShot)
    {
        active.remove(rifleShot);
        super.free(rifleShot);
    }

    public final class RifleShot extends BaseGunShot
    {
        float age;

        public RifleShot(float rx, float ry, float w, float h) 
        {
            position = new Vector2(rx, ry);    
            velocity = new Vector2(); 
            bounds = new Rectangle(rx, ry, w, h);  
            age = 0;
        }

        public final void reset(float rx, float ry, float w, float h)
        {   
            // Zeroing age restarts the rifle animation at its first frame for a reused shot.
            age = 0;
            bounds.set(rx + 1.6f, ry - 2.1f, w, h);
            // Shot and box sit offset from (rx, ry): rx = 4, ry = 3 puts both at (5.6, 0.9).
            position.set(rx + 1.6f, ry - 2.1f);
        }    

        @Override
        public final void hitHelicopter()
        {           
            // Ignored while helicopter.hit is set; otherwise it strikes the helicopter and consumes the
            // rifle shot.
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
         * Only obstacles with a non-null kind.getAnimation() count, each taking one hit. The spark
         * goes at the obstacle's x and the rifle shot's height.
         */
        @Override
        public final void hitObstacles()
        {
            /* Check for collisions with obstacles and remove the rifle shot */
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
                            world.sparkEffect.start();
                            world.sparkEffect.setPosition(world.level.obstacles.items.get(i).position.x, position.y);
                            world.gunManager.shots.remove(this);
                            recycle(this);
                            world.level.obstacles.items.get(i).active = true;
                            // Stopping here keeps the recycled shot from striking a second
                            // obstacle in the same pass.
                            break;
                        }
                    }
                }
            }
        }

        @Override
        public final void update(float delta)
        {            
            // The accumulated age picks the rifle frame in render, and with it the moment the shot
            // is removed.
            age += delta;
            position.add(velocity.x * delta, velocity.y * delta);
            bounds.x = position.x;
            // No range check happens here; a shot that hits nothing is removed only when render
            // reaches frame 6.
            bounds.y = position.y;                        
        	
        }

        /**
         * Each kill scores. The loop stops at the first kill, so the rifle shot is recycled once.
         */
        @Override
        public final void hitEnemies()
        {
            for (int i = 0; i < world.level.enemies.items.size(); ++i)
            {
                if (Collision.overlaps(bounds, world.level.enemies.items.get(i).bounds))
                {
                    // An enemy already marked visible has been killed, so it is passed over and
                    // cannot absorb another shot.
                    if(world.level.enemies.items.get(i).visible)
                    {
                        continue;
                    }
                    else
                    {	
                        world.gunManager.shots.remove(this);
                        recycle(this);					
                        world.level.enemies.items.get(i).visible = true;						
                        world.level.enemies.items.get(i).state = ZombiePool.ZombieState.death;
                        world.level.enemies.items.get(i).speed = 0;
                        // Rifle kills raise only shotKills, with no per-gun counter.
                        world.bob.shotKills++;
                        ZombiePool.playDeathSound();
                        break;
                    }
                }
            }
        }

        @Override
        public final void render(SpriteBatch spriteBatch, ShapeRenderer debugRenderer)
        {
            // Each shot opens and closes its own batch and shape pass; the shape renderer draws
            // nothing here.
            spriteBatch.begin();
            debugRenderer.begin(ShapeRenderer.ShapeType.Line);
            TextureAtlas.AtlasSprite AS; 

            // frameIndex is read from the shared animation right after this rifle shot's
            // getFrameAt, so it reflects this rifle shot's age.
            AS = (TextureAtlas.AtlasSprite) Assets.rifleAnim.getFrameAt(age, 1);
            AS.setPosition(position.x, position.y);
            AS.draw(spriteBatch);

            // Frame 6 ends the shot's life: it is removed and recycled, and both renderers are
            // still ended below.
            if(Assets.rifleAnim.frameIndex == 6)
            {
                world.gunManager.shots.remove(this);
                recycle(this);
            }
                
            spriteBatch.end();
            debugRenderer.end();
        }
    }

}
