/*
 * Holds the state of one run and advances it one frame at a time. The constructor resets the
 * static PlatformBuilder.xOffset, builds the player, level spawner, helicopter, pickup, power-up
 * and gun managers, passing each of them this world, loads six particle effects from internal
 * files and registers the unearned achievements. update(delta) moves Bob first, then handles
 * coins, the helicopter, attacks, shots, enemies, obstacles, platform segments, gun boxes and
 * power-ups, and calls the achievement manager last.
 */
package app.gameplay;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import achievements.AchievementManager;
import actors.Helicopter;
import actors.LevelSpawner;
import app.assets.Assets;
import app.core.GameBase;
import app.game.PlatformBuilder;
import app.game.Player;
import app.power.GunManager;
import app.power.GunManager.Gun;
import app.power.PowerUps;
import app.power.PowerUps.PowerType;
import app.power.PickupManager;

// A class for the model of our world
public final class GameWorld {

    /**
     * When this is exactly 0, update sets Bob's gun back to the rifle on every frame.
     */
    public int gunRounds;

    /**
     * Static, so one vector with x 0 and y -85 is shared by every world.
     */
    public static final Vector2 GRAVITY = new Vector2(0, -85 );

    /**
     * Only powerEndX is read in this class: once Bob's x reaches it, his weapon is cleared.
     */
    public float powerStartX;
    public float powerEndX;

    public ShapeRenderer shapeRenderer;

    public PowerUps powerUps;
    public GunManager gunManager;
    public Player bob;
    public LevelSpawner level;
    public Helicopter helicopter;

    public ParticleEffect sparkEffect;
    public ParticleEffect blastEffect;

    public ParticleEffect barrelBlastEffect;
    public ParticleEffect powerUpEffect;
    public ParticleEffect powerCollectEffect;
    public ParticleEffect coinTakenEffect;

    public boolean powerCollectShowing;

    /**
     * Both are set to 10 in the constructor; update does not change either one.
     */
    public float baseSpeed;
    public float currentSpeed;

    public AchievementManager achievementManager;

    public PickupManager pickupManager;

    public GameWorld(GameBase game) {
        // xOffset is static, so without this reset a new world would carry on from where the
        // previous world's platforms ended.
        PlatformBuilder.xOffset = 0;

        shapeRenderer = game.shapeRenderer;

        powerUps = new PowerUps(this);
        gunManager = new GunManager(this);

        // Bob starts one unit short of the width of a bridge middle sprite.
        bob = new Player(-1 + Assets.bridgeMidSprite.getWidth(), shapeRenderer, this);
        level = new LevelSpawner(this);
        // The first long wave fills level.active before the first update, which reads
        // level.active.get(0) straight away.
        level.spawnLongWave();

        helicopter = new Helicopter(GameWorld.this);

        pickupManager = new PickupManager(this);

        sparkEffect = new ParticleEffect();
        sparkEffect.load(Gdx.files.internal("data/Particle/sparkAnim"), Gdx.files.internal("data/Particle"));

        blastEffect = new ParticleEffect();
        blastEffect.load(Gdx.files.internal("data/boxparticleeffect/blastEffect"), Gdx.files.internal("data/boxparticleeffect"));

        barrelBlastEffect = new ParticleEffect();
        barrelBlastEffect.load(Gdx.files.internal("data/Barrel Blast Particle/blastParticle"), Gdx.files.internal("data/Barrel Blast Particle"));

        powerUpEffect = new ParticleEffect();
        powerUpEffect.load(Gdx.files.internal("data/PowerUpEffect/powerUpEffect"), Gdx.files.internal("data/PowerUpEffect"));
        // Only the power-up and power-collect effects are started here; the other four are loaded
        // but left idle.
        powerUpEffect.start();
        powerCollectEffect = new ParticleEffect();
        powerCollectEffect.load(Gdx.files.internal("data/PowerCollectEffect/powerCollectEffect"), Gdx.files.internal("data/PowerCollectEffect"));
        powerCollectEffect.start();

        coinTakenEffect = new ParticleEffect();
        coinTakenEffect.load(Gdx.files.internal("data/coinTakenEffect/coinTakenEffect"), Gdx.files.internal("data/coinTakenEffect"));


        powerCollectShowing = false;

        baseSpeed = 10;
        currentSpeed = baseSpeed;

        achievementManager = new AchievementManager(this);
        // Runs last, once every field it might inspect has been set.
        achievementManager.tracker.addUnearnedAchievements();
    }

    public final void update(float delta) {

        // Bob moves and collides before anything else, so every later check in this frame sees his
        // new position.
        bob.update(delta);
        bob.checkCollisions(level.active);

        if (bob.hurt) {
            bob.checkHurt();
        }

        // Collisions are checked first: recycleIfBehind may remove the group from the list.
        for (int i = 0; i < level.coins.groups.size(); i++) {
            level.coins.groups.get(i).checkCollisions();
            level.coins.groups.get(i).recycleIfBehind();
        }

        if (helicopter.active) {
            helicopter.update(delta);
            helicopter.updateHelicopter();
        }

        // This runs every frame, so the weapon stays None for as long as Bob is at or past powerEndX.
        if(bob.position.x >= powerEndX){
            bob.weapon = PowerType.None;

        }
        // With no rounds left the rifle is forced every frame, overriding any other gun Bob picks up.
        if(gunRounds == 0){
            bob.gun = Gun.hasRifle;
        }

        for (int i = 0; i < powerUps.attacks.size(); i++) {
            powerUps.attacks.get(i).update(delta);
        }

        // Each pass walks the whole shot list before the next one starts, so every shot has moved
        // before any shot is tested against obstacles, then enemies, then the helicopter.
        for (int i = 0; i < gunManager.shots.size(); i++) {
            gunManager.shots.get(i).update(delta);
        }
        for (int i = 0; i < gunManager.shots.size(); i++) {
            gunManager.shots.get(i).hitObstacles();
        }
        for (int i = 0; i < gunManager.shots.size(); i++) {
            gunManager.shots.get(i).hitEnemies();
        }
        for (int i = 0; i < gunManager.shots.size(); i++) {
            gunManager.shots.get(i).hitHelicopter();
        }

        for (int i = 0; i < level.enemies.items.size(); i++) {
            level.enemies.items.get(i).update(delta);
        }
        // no collision checks once Bob has blown up or turned into a soul
        if (!level.enemies.world.bob.state.equals(Player.PlayerState.Bob_State_Blast)
                && !level.enemies.world.bob.state.equals(Player.PlayerState.BobState_Soul)) {
            for (int i = 0; i < level.enemies.items.size(); i++) {
                level.enemies.items.get(i).update();
            }
        }
        // For each enemy, hit handling, spawning and reset run in that order before the next enemy
        // is handled.
        for (int i = 0; i < level.enemies.items.size(); i++) {
            level.enemies.items.get(i).onHit();
            level.enemies.items.get(i).onSpawn();
            level.enemies.items.get(i).reset();
        }

        for (int i = 0; i < level.obstacles.items.size(); i++) {
            level.obstacles.items.get(i).update(delta);
        }
        // Unlike enemies, obstacles are reset before the collision update below.
        for (int i = 0; i < level.obstacles.items.size(); i++) {
            level.obstacles.items.get(i).reset();
        }
        if (!level.obstacles.world.bob.state.equals(Player.PlayerState.Bob_State_Blast)
                && !level.obstacles.world.bob.state.equals(Player.PlayerState.BobState_Soul)) {
            for (int i = 0; i < level.obstacles.items.size(); i++) {
                level.obstacles.items.get(i).update();
            }
        }
        for (int i = 0; i < level.obstacles.items.size(); i++) {
            level.obstacles.items.get(i).removeIfTouchingGunBox();
        }

        // drop the oldest segment once it is left behind Bob
        if (level.active.get(0).cursor.x < bob.position.x - 10) {
            level.active.remove(0);
        }

        // Refills once fewer than 15 segments remain, for example when the drop above leaves 14.
        if (level.active.size() < 15) {
            level.spawnWave();
        }

        for (int i = 0; i < pickupManager.gunBoxes.size(); i++) {
            pickupManager.gunBoxes.get(i).update(delta);
        }
        // Gun boxes move, then reset, then run their own update, each as a full pass over the
        // list.
        for (int i = 0; i < pickupManager.gunBoxes.size(); i++) {
            pickupManager.gunBoxes.get(i).reset();
        }
        for (int i = 0; i < pickupManager.gunBoxes.size(); i++) {
            pickupManager.gunBoxes.get(i).update();
        }

        for (int i = 0; i < level.powerups.items.size(); i++) {
            level.powerups.items.get(i).update(delta);
        }
        for (int i = 0; i < level.powerups.items.size(); i++) {
            level.powerups.items.get(i).update();
        }

        // Called after every object has been updated, so it sees this frame's final state.
        achievementManager.update();

    }

}
