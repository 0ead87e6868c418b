/*
 * Supplies droid-gun pickup boxes from a small libGDX pool and defines how each box moves, lands,
 * is picked up and is drawn. The box is an inner class, so it reads the pool's GameWorld and
 * returns itself with releaseBox once it falls behind the player. Boxes made by newObject have no
 * sprite, so reset(px, ox, oy) has to run before draw.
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
import app.core.Settings;
import app.game.BaseGunBox;
import app.gameplay.GameWorld;
import app.power.PowerUps;
import app.power.GunManager.Gun;

import java.util.ArrayList;

public final class DroidGunBoxPool extends Pool {
    private ArrayList<DroidGunBox> active;
    /**
     * Shared game state the boxes read: the player, the level's blocks, the pickup manager's box
     * list and the blast effect.
     */
    GameWorld world;

    public DroidGunBoxPool(GameWorld gameWorld) {
        super(2, 4);

        world = gameWorld;
        active = new ArrayList<DroidGunBox>();
    }

    @Override
    protected final Object newObject() {
        // max is the pool's cap of 4, so a new box starts at (4, 4) with 4 by 4 bounds until it is
        // reset.
        return new DroidGunBox(max, max, max, max);
    }

    public final void addActive(DroidGunBox box) {
        active.add(box);
    }

    public final void releaseBox(DroidGunBox box) {
        active.remove(box);
        super.free(box);
    }

    public final class DroidGunBox extends BaseGunBox {
        float animTime;

        public DroidGunBox(float px, float py, float ox, float oy) {
            position = new Vector2(px, py);
            velocity = new Vector2();
            bounds = new Rectangle(px, py, ox, oy);
            sprite = null;
            // Here active is the inherited BaseGunBox flag, not the pool's list of the same name; it
            // marks the landing puff as playing.
            active = false;
            dead = false;
            animTime = 0.0F;
        }

        /**
         * ox and oy become the bounds size, while the position is pinned to y 7.8 and x shifted by
         * 1.5: px = 10 gives (11.5, 7.8).
         */
        public final void reset(float px, float ox, float oy) {
            dead = false;
            animTime = 0.0F;
            sprite = Assets.droidGunSprite;
            active = false;
            bounds.set(px + 1.5F, 7.8F, ox, oy);
            position.set(px + 1.5F, 7.8F);
        }

        public final void setVelocity(float velx, float vely) {
            velocity.set(velx, vely);
        }

        // Hands the gun to the player when the player touches the box
        @Override
        public final void update() {
            // Checking !dead means the gun is given once; afterwards the box only shows the blast.
            if (Collision.overlaps(bounds, world.bob.bounds) && !dead) {
                if (Settings.sfxEnabled) {
                    Assets.gunBoxPickupSound.play();
                }

                world.bob.gun = Gun.hasDroidGun;
                world.bob.weapon = PowerUps.PowerType.None;
                world.gunRounds = world.bob.gun.getRounds();
                world.blastEffect.start();
                world.blastEffect.setPosition(position.x, position.y + Assets.boxBaseSprite.getHeight() / 2.0F);
                dead = true;
            }
        }

        // Stops the falling box once it lands on a block
        @Override
        public final void reset() {
            for (int i = 0; i < world.level.active.size(); i++) {
                // The velocity.y != 0 test keeps a box that has already stopped from starting the
                // puff again after it finishes.
                if (Collision.overlaps(bounds, world.level.active.get(i).hitbox) && !active && velocity.y != 0.0F) {
                    animTime = 0.0F;
                    setVelocity(0.0F, 0.0F);
                    active = true;
                    break;
                }
            }
        }

        @Override
        public final void update(float deltaTime) {

            if (active) {
                animTime += deltaTime;
            }

            // Behind the player by more than 5 units, e.g. box x 14 and player x 20, the box
            // leaves the pickup list and this pool takes it back.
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

            // After pickup the box draws the world's blast effect instead, stepped by the frame
            // time from Gdx.graphics.
            if (dead) {
                world.blastEffect.draw(spriteBatch, Gdx.graphics.getDeltaTime());
            } else {
                if (active) {
                    AtlasSprite puffSprite = (AtlasSprite)Assets.puffSmallAnim.getFrameAt(animTime, 1);
                    puffSprite.setPosition(position.x - Assets.boxBaseSprite.getWidth() / 2.0F, position.y - Assets.boxBaseSprite.getHeight() / 2.0F);
                    puffSprite.setColor(0.5568628F, 0.38039216F, 0.0F, 1.0F);
                    puffSprite.draw(spriteBatch);

                    // The puff stops once the shared animation reports frame 6; clearing active
                    // also stops animTime from growing.
                    if (Assets.puffSmallAnim.frameIndex == 6) {
                        active = false;
                    }

                    puffSprite.setColor(1.0F, 1.0F, 1.0F, 1.0f);
                }

                AtlasSprite droidgun = sprite;
                AtlasSprite box = Assets.boxBaseSprite;

                droidgun.setPosition(position.x, position.y);
                box.setPosition(position.x, position.y);
                // Base first, then the gun sprite, so the gun appears on top of the box.
                box.draw(spriteBatch);
                droidgun.draw(spriteBatch);
            }

            spriteBatch.end();
            shapeRenderer.end();
        }
    }

}
