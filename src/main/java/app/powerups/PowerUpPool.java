/*
 * Pools collectible power-up icons and maps each icon type to a power and a duration. setup gives
 * an obtained item its place and type, and callers pass it to track; the item then bobs in
 * update(delta). An item is released when bob touches it in update() or when it falls 5 units
 * behind bob. On pickup bob gets the power, the GameWorld gets powerStartX and powerEndX, and the
 * collect effect and sound start. Both update paths take the item off game.level.powerups.items
 * and, through release, off the active list.
 */
package app.powerups;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;

import app.assets.Assets;
import app.core.Collision;
import app.core.Settings;
import app.game.Player;
import app.game.BasePowerUp;
import app.gameplay.GameWorld;
import app.power.PowerUps;

import java.util.ArrayList;

public final class PowerUpPool extends Pool{
    GameWorld game;

    private ArrayList<PowerUpItem> active;

    @Override
    protected final Object newObject() {
        // New items take the pool's max field for every coordinate; setup overwrites position,
        // position2 and bounds.
        return new PowerUpItem(max, max, max, max);
    }

    public PowerUpPool(GameWorld gameWorld)
    {
        // libGDX keeps at most 10 freed items in this pool.
        super(4, 10);
        game = gameWorld;

        this.active = new ArrayList<>();
    }

    public final void track(PowerUpItem powerUpItem)
    {
        active.add(powerUpItem);
    }

    public final void release(PowerUpItem powerUpItem)
    {
        // If the item is not in the list, remove returns false and the item is still freed.
        active.remove(powerUpItem);
        super.free (powerUpItem);
    }

    public final class PowerUpItem extends BasePowerUp {
        public Vector2 position2;

        float phase;

        public PowerUpItem(float x, float y, float width, float height) {
            this.position = new Vector2(x,y);
            this.velocity = new Vector2();
            this.bounds = new Rectangle(x, y, width, height);
            // Until setup runs, the item is obs, which has no icon and PowerType.None.
            this.powerUp = PowerUpType.obs;

            this.position2 = new Vector2();
        }

        public final void setup(float x, float y, int type)
        {
            phase = 0;
            // position2 stays fixed as the anchor for the icon base and glow effect, while
            // position bobs.
            position2.set(x, y + .2f);
            switch(type)
            {
                case 1:
                    this.powerUp = PowerUpType.bubbleIcon;
                    break;
                case 2:
                    this.powerUp = PowerUpType.cloudIcon;
                    break;
                case 3:
                    this.powerUp = PowerUpType.punchIcon;
                    break;
                case 4:
                    this.powerUp = PowerUpType.radioWaveIcon;
                    break;
                case 5:
                    this.powerUp = PowerUpType.sawIcon;
                    break;
                // Any other type leaves powerUp as it was, so a reused item keeps its previous
                // type.
                default:
                    break;
            }
            velocity.set(0, 0);
            // bounds start at y while position starts at y + 1; update(delta) copies position into
            // bounds on the next update.
            bounds.set(x, y, powerUp.getIcon().getWidth(), powerUp.getIcon().getHeight());
            this.position.set(x,y + 1f);
        }

        @Override
        public final void update() {
            if(Collision.overlaps(this.bounds, game.bob.bounds))
            {
                if(Settings.vibrationEnabled)
                    Gdx.input.vibrate(400);
                game.bob.weapon = powerUp.getPower();
                game.bob.state = Player.PlayerState.Bob_State_Jump;
                game.powerStartX = game.bob.position.x;
                // powerEndX is where the power runs out: bob's x plus the distance covered at
                // runSpeed over the effect's duration. duration is 0 until computeDuration has run
                // for this type, so powerEndX would equal bob's x.
                game.powerEndX = game.bob.position.x + powerUp.getDuration()* Player.runSpeed;
                // The item leaves the level's list here and the pool's active list inside release.
                game.level.powerups.items.remove(this);
                game.bob.powerUpUses++;
                release(this);
                game.powerCollectShowing = true;
                game.powerCollectEffect.start();
                game.powerCollectEffect.setPosition(position.x + 2.5f, position.y + .5f);
                if(Settings.sfxEnabled)
                    Assets.powerTakenSound.play();
            }
        }

        @Override
        public final void update(float delta) {
            // phase rises 0.05 per update, not per second, so one full sine cycle takes about 126
            // updates; vertical speed peaks at 3 units per second.
            phase += .05;
            position.add(0, 3f * MathUtils.sin(phase) * delta);
            bounds.x = position.x;
            bounds.y = position.y;

            // With bob at x 30, an item at x 24.9 is dropped, while one at 25 stays.
            if(position.x < game.bob.position.x - 5)
            {
                game.level.powerups.items.remove(this);
                release(this);
            }
        }

        @Override
        public final void draw(SpriteBatch batch, ShapeRenderer renderer) {
            batch.begin();
            renderer.begin(ShapeRenderer.ShapeType.Line);
            TextureAtlas.AtlasSprite iconBack = Assets.iconBaseSprite;
            iconBack.setPosition(position2.x, position2.y - .5f);

            TextureAtlas.AtlasSprite sprite = powerUp.getIcon();
            sprite.setPosition(position.x, position.y);
            // Draw order sets layering: the base first, then the effect, then the icon on top.
            iconBack.draw(batch);
            game.powerUpEffect.setPosition(position2.x - .2f, position2.y);
            game.powerUpEffect.draw(batch, Gdx.graphics.getDeltaTime());
            sprite.draw(batch);
            batch.end();
            renderer.end();
        }

    }

    public enum PowerUpType
    {
        radioWaveIcon(Assets.radioWavesIconSprite, PowerUps.PowerType.RadioWave),
        punchIcon(Assets.gloveIconSprite, PowerUps.PowerType.punch),
        cloudIcon(Assets.lightningIconSprite, PowerUps.PowerType.Cloudpower),
        bubbleIcon(Assets.bubbleIconSprite, PowerUps.PowerType.BubblePower),
        sawIcon(Assets.sawIconSprite, PowerUps.PowerType.ChainSaw),
        obs(null, PowerUps.PowerType.None);

        /**
         * level and duration live on the enum constant, so every item of one type shares them.
         */
        int level;
        TextureAtlas.AtlasSprite icon;
        PowerUps.PowerType power;
        int duration;

        /**
         * icon keeps the Assets sprite reference read when the enum is first initialized;
         * reassigning that Assets field later does not change it.
         */
        PowerUpType(TextureAtlas.AtlasSprite sprite, PowerUps.PowerType powertype)
        {
            this.icon = sprite;
            this.power = powertype;
            this.level = 0;
        }

        public final void setLevel(int level)
        {
            // Changing level does not change duration; computeDuration must be called afterwards.
            this.level = level;
        }

        public final void computeDuration()
        {
            // Level 0 gives 10 and each level adds 2, up to 16 at level 3; any other level,
            // including negative ones, gives 16.
            switch (level)
            {
                case 0:
                    this.duration = 10;
                    break;
                case 1:
                    this.duration = 12;
                    break;
                case 2:
                    this.duration = 14;
                    break;
                case 3:
                    this.duration = 16;
                    break;
                default:
                    this.duration = 16;
                    break;
            }
        }

        public final int getDuration()
        {
            return duration;
        }

        public final TextureAtlas.AtlasSprite getIcon()
        {
            return icon;
        }

        public final PowerUps.PowerType getPower()
        {
            return power;
        }
    }
}
