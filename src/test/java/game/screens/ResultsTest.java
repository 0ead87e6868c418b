/*
 * Plays runs to their end in a headless game and checks the results screen. It checks the
 * distance, coins and best shown, the coins and best distance stored, a 500-coin bonus paid one
 * time, and where the screen's buttons lead. finish renders frames until the run gives way, and cx
 * and cy give the centre of a Rectangle or atlas sprite to tap.
 */
package game.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasSprite;
import com.badlogic.gdx.math.Rectangle;

import app.assets.Assets;
import app.assets.GameApp;
import app.core.Settings;
import app.gameplay.GameScreen;
import app.screens.AchievementListScreen;
import app.screens.MainMenuScreen;
import app.screens.UpgradeScreen;
import support.Headless;

public class ResultsTest {

	@Test
	public void resultsShowTheRunPayTheBonusOnceEverAndKeepTheBestAfterAShorterRun() {
		GameApp game = Headless.newGame();
		GameScreen run = new GameScreen(game);
		game.setScreen(run);
		while (run.world.bob.position.x < 150) Headless.play(game, run);
		ResultsScreen first = finish(game, run);
		// The best is the player's x cut to an int, so 153.7 gives 153.
		int best = (int) run.world.bob.position.x;
		assertEquals(best, first.currentDistance);
		assertEquals(run.world.bob.coinsCollected, first.coinsCollected);
		assertEquals(best, first.allTimeBest);
		assertEquals(best, Settings.loadInt(Settings.bestDistanceKey, 0));
		int coins = Settings.loadInt(Settings.coinCollectsKey, 0);
		assertEquals(run.world.bob.coinsCollected, coins);
		// Two frames on results add the 500 bonus to both the stored coins and Settings.
		Headless.frames(game, 2);
		assertEquals(coins + 500, Settings.loadInt(Settings.coinCollectsKey, 0));
		assertEquals(coins + 500, Settings.coins);

		// The right button starts the next run directly from results.
		run = (GameScreen) Headless.tap(game, cx(first.rightBounds), cy(first.rightBounds));
		ResultsScreen second = finish(game, run);
		// The 500 coins are paid once only, on the first results screen ever.
		int saved = Settings.loadInt(Settings.coinCollectsKey, 0);
		Headless.frames(game, 2);
		assertEquals(saved, Settings.loadInt(Settings.coinCollectsKey, 0));
		// Only the per-run distance falls, while allTimeBest and the stored best keep the first
		// run's value.
		assertTrue(second.currentDistance < best);
		assertEquals(best, second.allTimeBest);
		assertEquals(best, Settings.loadInt(Settings.bestDistanceKey, 0));
	}

	@Test
	public void theStoreAndAchievementButtonsComeBackToTheResultsAndTheLeftOneOpensTheMenu() {
		GameApp game = Headless.newGame();
		GameScreen run = new GameScreen(game);
		game.setScreen(run);
		ResultsScreen results = finish(game, run);
		Headless.frames(game, 1);
		int coins = Settings.loadInt(Settings.coinCollectsKey, 0);

		// The store and the achievements list each return to this same results instance by the
		// store's back sprite.
		assertTrue(Headless.tap(game, cx(results.menuBounds), cy(results.menuBounds)) instanceof UpgradeScreen);
		assertSame(results, Headless.tap(game, cx(Assets.storeBackSprite), cy(Assets.storeBackSprite)));
		assertTrue(Headless.tap(game, cx(results.shareBounds), cy(results.shareBounds)) instanceof AchievementListScreen);
		assertSame(results, Headless.tap(game, cx(Assets.storeBackSprite), cy(Assets.storeBackSprite)));
		Headless.frames(game, 1);
		// Visiting them pays no further bonus.
		assertEquals(coins, Settings.loadInt(Settings.coinCollectsKey, 0));
		// The left button opens a main menu, which is still current two frames later.
		assertTrue(Headless.tap(game, cx(results.leftBounds), cy(results.leftBounds)) instanceof MainMenuScreen);
		Headless.frames(game, 2);
		assertTrue(game.getScreen() instanceof MainMenuScreen);
	}

	private static ResultsScreen finish(GameApp game, GameScreen run) {
		while (game.getScreen() == run) Headless.frames(game, 1);
		return (ResultsScreen) game.getScreen();
	}


	private static float cx(Rectangle r) { return r.x + r.width / 2; }
	private static float cy(Rectangle r) { return r.y + r.height / 2; }
	/**
	 * An atlas sprite's centre is its region's offset plus half the region's size.
	 */
	private static float cx(AtlasSprite s) { return s.getAtlasRegion().offsetX + s.getRegionWidth() / 2f; }
	private static float cy(AtlasSprite s) { return s.getAtlasRegion().offsetY + s.getRegionHeight() / 2f; }
}
