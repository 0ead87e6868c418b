/*
 * Pools paint shots, each carrying a red or yellow colour, which move forward and are consumed on
 * the first helicopter, obstacle or enemy they hit, or once they pass 20 units ahead of bob. A
 * shot is obtained from the pool, placed and coloured by reset, and listed with track. Every
 * consuming path removes it from world.gunManager.shots and then calls recycle, so it stops being
 * updated and drawn before returning to the pool. An enemy marked with both colours dies. Every
 * consuming path except the helicopter one also clears gunManager.fireReady.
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

public final class PaintShotPool extends Pool
{       
    /**
     * Shots handed to track and not yet recycled; recycle drops a shot from here before freeing it
     * to the pool.
     */
    private ArrayList<PaintShot> active;

    GameWorld world;

    @Override
    protected final Object newObject() {
        // A fresh shot sits at the origin with a zero-size box and the red sprite; reset gives it
        // a place, size and colour.
        return new PaintShot();
    }

    public PaintShotPool(GameWorld gameWorld)
    {   
        // Pool(10, 15) starts with room for 10 and keeps at most 15 freed shots.
        super(10, 15);
        world = gameWorld;
        active = new ArrayList<PaintShot>();
    }

    public final void track(PaintShot shot)
    {
        active.add(shot);
    }

    public final void recycle(PaintShot shot)
    {
        active.remove(shot);
        super.free(shot);
    }

    public final class PaintShot extends BaseGunShot
    {
        
        TextureAtlas.AtlasSprite sprite;
        float age;

        public PaintShot(){
            position = new Vector2(0, 0);
            velocity = new Vector2();
            bounds = new Rectangle(0.0f, 0.0f, 0.0f, 0.0f);
            age = 0;
            sprite = Assets.redPaintSprite;
        }        

        public final void reset(float rx, float ry, float w, float h, boolean redPaint)
        {
            // Shot and box sit offset from (rx, ry): rx = 4, ry = 3 puts both at (5.5, 1.5), with
            // a w by h box.
            bounds.set(rx + 1.5f, ry - 1.5f, w, h);
            position.set(rx + 1.5f, ry - 1.5f);
            age = 0;

            // The sprite picked here also decides which enemy flag hitEnemies sets, since that
            // method compares against the same two sprites.
            if (redPaint) {
                sprite = Assets.redPaintSprite;
            } else {
                sprite = Assets.yellowPaintSprite;
            }
                    
        }

        @Override
        public final void hitHelicopter()
        {
            // Unlike the obstacle, enemy and range paths, this hit leaves gunManager.fireReady as
            // it was.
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

        @Override
        public final void hitObstacles()
        {
            /* Check for collisions with obstacles and remove paint shots */
            for (int i = 0; i < world.level.obstacles.items.size(); ++i)
            {
                // Obstacles with a null animation are ignored, and one already marked active is
                // skipped, so each obstacle takes one hit.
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
                            // The spark sits at the obstacle's x but at the shot's own height.
                            world.sparkEffect.setPosition(world.level.obstacles.items.get(i).position.x, position.y);
                            world.gunManager.shots.remove(this);
                            recycle(this);
                            world.gunManager.fireReady = false;
                            world.level.obstacles.items.get(i).active = true;
                            // Stopping here keeps the freed shot from reaching a second obstacle
                            // in the same pass.
                            break;
                        }
                    }
                }
            }
        }

        /**
         * Passing 20 units ahead of bob also clears fireReady. A helicopter hit in hitHelicopter() leaves it
         * unchanged.
         */
        @Override
        public final void update(float delta)
        {  
            
            age += delta;
            // Velocity is scaled by frame time: velocity (10, 0) with delta 0.5 moves the shot 5
            // units right.
            position.add(velocity.x * delta, velocity.y * delta);
            bounds.x = position.x;
            // The box follows the shot so the next collision checks use the moved position.
            bounds.y = position.y;                        
            if (position.x > world.bob.position.x + 20)
            {
                world.gunManager.shots.remove(this);
                recycle(this);
                world.gunManager.fireReady = false;		 
            }
        }

        /**
         * A colour is added only if missing, yet the shot is consumed and paintGunKills rises on every
         * hit. Red then yellow gives paintGunKills 1, then 2 back to 1, plus one score. The loop
         * stops at the first enemy hit, so the shot is recycled once.
         */
        @Override
        public final void hitEnemies()
        {
            for (int i = 0; i < world.level.enemies.items.size(); ++i)
            {
                if (Collision.overlaps(bounds, world.level.enemies.items.get(i).bounds))
                {
                    if (world.level.enemies.items.get(i).visible) 
                    {
                        continue;
                    }
                    else
                    {
                        // Red sets the enemy's active flag and yellow its dead flag, each only
                        // while unset, so a repeat of the same colour changes no flag.
                        if (sprite == Assets.redPaintSprite && world.level.enemies.items.get(i).active == false) 
                        {
                            world.level.enemies.items.get(i).active = true;
                        }
                        else if (sprite == Assets.yellowPaintSprite && world.level.enemies.items.get(i).dead == false) 
                        {
                            world.level.enemies.items.get(i).dead = true;
                        }

                        // The shot is consumed whether or not a flag changed above.
                        world.gunManager.shots.remove(this);
                        recycle(this);
                        world.gunManager.fireReady = false;
                        // Red twice gives paintGunKills 1, then 2, with no kill, because dead
                        // stays false and the check below fails.
                        world.bob.paintGunKills++;

                        // Setting visible makes later shots skip this enemy at the visible check,
                        // so it dies and scores once.
                        if(world.level.enemies.items.get(i).active && world.level.enemies.items.get(i).dead)
                        {
                            ZombiePool.playDeathSound();
                            world.bob.paintGunKills--;
                            world.bob.shotKills++;						
                            
                            world.level.enemies.items.get(i).visible = true;						
                            world.level.enemies.items.get(i).state = ZombiePool.ZombieState.deathWithPaintGun;
                            world.level.enemies.items.get(i).speed = 0;	
                        
                        }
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

            // The sprite is a shared asset, so it is placed at this shot's position right before
            // its draw.
            TextureAtlas.AtlasSprite AS = sprite;
            AS.setPosition(position.x, position.y);
            AS.draw(spriteBatch);
            spriteBatch.end();
            debugRenderer.end();
        }
    }
}
