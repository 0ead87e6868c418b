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
 * Pool(6, 10) keeps at most 10 freed laser shots; a fresh one sits at (10, 10) with a 10 by 10 box.
 */
public final class LaserShotPool extends Pool 
{
    private ArrayList<LaserShot> active;

    GameWorld world;


    @Override
    protected final Object newObject() {
        return new LaserShot(max, max, max, max);
    }

    public LaserShotPool(GameWorld gameWorld)
    {   
        super(6, 10);
        world = gameWorld;
        active = new ArrayList<LaserShot>();
    }

    public final void track(LaserShot laserShot)
    {
        active.add(laserShot);
    }

    public final void recycle(LaserShot laserShot)
    {
        active.remove(laserShot);
        super.free(laserShot);
    }

    public final class LaserShot extends BaseGunShot
    {
          
        float age;
        
        public LaserShot(float rx, float ry, float w, float h) 
        {
            position = new Vector2(rx, ry);            
            velocity = new Vector2();            
            bounds = new Rectangle(rx, ry, w, h);
            age = 0;
        }

        public final void reset(float rx, float ry, float w, float h)
        {
            // Offset from the given point, e.g. (10, 5) becomes (11.5, 2.8).
            bounds.set(rx + 1.5f, ry - 2.2f, w, h);
            position.set(rx + 1.5f, ry - 2.2f);
            age = 0;
                    
        }

        /**
         * bounds.y follows bob's height minus 2 each frame instead of position.y, so the beam
         * stays level with the player. position.y still moves, but nothing here reads it.
         */
        @Override
        public final void update(float delta) 
        {            
            age += delta;
            position.add(velocity.x * delta, velocity.y * delta);
            bounds.x = position.x;
            bounds.y = world.bob.position.y - 2.0f;                 
        }

        @Override
        public final void hitHelicopter()
        { 
            // Ignored while helicopter.hit is set; otherwise it strikes the helicopter and consumes the
            // laser shot.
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
         * The laser shot survives obstacle hits and keeps going. Each obstacle sparks once, at the
         * obstacle's own position.
         */
        @Override
        public final void hitObstacles()
        {
            /* Check for collisions with obstacles */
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
                            world.sparkEffect.setPosition(world.level.obstacles.items.get(i).position.x, world.level.obstacles.items.get(i).position.y);
                            world.level.obstacles.items.get(i).active = true;
                            break;		
                        }
                    }
                }
            }
        }

        /**
         * The laser shot is not consumed here. Every live enemy it overlaps during its life dies and
         * scores, with no electricGunKills counted.
         */
        @Override
        public final void hitEnemies()
        {
            for (int i = 0; i < world.level.enemies.items.size(); ++i)
            {
                if (Collision.overlaps(bounds, world.level.enemies.items.get(i).bounds))
                {
                    if(world.level.enemies.items.get(i).visible)
                    {
                        continue;
                    }
                    else
                    {		
                        world.level.enemies.items.get(i).visible = true;						
                        world.level.enemies.items.get(i).state = ZombiePool.ZombieState.death;
                        world.level.enemies.items.get(i).speed = 0;
                        ZombiePool.playDeathSound();
                        world.bob.shotKills++;
                    }
                }
            }
        }

        @Override
        public final void render(SpriteBatch spriteBatch, ShapeRenderer debugRenderer)
        {
            spriteBatch.begin();
            debugRenderer.begin(ShapeRenderer.ShapeType.Line);
            TextureAtlas.AtlasSprite AS; 

            // frameIndex is read from the shared animation right after this laser shot's getFrameAt,
            // so it reflects this laser shot's age.
            AS = (TextureAtlas.AtlasSprite) Assets.laserAnim.getFrameAt(age, 1);
            AS.setPosition(position.x, world.bob.position.y - 2.0f);
            AS.draw(spriteBatch);

            // Besides a helicopter hit, reaching frame 4 is the only removal, so an unrendered laser shot
            // stays. Both renderers are still ended after recycling.
            if(Assets.laserAnim.frameIndex == 4)
            {
                world.gunManager.shots.remove(this);
                recycle(this);
            }
                
            spriteBatch.end();
            debugRenderer.end();
        }
    }
}
