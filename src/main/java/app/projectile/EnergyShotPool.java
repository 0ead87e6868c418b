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
 * Pool(6, 10) keeps at most 10 freed energy shots. A fresh energy shot is placed at (10, 10) with a 10 by 10
 * box taken from Pool's max.
 */
public final class EnergyShotPool extends Pool
{
    private ArrayList<EnergyShot> active;

    GameWorld world;

    @Override
    protected final Object newObject() {
        return new EnergyShot(max, max, max, max);
    }

    public EnergyShotPool(GameWorld gameWorld)
    {   
        super(6, 10);
        world = gameWorld;
        active = new ArrayList<EnergyShot>();
    }

    public final void track(EnergyShot energyShot)
    {
        active.add(energyShot);
    }

    public final void recycle(EnergyShot energyShot)
    {
        active.remove(energyShot);
        super.free(energyShot);
    }

    public final class EnergyShot extends BaseGunShot
    {        
        public EnergyShot(float rx, float ry, float w, float h)
        {
            position = new Vector2(rx, ry);            
            velocity = new Vector2();
            bounds = new Rectangle(rx, ry, w, h);
        }

        /**
         * Only obstacles with a non-null kind.getAnimation() count, and each takes one hit. The spark
         * goes at the obstacle's x and the energy shot's height. The break keeps the freed energy shot from
         * reaching a second obstacle.
         */
        @Override
        public final void hitObstacles()
        {
            /* Check for collisions with obstacles and remove the energy shot */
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
                            break;
                        }
                    }
                }
            }
        }

        /**
         * Ignored while helicopter.hit is set; otherwise it strikes the helicopter and consumes the energy shot.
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
         * Straight-line motion with no gravity. The only removal bound is 20 units ahead of bob.
         */
        @Override
        public final void update(float delta)
        {            
            position.add(velocity.x * delta, velocity.y * delta);
            bounds.x = position.x;
            bounds.y = position.y;                        
            if (position.x > world.bob.position.x + 20)
            {
                world.gunManager.shots.remove(this);
                recycle(this);
            }
        }

        /**
         * Kills count toward electricGunKills and shotKills. The loop stops at the first kill, so the
         * energy shot is recycled once.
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
                        world.gunManager.shots.remove(this);
                        recycle(this);
                        world.level.enemies.items.get(i).visible = true;						
                        world.level.enemies.items.get(i).state = ZombiePool.ZombieState.death;
                        world.level.enemies.items.get(i).speed = 0;
                        world.bob.electricGunKills++;
                        ZombiePool.playDeathSound();
                        world.bob.shotKills++;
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

            // The ammo sprite is shared by all energy shots, so it is repositioned before each draw.
            TextureAtlas.AtlasSprite AS = Assets.energyGunAmmoSprite;
            AS.setPosition(position.x, position.y);
            AS.draw(spriteBatch);
            spriteBatch.end();
            debugRenderer.end();
        }
    }

}
