package app.gameplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;

import app.assets.Assets;
import app.assets.GameApp;
import app.core.Animation;
import app.core.Settings;
import app.game.BaseGunShot;
import app.game.PlatformBuilder;
import app.game.Player;
import app.game.Player.PlayerState;
import app.obstacle.ObstaclePool;
import app.power.GunManager.Gun;
import app.power.PowerUps.PowerType;
import app.powerups.PowerUpPool;
import app.projectile.RifleShotPool;
import app.screens.MainMenuScreen;
import app.screens.MissionsScreen;
import game.attacks.ZombiePool;
import game.blocks.CoinGroupPool;
import game.screens.ResultsScreen;
import support.Headless;

/** A run of GameScreen, frame by frame, driven by taps on its own touch areas. */
public class RunTest {
	/** The road's height: the top row LevelSpawner lays (its baseY runs -2 to 0). */
	static final float ROAD = 0;
	GameApp game;

	@Before
	public void start() {
		game = Headless.newGame();
		// Rows, crates, icons and zombies draw from MathUtils.random.
		MathUtils.random.setSeed(5);
	}

	@Test
	public void startLoadsSavedLevelsAndRidesRight() {
		Settings.saveBoolean(Settings.leserSelectedKey, true);
		Settings.saveInt(Settings.leserUpgradeKey, 2);
		Settings.saveInt(Settings.chainSawUpgradeKey, 1);
		tapRegion(Assets.menuNewSprite.getAtlasRegion());
		assertSame(MissionsScreen.class, game.getScreen().getClass());
		tapRegion(Assets.storeNextSprite.getAtlasRegion());
		GameScreen s = (GameScreen) game.getScreen();
		GameWorld w = s.world;
		assertEquals(1, s.state);
		// The first row starts with a begin piece of its pattern.
		assertTrue(List.of(Assets.bridgeBeginSprite, Assets.stonePlatformBeginSprite, Assets.bg3PlatformSprite,
				Assets.bg4PlatformBeginSprite).contains(w.level.active.get(0).tile));
		assertSame(Gun.hasLeser, w.bob.gun);
		assertEquals(20, w.gunRounds);
		assertEquals(12, PowerUpPool.PowerUpType.sawIcon.getDuration());
		float x = w.bob.position.x;
		Headless.frames(game, 30);
		assertTrue(w.bob.position.x > x + 5);
		assertEquals(w.bob.position.x, w.bob.distanceRun, 0.01f);
		assertEquals(3, w.bob.health);
		assertEquals(0, w.bob.coinsCollected);
		assertTrue(((Headless.Track) w.level.currentMusic).isPlaying());
	}

	@Test
	public void jumpRisesAndLandsAndAPitEndsTheRun() {
		GameScreen s = run();
		GameWorld w = s.world;
		Headless.frames(game, 30);
		assertSame(PlayerState.Bob_State_Run, w.bob.state);
		float ground = w.bob.position.y;
		touch(s.jumpArea);
		assertSame(PlayerState.Bob_State_Jump, w.bob.state);
		assertTrue(w.bob.position.y > ground);
		// A second touch in the air does nothing.
		float vy = w.bob.velocity.y, alpha = s.buttonAlpha;
		touch(s.jumpArea);
		assertTrue(w.bob.velocity.y < vy);
		assertEquals(alpha, s.buttonAlpha, 0);
		assertTrue(until(60, () -> w.bob.state == PlayerState.Bob_State_Run));
		assertEquals(ground, w.bob.position.y, 0.01f);
		// The first row ends in a pit: the bike falls and the run ends.
		assertTrue(until(900, () -> game.getScreen() != s));
		assertTrue(w.bob.position.y < -45);
		assertSame(ResultsScreen.class, game.getScreen().getClass());
	}

	@Test
	public void ridingThroughACoinGroupCollectsItsCoins() {
		GameScreen s = run();
		GameWorld w = road(s);
		CoinGroupPool.CoinGroup g = (CoinGroupPool.CoinGroup) w.level.coins.coinGroupPool.obtain();
		int[][] full = new int[6][6];
		for (int[] row : full) Arrays.fill(row, 1);
		g.spawnCoins(w.bob.position.x + 4, ROAD + 2.9f, full);
		w.level.coins.groups.add(g);
		assertTrue(until(60, () -> w.bob.position.x > g.bounds.x + g.bounds.width));
		assertTrue(w.bob.coinsCollected > 0);
		assertEquals(36 - g.coins.size(), w.bob.coinsCollected);
		// Left behind, the group is recycled while the run goes on.
		assertTrue(until(60, () -> w.level.coins.groups.isEmpty()));
		Headless.frames(game, 2);
		assertSame(s, game.getScreen());
	}

	@Test
	public void zombiesAndObstaclesCostHeartsUntilTheBikeBlasts() throws Exception {
		GameScreen s = run();
		GameWorld w = road(s);
		zombie(w, w.bob.position.x + 6);
		assertTrue(until(60, () -> w.bob.health == 2));
		// During the hurt pause (500 ms) another hit costs nothing.
		ObstaclePool.Obstacle box = obstacle(w, w.bob.position.x + 1);
		assertTrue(until(30, () -> w.bob.bounds.x > box.bounds.x + box.bounds.width));
		assertEquals(2, w.bob.health);
		assertTrue(w.bob.hurt);
		assertTrue(waitFor(() -> !w.bob.hurt));
		obstacle(w, w.bob.position.x + 4);
		assertTrue(until(60, () -> w.bob.health == 1));
		assertTrue(waitFor(() -> !w.bob.hurt));
		zombie(w, w.bob.position.x + 6);
		assertTrue(until(60, () -> w.bob.health == 0));
		assertTrue(until(5, () -> w.bob.state == PlayerState.Bob_State_Blast));
		assertTrue(until(200, () -> w.bob.state == PlayerState.BobState_Soul));
		float y = w.bob.position.y;
		Headless.frames(game, 10);
		assertTrue(w.bob.position.y > y);
		assertTrue(until(1200, () -> game.getScreen() != s));
		assertSame(ResultsScreen.class, game.getScreen().getClass());
	}

	@Test
	public void helicopterCrateGivesAGunWhoseShotsKillAndSparkUntilTheRifleIsBack() throws Exception {
		// The paint ball flies highest: shot at a jump's top it hits the helicopter (+10 coins).
		Settings.saveBoolean(Settings.paintSelectedKey, true);
		GameScreen s = run();
		GameWorld w = road(s);
		w.bob.distanceRun = 201;
		Headless.frames(game, 1);
		assertTrue(w.helicopter.active);
		assertTrue(until(600, () -> w.helicopter.bounds.x > w.bob.position.x));
		touch(s.jumpArea);
		assertTrue(until(30, () -> w.bob.velocity.y <= 0));
		int coins = w.bob.coinsCollected;
		fire(s, w);
		assertTrue(until(30, () -> w.helicopter.hit));
		assertTrue(until(120, () -> w.bob.coinsCollected == coins + 10));
		assertTrue(until(600, () -> !w.pickupManager.gunBoxes.isEmpty()));
		assertTrue(until(300, () -> w.bob.gun != Gun.hasPaintGun));
		Gun gun = w.bob.gun;
		assertEquals(gun.getRounds(), w.gunRounds);
		ZombiePool.Zombie z = zombie(w, w.bob.position.x + 8);
		fire(s, w);
		assertEquals(gun.getRounds() - 1, w.gunRounds);
		assertTrue(until(60, () -> z.visible));
		assertTrue(w.bob.shotKills > 0);
		ObstaclePool.Obstacle box = obstacle(w, w.bob.position.x + 8);
		fire(s, w);
		assertTrue(until(60, () -> box.active));
		// The last round goes, then the rifle shoots without rounds.
		w.gunRounds = 1;
		fire(s, w);
		assertEquals(0, w.gunRounds);
		assertSame(Gun.hasRifle, w.bob.gun);
		touch(s.actionArea);
		assertTrue(w.gunManager.shots.get(w.gunManager.shots.size() - 1) instanceof RifleShotPool.RifleShot);
		assertEquals(0, w.gunRounds);
	}

	@Test
	public void aShotMeetingTwoZombiesAtOnceStrikesOneAndGoesBackToItsPoolOnce() throws Exception {
		GameScreen s = run();
		GameWorld w = road(s);
		Headless.frames(game, 1);   // the bike settles on the new road
		for (Gun gun : new Gun[] {Gun.hasRifle, Gun.hasEnergyGun, Gun.hasDroidGun, Gun.hasPaintGun}) {
			w.level.enemies.items.clear();
			w.gunManager.shots.clear();
			w.bob.gun = gun;
			w.gunRounds = 10;
			ZombiePool.Zombie a = zombie(w, w.bob.position.x + 6), b = zombie(w, w.bob.position.x + 6);
			// A paint shot marks a zombie (active); the other guns kill it (visible).
			BooleanSupplier struckA = () -> gun == Gun.hasPaintGun ? a.active : a.visible;
			BooleanSupplier struckB = () -> gun == Gun.hasPaintGun ? b.active : b.visible;
			fire(s, w);
			assertTrue(gun.name(), until(60, () -> struckA.getAsBoolean() || struckB.getAsBoolean()));
			assertFalse(gun.name(), struckA.getAsBoolean() && struckB.getAsBoolean());
			// Two shots at once: the pool hands out two different ones.
			w.gunManager.fire();
			w.gunManager.lastShotTime = 0;
			w.gunManager.fire();
			List<BaseGunShot> shots = w.gunManager.shots;
			assertNotSame(gun.name(), shots.get(shots.size() - 1), shots.get(shots.size() - 2));
		}
	}

	@Test
	public void powerUpsArmWithABarAreUsedByTouchAndRunOut() {
		GameScreen s = run();
		GameWorld w = road(s);
		// Past 300 the next row LevelSpawner lays carries an icon.
		w.bob.distanceRun = 301;
		Headless.frames(game, 1);
		w.level.spawnWave();
		assertEquals(1, w.level.powerups.items.size());
		icon(w, 3, w.bob.position.x + 3);
		assertTrue(until(30, () -> w.bob.weapon == PowerType.punch));
		assertEquals(10 * Player.runSpeed, w.powerEndX - w.powerStartX, 0.01f);
		assertTrue(until(30, () -> w.bob.state == PlayerState.Bob_State_Run));
		ZombiePool.Zombie z = zombie(w, w.bob.position.x + 6);
		touch(s.actionArea);
		assertEquals(1, w.powerUps.attacks.size());
		assertTrue(until(30, () -> z.hit));
		assertTrue(z.velocity.x > Player.runSpeed);
		assertTrue(until(60, () -> w.powerUps.attacks.isEmpty() && w.bob.punchReady));
		assertTrue(until(700, () -> w.bob.weapon == PowerType.None));
		assertTrue(w.bob.position.x >= w.powerEndX);
		// The cloud strikes by itself when a zombie comes 13 to 15 ahead, and again for the next.
		icon(w, 2, w.bob.position.x + 3);
		assertTrue(until(30, () -> w.bob.weapon == PowerType.Cloudpower));
		for (int i = 0; i < 2; i++) {
			ZombiePool.Zombie c = zombie(w, w.bob.position.x + 17);
			assertTrue(until(30, () -> !w.powerUps.attacks.isEmpty()));
			assertTrue(w.bob.shielded);
			assertTrue(until(60, () -> w.powerUps.attacks.isEmpty()));
			assertTrue(c.state == ZombiePool.ZombieState.death);
		}
		// The chainsaw destroys what it touches.
		w.powerEndX = w.bob.position.x;
		Headless.frames(game, 1);
		icon(w, 5, w.bob.position.x + 3);
		assertTrue(until(30, () -> w.bob.weapon == PowerType.ChainSaw));
		assertTrue(until(30, () -> w.bob.state == PlayerState.Bob_State_Run));
		ZombiePool.Zombie sawn = zombie(w, w.bob.position.x + 6);
		ObstaclePool.Obstacle box = obstacle(w, w.bob.position.x + 10);
		assertTrue(until(60, () -> box.hitState == ObstaclePool.HitState.HitByPowerUp));
		assertTrue(sawn.visible);
		assertEquals(3, w.bob.health);
	}

	@Test
	public void at1000TheScreenFadesToTheNextLevelAndTheRunGoesFaster() throws Exception {
		GameScreen s = run();
		GameWorld w = road(s);
		int pattern = w.level.pattern;
		Music before = w.level.currentMusic;
		w.bob.distanceRun = 999.9f;
		Headless.frames(game, 1);
		assertEquals(2, s.state);
		// BACK does not break into the fade.
		Headless.input.key(Input.Keys.BACK);
		Headless.frames(game, 1);
		assertEquals(2, s.state);
		assertTrue(until(60, () -> w.level.pattern != pattern));
		assertEquals(pattern % 4 + 1, w.level.pattern);
		assertNotSame(before, w.level.currentMusic);
		// White holds 100 ms, then fades out.
		assertTrue(waitFor(() -> s.state == 1));
		assertEquals(15, Player.runSpeed, 0);
		assertTrue(((Headless.Track) w.level.currentMusic).isPlaying());
		assertEquals(0, before.getVolume(), 0);
		assertTrue(until(60, () -> w.bob.state == PlayerState.Bob_State_Run));
		assertEquals(15, w.bob.velocity.x, 0);
	}

	@Test
	public void pauseStopsTheRunAndItsMenuResumesRestartsQuitsAndSavesSwitches() {
		GameScreen s = run();
		GameWorld w = road(s);
		touch(s.pauseButton);
		assertEquals(3, s.state);
		assertFalse(Animation.updating);
		float x = w.bob.position.x;
		Headless.frames(game, 10);
		assertEquals(x, w.bob.position.x, 0);
		assertEquals(0, w.level.currentMusic.getVolume(), 0);
		touch(s.soundToggleButton);
		touch(s.musicToggleButton);
		assertFalse(Settings.musicEnabled);
		assertFalse(Settings.sfxEnabled);
		assertFalse(Settings.loadBoolean(Settings.musicKey, true));
		assertFalse(Settings.loadBoolean(Settings.sfxKey, true));
		touch(s.resumeButton);
		assertEquals(1, s.state);
		assertTrue(Animation.updating);
		Headless.frames(game, 10);
		assertTrue(w.bob.position.x > x);
		Headless.input.key(Input.Keys.BACK);
		Headless.frames(game, 1);
		assertEquals(3, s.state);
		touch(s.restartButton);
		GameScreen again = (GameScreen) game.getScreen();
		assertNotSame(s, again);
		assertEquals(1, again.state);
		touch(again.pauseButton);
		// MainMenuScreen reads the same tap in its first frame: it lands on none of its buttons.
		touch(again.menuButton);
		assertSame(MainMenuScreen.class, game.getScreen().getClass());
	}

	private GameScreen run() {
		GameScreen s = new GameScreen(game);
		game.setScreen(s);
		return s;
	}

	/** Runs on, then lays a flat road 600 long under the bike, with nothing on it. */
	private GameWorld road(GameScreen s) {
		GameWorld w = s.world;
		Headless.frames(game, 30);
		w.level.active.clear();
		w.level.enemies.items.clear();
		w.level.obstacles.items.clear();
		w.level.coins.groups.clear();
		PlatformBuilder.xOffset = w.bob.position.x - 5;
		while (PlatformBuilder.xOffset < w.bob.position.x + 600) {
			PlatformBuilder p = new PlatformBuilder();
			p.place(w.level.pattern, 2, ROAD);
			w.level.active.add(p);
		}
		return w;
	}

	/** A zombie dropped onto the road at x, as LevelSpawner places one. */
	private static ZombiePool.Zombie zombie(GameWorld w, float x) {
		ZombiePool.Zombie a = (ZombiePool.Zombie) w.level.enemies.zombiePool.obtain();
		a.position.set(x, ROAD + 2.2f);
		a.bounds.set(x, a.position.y, Assets.zombieWalkFrames[0].getRegionWidth() / 40f, Assets.zombieWalkFrames[0].getRegionHeight() / 40f);
		a.state = ZombiePool.ZombieState.normal;
		a.type = ZombiePool.EnemyType.enemy1;
		a.speed = 0;
		a.visible = a.hit = a.active = a.dead = false;
		a.setVelocity(0, -4);
		w.level.enemies.zombiePool.activate(a);
		w.level.enemies.items.add(a);
		return a;
	}

	/** A box on the road at x, placed as LevelSpawner places one. */
	private static ObstaclePool.Obstacle obstacle(GameWorld w, float x) {
		ObstaclePool.Obstacle o = (ObstaclePool.Obstacle) w.level.obstacles.obstaclePool.obtain();
		o.kind = ObstaclePool.ObstacleKind.BOX;
		o.spawn(x, ROAD + 4.2f, 0);
		w.level.obstacles.obstaclePool.track(o);
		w.level.obstacles.items.add(o);
		return o;
	}

	/** A power-up icon of LevelSpawner's type (2 cloud, 3 punch, 5 saw) at the bike's height. */
	private static void icon(GameWorld w, int type, float x) {
		PowerUpPool.PowerUpItem item = (PowerUpPool.PowerUpItem) w.level.powerups.powerUpPool.obtain();
		item.setup(x, ROAD + 2.5f, type);
		w.level.powerups.powerUpPool.track(item);
		w.level.powerups.items.add(item);
	}

	private void touch(Rectangle r) {
		Headless.tap(game, r.x + r.width / 2, r.y + r.height / 2);
	}

	private void tapRegion(TextureAtlas.AtlasRegion r) {
		Headless.tap(game, r.offsetX + r.getRegionWidth() / 2f, r.offsetY + r.getRegionHeight() / 2f);
	}

	private boolean until(int frames, BooleanSupplier done) {
		for (int i = 0; i < frames && !done.getAsBoolean(); i++) Headless.frames(game, 1);
		return done.getAsBoolean();
	}

	/** Frames until done, for up to 10 s of the clock that times the hurt pause and the fade's hold. */
	private boolean waitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			Headless.frames(game, 1);
			Thread.sleep(2);
		}
		return done.getAsBoolean();
	}

	/** A touch in the fire area once the droid gun's 1 s wait is over. */
	private void fire(GameScreen s, GameWorld w) throws InterruptedException {
		while (System.currentTimeMillis() - w.gunManager.lastShotTime < 1000) Thread.sleep(10);
		touch(s.actionArea);
	}
}
