/*
 * Drives the menu screens of a headless game through Headless taps, drags, frames and BACK key
 * presses, then checks which screen results, what Settings holds, what the preferences store and
 * how the menu music plays. Each test starts from Headless.newGame. When a test leaves a screen
 * with BACK, it takes the returned main menu as the new current one, because back expects a fresh
 * instance each time. The two private tap helpers aim at the centre of a Rectangle or of an atlas
 * sprite's region, so the tests follow the screens' own bounds rather than fixed coordinates.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasSprite;
import com.badlogic.gdx.math.Rectangle;

import achievements.AchievementManager.Achievement;
import achievements.AchievementManager.CoinAchievement;
import achievements.AchievementManager.MiscAchievement;
import achievements.AchievementManager.RunAchievement;
import app.assets.Assets;
import app.assets.GameApp;
import app.core.BaseScreen;
import app.core.Settings;
import app.gameplay.GameScreen;
import app.power.GunManager.Gun;
import app.powerups.PowerUpPool.PowerUpType;
import game.screens.ResultsScreen;
import support.Headless;

/** The menus driven by taps at their buttons' places and by the BACK key. */
public class MenusTest {

	@Test
	public void mainMenuWritesDefaultsOnceLoadsSettingsPlaysMusicAndOpensEachScreen() {
		GameApp game = Headless.newGame();
		Preferences p = Gdx.app.getPreferences("ZoombieHighWayPref");
		// A new game has already stored its defaults: both flags true, the upgrade level 0 and the
		// music level 0.6. The fallbacks passed here (false and -1) differ from those values, so a
		// missing key makes the assertion fail.
		assertTrue(p.getBoolean(Settings.defaultNameKey, false));
		assertTrue(p.getBoolean(Settings.defaultSelectedKey, false));
		assertEquals(0, p.getInteger(Settings.leserUpgradeKey, -1));
		assertEquals(0.6f, p.getFloat(Settings.musicLevelKey, -1), 0);
		// Settings mirrors the stored values, and the menu music is already playing at the stored
		// 0.6.
		assertTrue(Settings.defaultSelected);
		assertEquals(0.6f, Settings.musicLevel, 0);
		assertTrue(Assets.menuMusic.isPlaying());
		assertEquals(0.6f, Assets.menuMusic.getVolume(), 0);

		MainMenuScreen menu = (MainMenuScreen) game.getScreen();
		// A tap at (100, 400), away from every button, keeps the same menu.
		assertSame(menu, Headless.tap(game, 100, 400));
		// BACK on the main menu keeps the screen but stops the menu music.
		Headless.input.key(Keys.BACK);
		assertSame(menu, game.getScreen());
		assertFalse(Assets.menuMusic.isPlaying());

		// Each button opens its screen, and BACK from that screen yields a new main menu whose
		// bounds the next line reads.
		assertSame(MissionsScreen.class, tap(game, menu.missionsBounds).getClass());
		menu = back(game);
		assertSame(OptionsScreen.class, tap(game, menu.optionsBounds).getClass());
		menu = back(game);
		assertSame(HelpScreen.class, tap(game, menu.helpBounds).getClass());
		menu = back(game);
		assertSame(AchievementListScreen.class, tap(game, menu.achievementsBounds).getClass());
		menu = back(game);
		assertSame(UpgradeScreen.class, tap(game, menu.storeBounds).getClass());
		// Stored levels, as the store saves them, are applied by the next menu; the defaults stay written once.
		Settings.saveInt(Settings.leserUpgradeKey, 2);
		Settings.saveInt(Settings.chainSawUpgradeKey, 1);
		// Leaving the store builds a new menu, which reads the stored levels: leser level 2 gives
		// 20 rounds and saw level 1 gives a duration of 12, while the droid gun, with no level
		// written in this test, has 10 rounds.
		assertSame(MainMenuScreen.class, tap(game, Assets.storeBackSprite).getClass());
		assertEquals(2, Settings.leserLevel);
		assertEquals(20, Gun.hasLeser.getRounds());
		assertEquals(12, PowerUpType.sawIcon.getDuration());
		assertEquals(10, Gun.hasDroidGun.getRounds());
	}

	@Test
	public void optionsSwitchesAndLevelAreSavedAndReloadedByTheNextMenu() {
		GameApp game = Headless.newGame();
		// The tap that opens options, held on the settings button's top row (the slider's row), leaves the level.
		Rectangle b = ((MainMenuScreen) game.getScreen()).optionsBounds;
		// A drag from a point to the same point in three steps acts as a press held still. It
		// opens options without moving the level, which stays 0.6 both in Settings and in the
		// preferences.
		Headless.drag(game, 450, b.y + b.height, 450, b.y + b.height, 3);
		assertEquals(0.6f, Settings.musicLevel, 0);
		assertEquals(0.6f, Settings.loadFloat(Settings.musicLevelKey, 0), 0);
		OptionsScreen o = (OptionsScreen) game.getScreen();
		// Tapping the music switch keeps the screen, stores music off and mutes the menu music to
		// volume 0.
		assertSame(o, tap(game, o.musicBounds));
		assertFalse(Settings.loadBoolean(Settings.musicKey, true));
		assertEquals(0, Assets.menuMusic.getVolume(), 0);
		// One tap each turns sfx off and vibration on in the preferences.
		tap(game, o.sfxBounds);
		tap(game, o.vibrationBounds);
		assertFalse(Settings.loadBoolean(Settings.sfxKey, true));
		assertTrue(Settings.loadBoolean(Settings.vibrationKey, false));
		Rectangle s = o.sliderBounds;
		// A tap a quarter of the way along the slider stores a level of about 0.25, within 0.01.
		Headless.tap(game, s.x + s.width / 4, s.y + s.height / 2);
		assertEquals(0.25f, Settings.loadFloat(Settings.musicLevelKey, 0), 0.01f);
		// Turning music back on plays the menu music at the new 0.25 level, not the old 0.6. The
		// next tap turns it off again, so the preferences hold false.
		tap(game, o.musicBounds);
		assertTrue(Settings.loadBoolean(Settings.musicKey, false));
		assertTrue(Assets.menuMusic.isPlaying());
		assertEquals(0.25f, Assets.menuMusic.getVolume(), 0.01f);
		tap(game, o.musicBounds);

		// The next menu takes every value from the preferences, not from what Settings holds.
		Settings.musicEnabled = Settings.sfxEnabled = true;
		Settings.vibrationEnabled = false;
		Settings.musicLevel = 0.9f;
		assertSame(MainMenuScreen.class, tap(game, o.backBounds).getClass());
		assertFalse(Settings.musicEnabled);
		assertFalse(Settings.sfxEnabled);
		assertTrue(Settings.vibrationEnabled);
		assertEquals(0.25f, Settings.musicLevel, 0.01f);
		assertFalse(Assets.menuMusic.isPlaying());

		// Options opened from the new menu also leave by BACK to yet another main menu.
		tap(game, ((MainMenuScreen) game.getScreen()).optionsBounds);
		back(game);
	}

	@Test
	public void helpPagesStepByArrowsPanByDragAndTheLeftArrowFromThe4thPageGoesToThe3rd() {
		GameApp game = Headless.newGame();
		HelpScreen h = (HelpScreen) tap(game, ((MainMenuScreen) game.getScreen()).helpBounds);
		// The right arrow moves one page of 800 px. The 300 frames let the scroll position reach
		// the target, within 1 px.
		tap(game, h.rightArrowArea);
		Headless.frames(game, 300);
		assertEquals(1, h.currentPage);
		assertEquals(-800, h.scrollPosition.x, 1);
		// Two left taps from page 1 reach page 0 and stop there, so the second tap changes
		// nothing.
		tap(game, h.leftArrowArea);
		tap(game, h.leftArrowArea);
		assertEquals(0, h.currentPage);
		assertEquals(0, h.scrollTarget.x, 0);

		// Ten steps of 55 px to the left: the first only arms the pan, the other nine move 5 x 55 each.
		Headless.drag(game, 700, 300, 150, 300, 10);
		// Panning leaves the target at -2475, which lies between page multiples, and the page
		// becomes 3.
		assertEquals(-2475, h.scrollTarget.x, 0);
		assertEquals(3, h.currentPage);
		Headless.frames(game, 300);
		assertEquals(-2475, h.scrollPosition.x, 1);
		// From page 3 the left arrow snaps the target to page 2's multiple, 2 x -800 = -1600,
		// rather than stepping 800 from -2475.
		tap(game, h.leftArrowArea);
		assertEquals(2, h.currentPage);
		assertEquals(-1600, h.scrollTarget.x, 0);
		// Two right taps from page 2 stop at page 3, with target 3 x -800 = -2400, so the second
		// tap is ignored.
		tap(game, h.rightArrowArea);
		tap(game, h.rightArrowArea);
		assertEquals(3, h.currentPage);
		assertEquals(-2400, h.scrollTarget.x, 0);

		// The back area returns to a main menu, and help reopened from that menu also leaves by
		// BACK.
		assertSame(MainMenuScreen.class, tap(game, h.backArea).getClass());
		tap(game, ((MainMenuScreen) game.getScreen()).helpBounds);
		back(game);
	}

	@Test
	public void missionsListTheCurrentAchievementsAndNextStartsARun() {
		GameApp game = Headless.newGame();
		MissionsScreen s = (MissionsScreen) tap(game, ((MainMenuScreen) game.getScreen()).missionsBounds);
		// The list is read after two frames: one achievement of each kind, in Run, Coin, Misc
		// order, and none done.
		Headless.frames(game, 2);
		ArrayList<Achievement> list = s.progressState.achievementManager.achievements;
		assertEquals(3, list.size());
		assertTrue(list.get(0) instanceof RunAchievement);
		assertTrue(list.get(1) instanceof CoinAchievement);
		assertTrue(list.get(2) instanceof MiscAchievement);
		for (Achievement a : list) assertFalse(a.isDone());
		// A tap away from the buttons keeps the missions screen.
		assertSame(s, Headless.tap(game, 100, 400));
		back(game);
		s = (MissionsScreen) tap(game, ((MainMenuScreen) game.getScreen()).missionsBounds);
		// From a freshly opened missions screen, the store's next sprite starts a run.
		assertSame(GameScreen.class, tap(game, Assets.storeNextSprite).getClass());
	}

	@Test
	public void achievementsListShowsNothingCompletedThenTheDoneOnesScrollsAndCloses() {
		GameApp game = Headless.newGame();
		AchievementListScreen a = (AchievementListScreen) tap(game, ((MainMenuScreen) game.getScreen()).achievementsBounds);
		// With nothing completed the list is empty, and 30 frames of rendering it pass before
		// BACK.
		assertTrue(a.completedItems.isEmpty());
		Headless.frames(game, 30);
		back(game);

		MiscAchievement.ach2.complete();
		CoinAchievement.ach1.complete();
		RunAchievement.ach1.complete();
		MiscAchievement.ach3.complete();
		// Although they were completed out of order, they are listed Run, Coin, then the two misc
		// ones, ach2 and ach3.
		a = (AchievementListScreen) tap(game, ((MainMenuScreen) game.getScreen()).achievementsBounds);
		assertEquals(Arrays.asList(RunAchievement.ach1, CoinAchievement.ach1, MiscAchievement.ach2,
				MiscAchievement.ach3), a.completedItems);
		// Five 30 px steps up: the first arms the pan, the other four scroll the list up by 2 x 30 each.
		Headless.drag(game, 400, 150, 400, 300, 5);
		// Four moving steps of 2 x 30 give a target of 4 x 60 = 240, and 200 frames bring the
		// position there within 1 px.
		assertEquals(240, a.scrollTarget.y, 0);
		Headless.frames(game, 200);
		assertEquals(240, a.scrollPosition.y, 1);
		assertSame(MainMenuScreen.class, tap(game, a.closeArea).getClass());
	}

	@Test
	public void aRunStopsTheMenuMusicPlaysItsOwnUntilLeftAndTheResultsTakeTheInput() {
		GameApp game = Headless.newGame();
		// The store keeps the menu music playing. Its next sprite starts the run, which stops that
		// music and plays the level's own.
		tap(game, ((MainMenuScreen) game.getScreen()).storeBounds);
		Headless.frames(game, 2);
		assertTrue(Assets.menuMusic.isPlaying());
		GameScreen run = (GameScreen) tap(game, Assets.storeNextSprite);
		Headless.frames(game, 2);
		assertFalse(Assets.menuMusic.isPlaying());
		assertTrue(run.world.level.currentMusic.isPlaying());

		// Frames run one at a time until the run hands over to another screen. The cap of 30000
		// keeps a run that never ends from hanging the test.
		for (int i = 0; i < 30000 && game.getScreen() == run; i++) Headless.frames(game, 1);
		BaseScreen results = game.getScreen();
		assertSame(ResultsScreen.class, results.getClass());
		// On results the level music and the bike sound are stopped, and the game itself is the
		// input processor again.
		assertFalse(run.world.level.currentMusic.isPlaying());
		assertFalse(Assets.bikeMovingMusic.isPlaying());
		assertSame(game, Gdx.input.getInputProcessor());
		// BACK and a touch on the dead run's pause-menu restart no longer reach the run.
		Headless.input.key(Keys.BACK);
		Rectangle r = run.restartButton;
		// The restart rectangle is y-up, and 480 - r.y - r.height / 2 turns its centre into a
		// y-down touch row. For example, r.y 100 and height 40 give 360.
		Gdx.input.getInputProcessor().touchDown((int) (r.x + r.width / 2), (int) (480 - r.y - r.height / 2), 0, 0);
		// The dead run's state does not become 3, and the results screen stays current.
		assertTrue(run.state != 3);
		assertSame(results, game.getScreen());
	}

	/**
	 * Taps the centre of r: the rectangle (10, 20, 100, 40) is tapped at (60, 40).
	 */
	private static BaseScreen tap(GameApp game, Rectangle r) {
		return Headless.tap(game, r.x + r.width / 2, r.y + r.height / 2);
	}

	/**
	 * The atlas region's offsets give the sprite's corner, and half the region's size is added to
	 * reach its centre.
	 */
	private static BaseScreen tap(GameApp game, AtlasSprite s) {
		return Headless.tap(game, s.getAtlasRegion().offsetX + s.getRegionWidth() / 2f,
				s.getAtlasRegion().offsetY + s.getRegionHeight() / 2f);
	}

	/** BACK on the current screen, which must lead to a new main menu. */
	private static MainMenuScreen back(GameApp game) {
		// One frame is rendered before the check. The cast throws ClassCastException if BACK led
		// anywhere but a main menu.
		BaseScreen from = game.getScreen();
		Headless.input.key(Keys.BACK);
		Headless.frames(game, 1);
		assertNotSame(from, game.getScreen());
		return (MainMenuScreen) game.getScreen();
	}
}
