/*
 * Runs the rider each frame. update moves it by a velocity chosen per state and rebuilds its
 * bounds, checkCollisions lands it on or drops it off the first three platform builders, checkHurt
 * times the hit lock, and draw renders bike, rider and weapon for the chosen skins. These methods
 * share the state field: update starts the blast once health is gone, draw switches blast to soul
 * when the blast animation reaches frame 6, and checkCollisions moves between run and fall. The
 * constructor picks the gun from Settings and may set world.gunRounds. draw begins and ends the
 * batch and the shape renderer itself, so callers must not have either one already begun.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import app.assets.Assets;
import app.core.Animation;
import app.core.MovingObject;
import app.core.Collision;
import app.core.Settings;
import app.gameplay.GameWorld;
import app.power.GunManager;
import app.power.PowerUps;

import java.util.List;

/**
 * The rider. It moves itself according to its state, lands on platforms and draws the bike, rider
 * and weapon. Its state changes in update, checkCollisions and draw.
 */
public final class      Player extends MovingObject {

    /**
     * Read from the first biker frame when the class initialises, so Assets must be loaded before
     * Player is first used.
     */
    public static final float     frameWidth = Assets.bikerFrames[0].getWidth();
    public static final float     frameHeight = Assets.bikerFrames[0].getHeight();
    public static  float     iconWidth = Assets.punchFrames[0].getWidth();
    public static  float     iconHeight = Assets.punchFrames[0].getHeight();

    /**
     * Static, so every Player shares one value; each constructor sets it back to 13, and
     * checkCollisions reuses it as the forward speed after landing or running off an end tile.
     */
    public static float             runSpeed;

/*===============================================================================================================
                    Variable Declarations
 ================================================================================================================*/
    public int    coinsCollected;
    /**
     * checkHurt compares this with System.currentTimeMillis, so it holds a millisecond timestamp;
     * here it only starts at 0.
     */
    public long   hurtTime;
    /**
     * Starts at 3. At 0 or below, update starts the blast, and draw sets it to -1 when the soul
     * appears.
     */
    public int    health;
    public boolean hurt;
    public boolean falling;
    public boolean radioWaveReady;
    public boolean punchReady;
    public boolean lightningReady;
    public boolean shielded;
    public float jumpPower;
    public int    empKills;
    public int    electricGunKills  ;
    public int    bubbleKills ;
    public int    powerUpUses  ;
    public int    paintGunKills;
    public int    punchObstacleHits  ;

    /**
     * update advances it only while health is at or below 0, and draw resets it to 0 for the soul,
     * so it times the blast and then the soul animations.
     */
    public float stateTime;
    public PlayerState state;
    /**
     * Grows by the horizontal step in run, jump and fall, but not in the soul state.
     */
    public float distanceRun;
    public int shotKills;
    public int zombiesAvoided;
    public int hitsTaken;
    public float playTime;

    public boolean jumpReleased;


    public int deaths;

    public PowerUps.PowerType weapon;
    public GunManager.Gun gun;

  /**
   * Sprites are drawn this far below position: 1.5 with the chainsaw and 1 otherwise. update sets
   * it each frame, so draw matches the weapon only after update has run.
   */
  float footOffset = 1;


    /**
     * Limits vibration to once per hit; checkHurt clears it when the hurt lock ends.
     */
    boolean  vibrated = false;
    /**
     * Never cleared here, so the game-over sound plays at most once per Player.
     */
    boolean  gameOverPlayed = false;

    /**
     * Code checks elsewhere compare these codes numerically: below 3 means run or jump, below 4
     * adds fall. Any new state must get a code that keeps those tests right.
     */
    public enum PlayerState {

        Bob_State_Run     (1),
        Bob_State_Jump     (2),
        Bob_State_Fall     (3),
        Bob_State_Blast    (4),
        BobState_Soul     (5);

        int code;

        PlayerState(int code) {
            this.code = code;
        }

        public final int getCode() {
            return code;
        }
    }

    ShapeRenderer shapeRenderer;
    GameWorld world;

    /*===============================================================================================================
                        Constructors
     ================================================================================================================*/
    public Player(float y, ShapeRenderer shapeRenderer, GameWorld world) {

        // The rider starts at x 0 at the given y.
        super(0, y, frameWidth - 1 , frameHeight - 2);
        this.world = world;

        // weapon is compared with PowerType values and has equals called on it in checkCollisions,
        // so it must never be null.
        weapon = PowerUps.PowerType.None;

        // Only the first selected gun counts, in this order: laser, droid, paint, energy. The rifle
        // is the fallback and leaves world.gunRounds as it was.
        if (Settings.leserSelected) {
            gun = GunManager.Gun.hasLeser ;
            world.gunRounds = gun.getRounds();

        } else if (Settings.droidSelected) {
            gun = GunManager.Gun.hasDroidGun;
            world.gunRounds = gun.getRounds();

        } else if (Settings.paintSelected) {
            gun = GunManager.Gun.hasPaintGun;
            world.gunRounds = gun.getRounds();

        } else if (Settings.energySelected) {
            gun = GunManager.Gun.hasEnergyGun;
            world.gunRounds = gun.getRounds();

        } else {
            gun = GunManager.Gun.hasRifle;
        }



        // This resets the static speed for every Player, not only this one.
        runSpeed = 13;

        coinsCollected = 0;
        hurtTime = 0;
        health = 3;
        hurt = false;

        falling = false;
        radioWaveReady = true;
        punchReady     = true;
        lightningReady      = false;
        shielded        = false;
        jumpPower = 6;


        // Set initial state to running
        state = PlayerState.Bob_State_Run;

        this.shapeRenderer = shapeRenderer;

        // The rider starts moving forward at runSpeed and dropping at 10 per second, and run
        // applies no gravity, so it keeps dropping until checkCollisions lands it on a hitbox and
        // zeroes y.
        velocity.set(Player.runSpeed, -10);

        this.distanceRun = 0;

        shotKills       = 0;
        zombiesAvoided            = 0;
        hitsTaken            = 0;
        deaths           = 0;
        playTime = 0;


    }

    /*===============================================================================================================
                        Behaviours
     ================================================================================================================*/

    // Within 500 ms of a hit it vibrates once; after that the hurt lock is released.
    public final void checkHurt() {

        // Exactly 500 ms matches neither branch. A released lock clears vibrated for the next hit
        // and adds one to hitsTaken.
        if (hurt && (System.currentTimeMillis() - hurtTime > 500)  ) {
            jumpReleased = true;
            vibrated = false;
            hitsTaken++;
            hurt = false;
        } else if (hurt && !vibrated  && (System.currentTimeMillis() - hurtTime < 500)) {
            // The buzz runs for 400 ms, and only while health is not negative, so there is none
            // once draw has set health to -1.
            if (health >= 0 ) {
                if (Settings.vibrationEnabled) {
                    Gdx.input.vibrate(400);
           }
            }
            // Set even when vibration is disabled, so this branch runs at most once per hit.
            vibrated = true;
        }
    }

    /**
     * Reads get(0) to get(2) only, so the list must hold at least three builders, with the ones
     * nearest the rider at the front. For each builder, a left-edge hit stops and drops the rider,
     * a hitbox overlap lands it, and passing an end tile starts a fall. A later builder in the
     * loop can override what an earlier one set.
     */
    public final void checkCollisions( List<PlatformBuilder> platform) {

        int max = 3;

        for (int i=0; i < max; i++) {

            // The wall hit also needs bounds.x more than 1.5 left of the tile's start, so a rider
            // already on top whose box only grazes the edge is not knocked off. With the hitbox at
            // x 20, bounds.x 18 triggers it and 18.6 does not.
            if (platform.get(i).edge != null && Collision.overlaps(bounds, platform.get(i).edge) && bounds.x < platform.get(i).hitbox.x - 1.5f) {
                   falling = true;
                state = PlayerState.Bob_State_Fall;
                velocity.set(0, -10);
            } else if (Collision.overlaps(bounds, platform.get(i).hitbox)) {

                    falling = false;

                    if (weapon.equals(PowerUps.PowerType.ChainSaw)) {
                        // Places the rider on the band's top. With hitbox y 8.5 and height 0.5, y
                        // becomes 11.8 with the chainsaw and 11.3 otherwise; the 0.5 difference
                        // matches the extra drop that update gives the chainsaw bounds and
                        // footOffset.
                        position.y = platform.get(i).hitbox.y + platform.get(i).hitbox.height + 2.8f;
                    } else {
                        position.y = platform.get(i).hitbox.y + platform.get(i).hitbox.height + 2.3f;
                    }

                    // Codes below 4 are run, jump and fall, so landing ends a jump or a fall but
                    // leaves blast and soul in place.
                    if ((state.getCode() < 4)) state = PlayerState.Bob_State_Run;
                    velocity.set(Player.runSpeed, 0);
            } else if ((platform.get(i).tile == Assets.bridgeBeginFlippedSprite       ||
                        platform.get(i).tile == Assets.stonePlatformBeginFlippedSprite ||
                        platform.get(i).tile == Assets.bg3PlatformFlippedSprite        ||
                        platform.get(i).tile == Assets.bg4PlatformBeginFlippedSprite))
            {

                // Fires once per fall, when position.x is past the end tile's hitbox by a quarter
                // of the rider's width: with a hitbox from 30 to 40 and bounds width 8, x must
                // exceed 42. Unlike the wall case, forward speed is kept.
                if (!falling) {
                    if (position.x > platform.get(i).hitbox.x + platform.get(i).hitbox.width + bounds.width / 4) {
                        // Send Player into fall
                        falling = true;
                        state = PlayerState.Bob_State_Fall;
                        velocity.set(Player.runSpeed, -10);
                    }

                }
            }

        }
    }


    /*===============================================================================================================
                        update() and draw()
     ================================================================================================================*/

    @Override
    public final void update(float delta) {

        // Run adds no gravity; it moves by the current velocity, which checkCollisions sets to
        // runSpeed forward and 0 down on landing.
        if (state == PlayerState.Bob_State_Run) {
            position.add(velocity.x * delta, velocity.y * delta);

            distanceRun += (velocity.x * delta);
        }
        else if (state == PlayerState.Bob_State_Jump) {
            // Apply gravity to Player
            velocity.add(0, world.GRAVITY.y * delta);
            position.add(velocity.x * delta, velocity.y * delta);

            distanceRun += (velocity.x * delta);
        }
        else if (state == PlayerState.Bob_State_Fall) {

            // Pull Player down to earth
            velocity.add(0, world.GRAVITY.y * delta);
            position.add(velocity.x * delta, velocity.y * delta);

            distanceRun += (velocity.x * delta);
        }
        else if (state == PlayerState.BobState_Soul) {
            // Blast has no branch here, so the rider stays still while the explosion plays; the
            // soul moves by the upward velocity that draw gave it.
            position.add(velocity.x * delta, velocity.y * delta);
        }

        // Set rectangle

        if (this.weapon == PowerUps.PowerType.ChainSaw) {
            // Bounds are rebuilt from position on every frame: centred on x with a 0.5 shift
            // right, and dropped below centre by 1.5 with the chainsaw or by 1 otherwise. With a
            // frame width of 10 and the chainsaw, width is 9 and x is position.x - 4.
            bounds.width = frameWidth - 1;
            bounds.height = frameHeight  ;
            bounds.x = position.x - bounds.width / 2 + 0.5f;
            bounds.y = position.y - bounds.height / 2 - 1.5f;
            footOffset = 1.5f;

        } else {
            bounds.width = frameWidth - 1.5f;
            bounds.height = frameHeight ;
            bounds.x = position.x - bounds.width / 2 + 0.5f;
            bounds.y = position.y - bounds.height / 2 - 1;
            footOffset = 1;

        }

        // Bob Dies
        if (health <= 0) {
            stateTime += delta;

            // Codes below 3 are run and jump, so a rider that is falling does not blast even at
            // zero health.
            if (state.getCode() < 3) {
                state = PlayerState.Bob_State_Blast;
            }
        }

        // Fall into Pit
        if (position.y < -5) {
            // Below -5 the rider loses forward motion and velocity is set back to 10 per second
            // downward on every frame.
            velocity.set(0, -10);
        } else {
            // The cast truncates toward zero, so this holds for y in (-2, -1]. The sound plays on
            // the first frame spent there only.
            int x = (int) position.y;

            if (x == -1 && !gameOverPlayed)  {
                gameOverPlayed = true;
                if (Settings.sfxEnabled) Assets.gameOverSound.play();
            }
        }

        // Counts every update call's delta, in every state, including blast and soul.
        playTime += delta;

    }

    @Override
    public final void draw(SpriteBatch batch, ShapeRenderer shapeRenderer) {
        batch.begin();
        shapeRenderer.begin(ShapeRenderer.ShapeType.Line);

        TextureAtlas.AtlasSprite sprite;
        Animation tyre;
        Animation biker;
        TextureAtlas.AtlasSprite bikeSprite;

        // Tyre and bike follow the first selected background in the order bg1, bg3, bg4, bg2, with
        // a default pair when none is selected.
        if (Settings.bg1Selected) {
            tyre = Assets.smallTyre2Anim;
            bikeSprite = Assets.redBikeSprite;
        } else  if (Settings.bg3Selected) {
            tyre = Assets.smallTyre3Anim;
            bikeSprite = Assets.blueBikeSprite;
        } else  if (Settings.bg4Selected) {
            tyre = Assets.greyTyreAnim;
            bikeSprite = Assets.greyBikeSprite;
        }
        else if (Settings.bg2Selected) {

            tyre = Assets.tyreAnim;
            bikeSprite = Assets.bike1Sprite;
        }
        else {
            tyre = Assets.smallTyreAnim;
            bikeSprite = Assets.defaultBikeSprite;
        }

        // The rider skin likewise takes the first flag set in this order and falls back to
        // bikerAnim.
        if (Settings.batmanSelected) biker = Assets.batmanAnim;
        else if (Settings.ghostRiderSelected) biker = Assets.ghostAnim;
        else if (Settings.pigSelected) biker = Assets.pigAnim;
        else if (Settings.girlSelected) biker = Assets.girlAnim;
        else biker = Assets.bikerAnim;

        switch (state) {

            case Bob_State_Run:

                // Only frame 0 of the tyre and rider animations is drawn. Draw order sets the
                // layering: tyre, then bike, then saw, then the rider on top.
                sprite = (TextureAtlas.AtlasSprite) tyre.getFrame(0);
                sprite.setPosition(position.x - sprite.getWidth() / 2, position.y - sprite.getHeight() / 2 - footOffset);
                sprite.draw(batch);

                bikeSprite.setPosition(position.x - bikeSprite.getWidth() / 2, position.y - bikeSprite.getHeight() / 2 - footOffset);
                bikeSprite.draw(batch);

                // Chain Saw
                if (weapon == PowerUps.PowerType.ChainSaw) {
                    sprite = (TextureAtlas.AtlasSprite) Assets.sawAnim.getFrame(0);
                    sprite.setPosition(position.x - sprite.getWidth() / 2  + 0.4f, position.y - sprite.getHeight() / 2 - 1.8f);
                    sprite.draw(batch);
                }

                sprite = (TextureAtlas.AtlasSprite) biker.getFrame(0);
                sprite.setPosition(position.x - sprite.getWidth() / 2, position.y - sprite.getHeight() / 2 - footOffset);
                sprite.draw(batch);

                break;
            case Bob_State_Jump:
                sprite = (TextureAtlas.AtlasSprite) tyre.getFrame(0);
                sprite.setPosition(position.x - sprite.getWidth() / 2, position.y - sprite.getHeight() / 2 - footOffset);
                sprite.draw(batch);

                bikeSprite.setPosition(position.x - Assets.defaultBikeSprite.getWidth() / 2, position.y - Assets.defaultBikeSprite.getHeight() / 2 - footOffset);
                bikeSprite.draw(batch);

                // Chain Saw
                if (weapon == PowerUps.PowerType.ChainSaw) {
                    sprite = (TextureAtlas.AtlasSprite) Assets.sawAnim.getFrame(0);
                    sprite.setPosition(position.x - sprite.getWidth() / 2  + 0.4f, position.y - sprite.getHeight() / 2 - 1.8f);
                    sprite.draw(batch);
                }

                sprite = (TextureAtlas.AtlasSprite) biker.getFrame(0);
                sprite.setPosition(position.x - sprite.getWidth() / 2, position.y - sprite.getHeight() / 2 - footOffset);
                sprite.draw(batch);
                break;
            case Bob_State_Fall:

                sprite = (TextureAtlas.AtlasSprite) tyre.getFrame(0);
                sprite.setPosition(position.x - sprite.getWidth() / 2, position.y - sprite.getHeight() / 2 - footOffset);
                sprite.draw(batch);

                bikeSprite.setPosition(position.x - Assets.defaultBikeSprite.getWidth() / 2, position.y - Assets.defaultBikeSprite.getHeight() / 2 - footOffset);
                bikeSprite.draw(batch);


                // Chain Saw
                if (weapon == PowerUps.PowerType.ChainSaw) {
                    sprite = (TextureAtlas.AtlasSprite) Assets.sawAnim.getFrame(0);
                    sprite.setPosition(position.x - sprite.getWidth() / 2 + 0.2f, position.y - sprite.getHeight() / 2 - 1.8f);
                    sprite.draw(batch);
                }

                sprite = (TextureAtlas.AtlasSprite) biker.getFrame(0);
                sprite.setPosition(position.x - sprite.getWidth() / 2, position.y - sprite.getHeight() / 2 - footOffset);
                sprite.draw(batch);
                break;
            case Bob_State_Blast:

                // The explosion is drawn from the bounds corner, shifted down by one bounds
                // height, and its frame follows stateTime.
                sprite = (TextureAtlas.AtlasSprite) Assets.blastAnim.getFrameAt (stateTime, 1);
                sprite.setPosition(bounds.x, bounds.y - bounds.height);
                sprite.draw(batch);

                // The switch to Soul happens here, so it depends on draw being called. Health
                // goes to -1, stateTime restarts for the soul animation, and the soul rises at 3.
                if ((Assets.blastAnim.frameIndex == 6)) {
                    health = -1;
                    stateTime = 0;
                    state = PlayerState.BobState_Soul;
                    velocity.set(0, 3);
                }

                break;
            case BobState_Soul:
                // Wing and soul share stateTime and position, with the soul drawn over the wings.
                sprite = (TextureAtlas.AtlasSprite) Assets.wingAnim.getFrameAt(stateTime, 0);
                sprite.setPosition(position.x, bounds.y - bounds.height);
                sprite.draw(batch);

                sprite = (TextureAtlas.AtlasSprite) Assets.soulAnim.getFrameAt(stateTime, 0);
                sprite.setPosition(position.x, bounds.y - bounds.height);
                sprite.draw(batch);

                break;
            default:
                break;
        }
        // Guns
        if ( (state.getCode() < 3)  && (weapon != PowerUps.PowerType.ChainSaw))  {


            // Weapon sprites appear only in run and jump, and never with the chainsaw. Bubble and
            // radio-wave power-ups win over the gun, and at most one weapon sprite is drawn.
            if (weapon == PowerUps.PowerType.BubblePower) {
                sprite = Assets.bubbleGunSprite;
                sprite.setPosition( position.x - sprite.getWidth() / 2, position.y - sprite.getHeight() / 2 - footOffset);
                sprite.draw(batch);
            } else
            if (weapon == PowerUps.PowerType.RadioWave) {
                sprite = Assets.dishGunSprite;
                sprite.setPosition( position.x - sprite.getWidth() / 2, position.y - sprite.getHeight() / 2 - footOffset);
                sprite.draw(batch);
            } else
            if (gun == GunManager.Gun.hasRifle) {
                sprite = Assets.rifleGunSprite;
                sprite.setPosition( position.x - sprite.getWidth() / 2, position.y - sprite.getHeight() / 2 - footOffset);
                sprite.draw(batch);

            } else
            if (gun == GunManager.Gun.hasLeser) {
                sprite = Assets.laserGunSprite2;
                sprite.setPosition( position.x - sprite.getWidth() / 2, position.y - sprite.getHeight() / 2 - footOffset);
                sprite.draw(batch);

            } else
            if (gun == GunManager.Gun.hasEnergyGun) {
                sprite = Assets.energyGunIconSprite;
                sprite.setPosition( position.x - sprite.getWidth() / 2, position.y - sprite.getHeight() / 2 - footOffset);
                sprite.draw(batch);

            } else
            if (gun == GunManager.Gun.hasDroidGun) {
                sprite = Assets.droidGunIconSprite;
                sprite.setPosition( position.x - sprite.getWidth() / 2, position.y - sprite.getHeight() / 2 - footOffset);
                sprite.draw(batch);

            } else
            if (gun == GunManager.Gun.hasPaintGun) {
                sprite = Assets.paintGunSprite;
                sprite.setPosition( position.x - sprite.getWidth() / 2, position.y - sprite.getHeight() / 2 - footOffset);
                sprite.draw(batch);

            }


        }
        batch.end();
        shapeRenderer.end();
    }
}
