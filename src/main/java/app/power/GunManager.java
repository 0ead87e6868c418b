package app.power;

import java.util.ArrayList;

import app.assets.Assets;
import app.core.Settings;
import app.game.BaseGunShot;
import app.game.Player;
import app.gameplay.GameWorld;
import app.projectile.EnergyShotPool;
import app.projectile.RifleShotPool;
import app.projectile.LaserShotPool;
import app.projectile.PaintShotPool;
import app.projectile.RobotBallPool;

/**
 * Fires the player's gun. Each gun has its own shot pool, and every shot in flight is kept in
 * shots. It is built before world.bob exists, so the constructor must not read bob.
 */
public final class GunManager {

    GameWorld world;
    RifleShotPool rifleShotPool;
    LaserShotPool laserShotPool;
    EnergyShotPool energyShotPool;
    RobotBallPool robotBallPool;
    PaintShotPool paintShotPool;
    public ArrayList<BaseGunShot> shots;
    /**
     * When the last droid ball was fired, in milliseconds. A droid ball that hits something zeroes
     * it, so the next ball is ready at once.
     */
    public long lastShotTime;
    /**
     * True while a paint shot is in flight: the next shot is then yellow, otherwise red. The paint
     * shot clears it when it ends.
     */
    public boolean fireReady;

    /**
     * Ids match the crate types Helicopter drops (2 to 5); the rifle is 1.
     */
    public enum Gun {
        hasRifle(1), hasLeser(2), hasEnergyGun(3), hasDroidGun(4), hasPaintGun(5);

        /**
         * Enum constants are shared, so setLevel and applyLevel change the rounds for every run.
         */
        int id;
        int level;
        int rounds;

        Gun(int id) {
            this.id = id;
            this.level = 0;
        }

        public final int getId() {
            return id;
        }

        public final int getRounds() {
            return rounds;
        }

        public final void setLevel(int level) {
            this.level = level;
        }

        public final void applyLevel() {
            // Level 0 gives 10 rounds, each level adds 5, and any level from 3 up gives 25.
            this.rounds = 10 + 5 * Math.min(level, 3);
        }
    }

    public GunManager(GameWorld world) {
        this.world = world;
        rifleShotPool = new RifleShotPool(world);
        laserShotPool = new LaserShotPool(world);
        energyShotPool = new EnergyShotPool(world);
        robotBallPool = new RobotBallPool(world);
        paintShotPool = new PaintShotPool(world);
        shots = new ArrayList<>();
        lastShotTime = 0;
        fireReady = false;
    }

    /**
     * Shoots one shot of bob's gun from bob. Every gun but the rifle spends one round of
     * world.gunRounds.
     */
    public final void fire() {
        Player bob = world.bob;
        float x = bob.position.x;
        float y = bob.position.y;
        // Every shot flies 20 units per second faster than the run.
        float speed = Player.runSpeed + 20;

        if (bob.gun == Gun.hasRifle) {
            RifleShotPool.RifleShot rifleShot = (RifleShotPool.RifleShot) rifleShotPool.obtain();
            rifleShot.reset(x, y, Assets.rifleFrames[0].getWidth(), Assets.rifleFrames[0].getHeight());
            rifleShot.velocity.set(speed, 0);
            rifleShotPool.track(rifleShot);
            shots.add(rifleShot);
            if (Settings.sfxEnabled) Assets.defaultGunSound.play();
            return;
        }

        if (bob.gun == Gun.hasLeser) {
            LaserShotPool.LaserShot laserShot = (LaserShotPool.LaserShot) laserShotPool.obtain();
            laserShot.reset(x, y, Assets.laserFrames[0].getWidth(), Assets.laserFrames[0].getHeight());
            laserShot.velocity.set(speed, 0);
            laserShotPool.track(laserShot);
            shots.add(laserShot);
            if (Settings.sfxEnabled) Assets.laserSound.play();

        } else if (bob.gun == Gun.hasEnergyGun) {
            // EnergyShot has no placing reset, so it is placed here like the others, 1.5 ahead and 2
            // below bob.
            EnergyShotPool.EnergyShot energyShot = (EnergyShotPool.EnergyShot) energyShotPool.obtain();
            energyShot.position.set(x + 1.5f, y - 2f);
            energyShot.bounds.set(x + 1.5f, y - 2f, Assets.energyGunAmmoSprite.getWidth(), Assets.energyGunAmmoSprite.getHeight());
            energyShot.velocity.set(speed, 0);
            energyShotPool.track(energyShot);
            shots.add(energyShot);
            if (Settings.sfxEnabled) Assets.energyGunSound.play();

        } else if (bob.gun == Gun.hasDroidGun) {
            // At most one droid ball per second, unless the last one has hit something.
            if (System.currentTimeMillis() - lastShotTime < 1000) {
                return;
            }
            lastShotTime = System.currentTimeMillis();

            // The ball needs some vertical speed to fall onto a platform; there it rolls on.
            RobotBallPool.RobotBall ball = (RobotBallPool.RobotBall) robotBallPool.obtain();
            ball.reset(x, y, Assets.droidFrames[0].getWidth(), Assets.droidFrames[0].getHeight());
            ball.setVelocity(speed, -5);
            robotBallPool.track(ball);
            shots.add(ball);

        } else if (bob.gun == Gun.hasPaintGun) {
            PaintShotPool.PaintShot shot = (PaintShotPool.PaintShot) paintShotPool.obtain();
            shot.reset(x, y, Assets.redPaintSprite.getWidth(), Assets.redPaintSprite.getHeight(), !fireReady);
            fireReady = true;
            shot.velocity.set(speed, 0);
            paintShotPool.track(shot);
            shots.add(shot);
        }

        world.gunRounds--;
    }
}
