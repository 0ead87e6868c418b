/*
 * Pools rifle pickup boxes and defines how each box moves, stops on a block, gives the rifle to
 * the player and is drawn. Each box is an inner class, so it uses the pool's GameWorld and frees
 * itself through releaseBox once behind the player. This box keeps no animation timer and plays no
 * sound, and draw also outlines its bounds.
 */
package game.weapon;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasSprite;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;

import app.assets.Assets;
import app.core.Collision;
import app.game.BaseGunBox;
import app.gameplay.GameWorld;
import app.power.PowerUps;
import app.power.GunManager.Gun;

import java.util.ArrayList;

public final class RifleGunBoxPool extends Pool {
    private ArrayList<RifleGunBox> active;
    GameWorld world;

    public RifleGunBoxPool(GameWorld gameWorld) {
        // The pool starts with room for 2 boxes and keeps at most 4 freed ones for reuse.
        super(2, 4);

        this.world = gameWorld;
        active = new ArrayList<RifleGunBox>();
    }

    @Override
    protected final Object newObject() {
        // Fresh boxes use the pool cap of 4 for position and size, and have a null sprite.
        return new RifleGunBox(max, max, max, max);
    }

    public final void releaseBox(RifleGunBox box) {
        // ArrayList.remove on a box not in the list leaves the list unchanged.
        active.remove(box);
        super.free(box);
    }

    public final class RifleGunBox extends BaseGunBox {

        public RifleGunBox(float px, float py, float ox, float oy) {
            position = new Vector2(px, py);
            velocity = new Vector2();
            bounds = new Rectangle(px, py, ox, oy);
            sprite = null;
            // Here active is the inherited BaseGunBox flag, not the pool's list of the same name.
            active = false;
            dead = false;
        }

        // Hands the gun to the player when the player touches the box
        @Override
        public final void update() {
            // There is no dead test here, so every call that finds the player overlapping
            // reassigns the gun and restarts the blast.
            if (Collision.overlaps(bounds, world.bob.bounds)) {
                world.bob.gun = Gun.hasRifle;
                world.bob.weapon = PowerUps.PowerType.None;
                world.blastEffect.start();
                world.blastEffect.setPosition(position.x, position.y + Assets.boxBaseSprite.getHeight() / 2.0F);
                dead = true;
            }
        }

        // Stops the box once it touches a block
        @Override
        public final void reset() {
            for (int i = 0; i < world.level.active.size(); i++) {
                // Any block overlap stops the box; active is set, but this class's draw never
                // reads it.
                if (Collision.overlaps(bounds, world.level.active.get(i).hitbox)) {
                    velocity.set(0.0F, 0.0F);
                    active = true;
                    break;
                }
            }
        }

        @Override
        public final void update(float deltaTime) {
            // Once more than 5 units behind the player, the box leaves the pickup list and returns
            // to this pool.
            if (position.x < world.bob.position.x - 5.0F) {
                world.pickupManager.gunBoxes.remove(this);
                releaseBox(this);
            }

            position.add(velocity.x * deltaTime, velocity.y * deltaTime);
            bounds.x = position.x;
            bounds.y = position.y;
        }

        @Override
        public final void draw(SpriteBatch spriteBatch, ShapeRenderer shapeRenderer) {
            spriteBatch.begin();

            shapeRenderer.begin(ShapeType.Line);

            if (dead) {
                world.blastEffect.draw(spriteBatch, Gdx.graphics.getDeltaTime());
            } else {
                AtlasSprite paintBullet = sprite;
                AtlasSprite boxBase = Assets.boxBaseSprite;

                paintBullet.setPosition(position.x, position.y);
                boxBase.setPosition(position.x, position.y);

                boxBase.draw(spriteBatch);
                paintBullet.draw(spriteBatch);

                // Outlines the box's bounds, the same rectangle update() tests against the player.
                shapeRenderer.rect(bounds.x, bounds.y, bounds.width, bounds.height);
            }

            spriteBatch.end();

            shapeRenderer.end();
        }
    }
}
