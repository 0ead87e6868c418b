/*
 * Runs whole games headlessly to check that achievements count what a run does, save their flags
 * under their Settings keys, show and then retire the unlock popup, swap finished panel rows, pay
 * points into the saved coin total, and move finished entries from the missions to the achievement
 * list. Each test starts from fresh(), marks earlier enum constants done so that a chosen one
 * becomes current, seeds Settings counters, and only then starts a run with startRun. Results are
 * compared as id lists, taps go to sprite centres, and private screen fields are read by
 * reflection.
 */
package achievements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Test;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasSprite;

import achievements.AchievementManager.Achievement;
import achievements.AchievementManager.CoinAchievement;
import achievements.AchievementManager.MiscAchievement;
import achievements.AchievementManager.RunAchievement;
import app.assets.Assets;
import app.assets.GameApp;
import app.core.Settings;
import app.gameplay.GameScreen;
import app.gameplay.GameWorld;
import app.screens.AchievementListScreen;
import app.screens.MainMenuScreen;
import app.screens.MissionsScreen;
import game.screens.ResultsScreen;
import support.Headless;

public class AchievementsTest {

	@Test
	public void aRunCountsWhatThePlayerDoesAndUnlocksWithAPopupAndQueuesTheNext() {
		GameApp game = fresh();
		for (int i = 0; i < 4; i++) MiscAchievement.values()[i].done = true;   // current: 15 "15 min gameplay"
		Settings.saveFloat(Settings.gamePlayKey, 899.5f);                     // played 14:59.5 before
		GameScreen gs = startRun(game);
		// Progress is checked after every play step until ach5 is done: ach1 tracks the truncated
		// x position, and ach5 tracks play time plus the 899.5 s seeded before, so 0.5 s of play
		// gives 900, which is the 15 minutes.
		do {
			Headless.play(game, gs);
			assertEquals((int) gs.world.bob.position.x, RunAchievement.ach1.getProgress());
			assertEquals((int) (gs.world.bob.playTime + 899.5f), MiscAchievement.ach5.getProgress());
		} while (!MiscAchievement.ach5.isDone());
		assertTrue(Settings.loadBoolean(Settings.ach15Key, false));
		assertTrue(gs.world.achievementManager.tracker.soundOn);
		assertEquals("Addictive", Assets.messageLabel.getText());
		assertEquals(ids(MiscAchievement.ach6), ids(gs.world.achievementManager.upcoming));
		boolean rested = false;
		// For up to 400 frames while the popup's sound flag stays on, the screen must not change;
		// rested records whether the green box ever sat within half a unit of y 350. Once the flag
		// is off, the box must be back above 551.
		for (int f = 0; f < 400 && gs.world.achievementManager.tracker.soundOn; f++) {
			assertSame("the player fell while the popup showed", gs, game.getScreen());
			Headless.play(game, gs);
			rested |= Math.abs(Assets.boxGreenGameplaySprite.getY() - 350) < 0.5f;
		}
		assertTrue(rested);
		assertFalse(gs.world.achievementManager.tracker.soundOn);
		assertTrue(Assets.boxGreenGameplaySprite.getY() > 551);
	}

	@Test
	public void theRunEndSavesEachCounterUnderItsKeySwapsThePanelRowAndPaysItsPoints() throws Exception {
		GameApp game = fresh();
		for (int i = 0; i < 10; i++) RunAchievement.values()[i].done = true;   // current: 31 "shoot 1000"
		CoinAchievement.ach1.done = true;                                        // current: 5 "die 10"
		Settings.saveBoolean(Settings.facebookLoginKey, true);                   // current 3 "login" completes
		Settings.saveInt(Settings.enemyShootKey, 7);
		Settings.saveInt(Settings.dieRecordKey, 3);
		Settings.saveInt(Settings.coinCollectsKey, 100);
		GameScreen gs = startRun(game);
		while (gs.state == 1) Headless.frames(game, 1);
		assertEquals(4, gs.state);
		assertEquals(4, Settings.loadInt(Settings.dieRecordKey, 0));
		assertEquals(7, Settings.loadInt(Settings.enemyShootKey, 0));
		boolean[] rowDone = (boolean[]) field(gs, "rowDone");
		// Only the login row in slot 2 completed, so it is flagged in rowDone and now holds
		// MiscAchievement.ach2; the 250 is paid into scoreTotal.
		assertEquals(ids(RunAchievement.ach11, CoinAchievement.ach2, MiscAchievement.ach2), ids(gs.world.achievementManager.achievements));
		assertTrue(rowDone[2]);
		assertEquals(250, gs.scoreTotal);
		// The swapped-row flag must still be set after 110 frames and cleared by frame 130.
		Headless.frames(game, 110);
		assertTrue(rowDone[2]);
		Headless.frames(game, 20);
		assertFalse(rowDone[2]);

		while (game.getScreen() == gs) Headless.frames(game, 1);
		assertTrue(game.getScreen() instanceof ResultsScreen);
		// The saved total is the seeded 100, plus the 250 points, plus the coins collected in the
		// run.
		assertEquals(100 + 250 + gs.world.bob.coinsCollected, Settings.loadInt(Settings.coinCollectsKey, 0));
	}

	@Test
	public void completedAchievementsLeaveTheMissionsForTheListAlsoAfterARestart() throws Exception {
		GameApp game = fresh();
		Settings.saveBoolean(Settings.facebookLoginKey, true);
		GameScreen gs = startRun(game);
		Headless.frames(game, 1);
		assertTrue(Settings.loadBoolean(Settings.ach3Key, false));
		while (game.getScreen() == gs) Headless.frames(game, 1);
		// Both passes must see the same thing: ach3Done is set, the list's completed items hold
		// only MiscAchievement.ach1, and the missions screen's world already shows
		// MiscAchievement.ach2 in the third slot.
		for (int restart = 0; restart < 2; restart++) {   // the results' menu button, then a restart
			game.setScreen(new MainMenuScreen(game));
			assertTrue(Settings.ach3Done);
			AchievementListScreen list = (AchievementListScreen) Headless.tap(game, cx(Assets.menuAchievementsSprite), cy(Assets.menuAchievementsSprite));
			assertEquals(ids(MiscAchievement.ach1), ids(list.completedItems));
			assertTrue(Headless.tap(game, cx(Assets.storeBackSprite), cy(Assets.storeBackSprite)) instanceof MainMenuScreen);
			MissionsScreen stats = (MissionsScreen) Headless.tap(game, cx(Assets.menuNewSprite), cy(Assets.menuNewSprite));
			GameWorld missions = (GameWorld) field(stats, "progressState");
			assertEquals(ids(RunAchievement.ach1, CoinAchievement.ach1, MiscAchievement.ach2), ids(missions.achievementManager.achievements));
		}
	}

	@Test
	public void completingHit50DoesNotSaveTheNoCoinsAchievement() {
		GameApp game = fresh();
		for (int i = 0; i < 4; i++) RunAchievement.values()[i].done = true;    // current: 13 "hit 50"
		Settings.saveInt(Settings.hitMaintainKey, 50);
		startRun(game);
		Headless.frames(game, 1);
		assertTrue(RunAchievement.ach5.isDone());
		assertTrue(Settings.loadBoolean(Settings.ach13Key, false));
		// The ach16 flag must stay false both in storage and after MainMenuScreen reloads
		// Settings.ach16Done.
		assertFalse(Settings.loadBoolean(Settings.ach16Key, false));
		game.setScreen(new MainMenuScreen(game));
		assertFalse(Settings.ach16Done);
	}

	@Test
	public void onlyTheExactCoinCountAnyAvatarAndTheHundredthDeathComplete() {
		GameApp game = fresh();
		for (int i = 0; i < 8; i++) CoinAchievement.values()[i].done = true;   // current: 26 "exactly 34 coins"
		for (int i = 0; i < 2; i++) MiscAchievement.values()[i].done = true;   // current: 9 "any avatar"
		// A seeded avatar count of 2 satisfies "any avatar", so ach3 completes on the first frame.
		Settings.saveInt(Settings.avtarBuyKey, 2);
		GameScreen gs = startRun(game);
		Headless.frames(game, 1);
		assertTrue(MiscAchievement.ach3.isDone());
		// Forcing 35 coins on every frame until the bike falls below y 0 or loses its health must
		// not complete "exactly 34"; setting 34 then completes it within one frame.
		while (gs.world.bob.position.y >= 0 && gs.world.bob.health > 0) {   // until the bike dies
			gs.world.bob.coinsCollected = 35;
			Headless.frames(game, 1);
		}
		assertFalse(CoinAchievement.ach9.isDone());
		gs.world.bob.coinsCollected = 34;
		Headless.frames(game, 1);
		assertTrue(CoinAchievement.ach9.isDone());
		while (game.getScreen() == gs) Headless.frames(game, 1);

		// Seeding 99 deaths means that this run's end reaches 100 and completes ach10.
		Settings.saveInt(Settings.dieRecordKey, 99);                            // current: 29 "die 100"
		gs = startRun(game);
		while (gs.state == 1) Headless.frames(game, 1);
		assertTrue(CoinAchievement.ach10.isDone());
	}

	/** A fresh game whose achievements are all open, as on a first start. */
	private static GameApp fresh() {
		GameApp game = Headless.newGame();
		new GameWorld(game);   // the achievement enums need a world when first touched
		// Enum constants keep their fields for the whole JVM, so every constant of all three enums
		// is cleared before each test.
		for (RunAchievement a : RunAchievement.values()) { a.done = a.active = false; a.progress = 0; }
		for (CoinAchievement a : CoinAchievement.values()) { a.done = a.active = false; a.progress = 0; }
		for (MiscAchievement a : MiscAchievement.values()) { a.done = a.active = false; a.progress = 0; }
		return game;
	}

	private static GameScreen startRun(GameApp game) {
		GameScreen gs = new GameScreen(game);
		game.setScreen(gs);
		return gs;
	}


	/**
	 * The ids are compared as ordered lists, so a test also fails when the order differs.
	 */
	private static ArrayList<Integer> ids(Achievement... list) {
		ArrayList<Integer> ids = new ArrayList<>();
		for (Achievement a : list) ids.add(a.getId());
		return ids;
	}

	private static ArrayList<Integer> ids(ArrayList<Achievement> list) {
		return ids(list.toArray(new Achievement[0]));
	}

	/**
	 * cx and cy give the centre of a sprite's atlas region (its offset plus half its size), which
	 * is where the taps land.
	 */
	private static float cx(AtlasSprite s) {
		return s.getAtlasRegion().offsetX + s.getRegionWidth() / 2f;
	}

	private static float cy(AtlasSprite s) {
		return s.getAtlasRegion().offsetY + s.getRegionHeight() / 2f;
	}

	/**
	 * getDeclaredField finds only fields declared on the object's own class, not on its
	 * superclasses.
	 */
	private static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}
}
