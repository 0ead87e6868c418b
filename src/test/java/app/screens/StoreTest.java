/*
 * Drives the store screen in a headless game. Helpers open the store from the main menu with a
 * chosen coin count, tap the centres of its bounds, and step its item carousel with the right
 * arrow. Each test then checks the items shown, the coins left in Settings and in the preferences,
 * and each item's unlocked, selected and level state, both in Shop's enums and in the stored keys.
 * Some tests go on into a run started from the store to check that the run uses what was bought.
 * Others reload from a new main menu or return to the results screen.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Rectangle;

import app.assets.Assets;
import app.assets.GameApp;
import app.core.BaseScreen;
import app.core.Settings;
import app.core.Shop;
import app.gameplay.GameScreen;
import app.power.GunManager;
import app.powerups.PowerUpPool.PowerUpType;
import game.screens.ResultsScreen;
import support.Headless;

/**
 * The store (UpgradeScreen) driven by taps. Shop's enums keep their state for the whole JVM, so
 * every test buys items no other test touches.
 */
public class StoreTest {

	/**
	 * The preferences file the tests read stored keys from.
	 */
	private static Preferences prefs() {
		return Gdx.app.getPreferences("ZoombieHighWayPref");
	}

	private static BaseScreen tap(GameApp game, Rectangle r) {
		return Headless.tap(game, r.x + r.width / 2, r.y + r.height / 2);
	}

	/** Main menu -> store, as the menu's tap area does it; then the store's coins are set. */
	private static UpgradeScreen openStore(GameApp game, int coins) {
		UpgradeScreen store = (UpgradeScreen) tap(game, ((MainMenuScreen) game.getScreen()).storeBounds);
		// Set after the tap that opens the store, so each test starts buying from exactly this
		// count.
		Settings.coins = coins;
		return store;
	}

	/** Taps the carousel's right arrow n times, each time letting the 0.3 s slide finish. */
	private static void next(GameApp game, int n) {
		// The right arrow sits at the region's offsets shifted by (666, 220), and each tap aims at
		// the centre of that spot.
		AtlasRegion a = Assets.storeArrowSprite.getAtlasRegion();
		for (int i = 0; i < n; i++) {
			Headless.tap(game, a.offsetX + 666 + a.getRegionWidth() / 2f, a.offsetY + 220 + a.getRegionHeight() / 2f);
			// Twenty frames pass between taps, because a tap made while a slide is running is
			// ignored.
			Headless.frames(game, 20);
		}
	}

	@Test
	public void tabsShowTheirListsAndArrowsAndFlingSlideOneItemOnceTheSlideEnds() {
		GameApp game = Headless.newGame();
		// Each tab fills items with its own Shop type: Background, Bike, PowerUp and Weapon in tab
		// order.
		UpgradeScreen store = openStore(game, 0);
		assertTrue(store.items[0] instanceof Shop.Background);
		tap(game, store.secondTabBounds);
		assertTrue(store.items[0] instanceof Shop.Bike);
		tap(game, store.thirdTabBounds);
		assertTrue(store.items[0] instanceof Shop.PowerUp);
		tap(game, store.fourthTabBounds);
		assertTrue(store.items[0] instanceof Shop.Weapon);
		// The sprite of items[0] tracks the strip, which starts at x 0 and moves one sprite width
		// per slide.
		Sprite strip = store.items[0].getSprite();
		float width = strip.getWidth();
		assertEquals(0, strip.getX(), 0.01f);

		// A second tap while the slide runs is ignored: the strip moves one item only.
		AtlasRegion a = Assets.storeArrowSprite.getAtlasRegion();
		// A tap 5 px inside the arrow's left edge. Three frames later the strip is part-way,
		// strictly between 0 and -width.
		Headless.tap(game, a.offsetX + 666 + 5, a.offsetY + 230);
		Headless.frames(game, 3);
		assertTrue(strip.getX() < 0 && strip.getX() > -width);
		// This second tap lands mid-slide, so after 30 more frames the strip has moved only one
		// width.
		Headless.tap(game, a.offsetX + 666 + 5, a.offsetY + 230);
		Headless.frames(game, 30);
		assertEquals(-width, strip.getX(), 0.01f);
		next(game, 1);
		assertEquals(-2 * width, strip.getX(), 0.01f);
		// The flipped arrow sits at offset x + 220 and brings the strip back one width, from -2 x
		// width to -width.
		AtlasRegion l = Assets.storeArrowFlippedSprite.getAtlasRegion();
		Headless.tap(game, l.offsetX + 220 + 5, l.offsetY + 230);
		Headless.frames(game, 20);
		assertEquals(-width, strip.getX(), 0.01f);

		// A fling to the left shows the next item. Headless touches carry no time, so this one
		// goes straight to the installed processor with time stamps.
		InputProcessor p = Gdx.input.getInputProcessor();
		// The clock is held in an array so that the anonymous MockInput can read it while the loop
		// advances it.
		long[] now = {1};
		Gdx.input = new MockInput() {
			@Override public long getCurrentEventTime() { return now[0]; }
		};
		p.touchDown(600, 200, 0, 0);
		// Five drags of 50 px take the touch from 600 to 350, each 10 ms (10,000,000 ns) after the
		// last. With the release, that covers 250 px in 60 ms.
		for (int x = 550; x >= 350; x -= 50) {
			now[0] += 10_000_000L;
			p.touchDragged(x, 200, 0);
		}
		now[0] += 10_000_000L;
		p.touchUp(350, 200, 0, 0);
		// Gdx.input is put back to the shared mock before rendering, so later taps go through
		// Headless again.
		Gdx.input = Headless.input;
		Headless.frames(game, 20);
		// The fling moves the strip one item, from -width to -2 x width.
		assertEquals(-2 * width, strip.getX(), 0.01f);
	}

	@Test
	public void buyingTakesThePriceUnlocksSavesAndCountsGunAndCharacterBuys() {
		GameApp game = Headless.newGame();
		UpgradeScreen store = openStore(game, 3000);

		tap(game, store.buyButtonBounds); // bikes tab, first item: Dragon fire, 1000
		assertTrue(Shop.Background.BG1.isUnlocked());
		// 3000 - 1000 = 2000 is both held in Settings and written to the coins key.
		assertEquals(2000, Settings.coins);
		assertEquals(2000, prefs().getInteger(Settings.coinCollectsKey));
		assertTrue(prefs().getBoolean(Settings.bikeRedKey));

		tap(game, store.secondTabBounds);
		next(game, 3); // Batboy, 500
		tap(game, store.buyButtonBounds);
		// After 500 more, 1500 coins remain. The character buy is counted once, and the name-count
		// key holds 3.
		assertTrue(Shop.Bike.Batman.isUnlocked());
		assertEquals(1500, prefs().getInteger(Settings.coinCollectsKey));
		assertTrue(prefs().getBoolean(Settings.batmanKey));
		assertEquals(1, prefs().getInteger(Settings.avtarBuyKey));
		assertEquals(3, prefs().getInteger(Settings.avtarBuyNameCountKey));

		tap(game, store.fourthTabBounds);
		next(game, 1); // Droid, 500
		tap(game, store.buyButtonBounds);
		// Droid costs 500, which leaves 1000. It unlocks at level 1 and counts as one gun buy.
		assertTrue(Shop.Weapon.Droid.isUnlocked());
		assertEquals(1, Shop.Weapon.Droid.getLevel());
		assertEquals(1000, Settings.coins);
		assertEquals(1000, prefs().getInteger(Settings.coinCollectsKey));
		assertTrue(prefs().getBoolean(Settings.droidKey));
		assertEquals(1, prefs().getInteger(Settings.droidUpgradeKey));
		assertEquals(1, prefs().getInteger(Settings.gunBuyKey));
	}

	@Test
	public void tooFewCoinsBuyAndUpgradeNothing() {
		GameApp game = Headless.newGame();
		// 749 covers the 500 buy but leaves 249, one short of the 250 upgrade.
		UpgradeScreen store = openStore(game, 749);
		tap(game, store.fourthTabBounds);
		next(game, 3); // Energy gun: 500, next level 250
		tap(game, store.buyButtonBounds);
		assertEquals(249, Settings.coins);

		// The info button upgrades, but with 249 coins it changes neither the level, the coins nor
		// the stored level 1.
		tap(game, store.infoButtonBounds);
		assertEquals(1, Shop.Weapon.Energy.getLevel());
		assertEquals(249, Settings.coins);
		assertEquals(1, prefs().getInteger(Settings.energyUpgradeKey));

		tap(game, store.firstTabBounds);
		next(game, 3); // Monster gtx, 4000
		// At 4000 against 249 coins, nothing is unlocked, selected, spent or stored.
		tap(game, store.buyButtonBounds);
		assertFalse(Shop.Background.BG4.isUnlocked());
		assertFalse(Shop.Background.BG4.isSelected());
		assertEquals(249, Settings.coins);
		assertEquals(249, prefs().getInteger(Settings.coinCollectsKey));
		assertFalse(prefs().getBoolean(Settings.bikeBlackKey));
		assertFalse(prefs().getBoolean(Settings.bikeBlackSelectedKey));
	}

	@Test
	public void equippingMakesTheOnlySelectionAndTheNextRunUsesIt() {
		GameApp game = Headless.newGame();
		UpgradeScreen store = openStore(game, 5000);
		// The prices noted in this test sum to 3000 + 1500 + 500 = 5000, exactly the starting
		// coins.
		next(game, 2); // Kruiser, 3000
		tap(game, store.buyButtonBounds);
		// On each item the first buy tap purchases and the second equips.
		tap(game, store.buyButtonBounds);
		tap(game, store.secondTabBounds);
		next(game, 1); // Tanya, 1500
		tap(game, store.buyButtonBounds);
		tap(game, store.buyButtonBounds);
		tap(game, store.fourthTabBounds); // Lesser, 500
		tap(game, store.buyButtonBounds);
		tap(game, store.buyButtonBounds);

		assertTrue(Shop.Background.BG3.isSelected() && Shop.Bike.Girl.isSelected() && Shop.Weapon.Leser.isSelected());
		// Equipping replaces the previous choice in each group, so the default character and every
		// other bike's selected flag are false.
		assertFalse(Shop.Bike.Default.isSelected());
		assertTrue(prefs().getBoolean(Settings.bikeBlueSelectedKey));
		assertFalse(prefs().getBoolean(Settings.bikeRedSelectedKey) || prefs().getBoolean(Settings.bikeYellowSelectedKey)
				|| prefs().getBoolean(Settings.bikeBlackSelectedKey));
		assertTrue(prefs().getBoolean(Settings.girlSelectedKey));
		assertFalse(prefs().getBoolean(Settings.defaultSelectedKey));
		assertTrue(prefs().getBoolean(Settings.leserSelectedKey));

		// menuButtonBounds starts the run. After two frames the run uses the equipped gun with 15
		// rounds, and both the blue bike sprite and the girl rider's first frame are centred on
		// the player's x.
		GameScreen run = (GameScreen) tap(game, store.menuButtonBounds);
		Headless.frames(game, 2);
		assertSame(GunManager.Gun.hasLeser, run.world.bob.gun);
		assertEquals(15, run.world.gunRounds);
		float x = run.world.bob.position.x;
		assertEquals(x, Assets.blueBikeSprite.getX() + Assets.blueBikeSprite.getWidth() / 2, 0.001f);
		Sprite rider = (Sprite) Assets.girlAnim.getFrame(0);
		assertEquals(x, rider.getX() + rider.getWidth() / 2, 0.001f);
	}

	@Test
	public void upgradesGoToLevelThreeAtTheNextPriceAndTheNextRunUsesThem() {
		GameApp game = Headless.newGame();
		UpgradeScreen store = openStore(game, 5000);
		tap(game, store.fourthTabBounds);
		next(game, 2); // Paint gun: 500, then 250 and 500
		tap(game, store.buyButtonBounds);
		// The info tap upgrades: 4500 - 250 = 4250, at level 2.
		tap(game, store.infoButtonBounds);
		assertEquals(2, Shop.Weapon.PaintBall.getLevel());
		assertEquals(4250, Settings.coins);
		// The second info tap costs 500 and reaches level 3 at 3750. The third finds a next price
		// of 0 and changes nothing.
		tap(game, store.infoButtonBounds);
		tap(game, store.infoButtonBounds);
		assertEquals(3, Shop.Weapon.PaintBall.getLevel());
		assertEquals(0, Shop.Weapon.PaintBall.getNextPrice());
		assertEquals(3750, Settings.coins);
		assertEquals(3, prefs().getInteger(Settings.paintUpgradeKey));

		tap(game, store.thirdTabBounds); // Thunder: 500, then 750 and 1000
		// The first tap buys for 500 and the next two upgrade for 750 and 1000. That totals 2250,
		// so 3750 - 2250 = 1500 remain, and the fourth tap, at level 3, spends nothing.
		for (int i = 0; i < 4; i++) tap(game, store.buyButtonBounds);
		assertEquals(3, Shop.PowerUp.Cloud.getLevel());
		assertEquals(0, Shop.PowerUp.Cloud.getNextPrice());
		assertEquals(1500, Settings.coins);
		assertEquals(1500, prefs().getInteger(Settings.coinCollectsKey));
		assertEquals(3, prefs().getInteger(Settings.cloudUpgradeKey));

		// A run reads the levels back from the keys the store wrote.
		assertTrue(tap(game, store.menuButtonBounds) instanceof GameScreen);
		// At level 3, cloudIcon's duration is 16 and hasPaintGun has 25 rounds.
		assertEquals(16, PowerUpType.cloudIcon.getDuration());
		assertEquals(25, GunManager.Gun.hasPaintGun.getRounds());
	}

	@Test
	public void nextStartsARunAndBackReturnsToTheMainMenu() {
		GameApp game = Headless.newGame();
		UpgradeScreen store = openStore(game, 0);
		// Back leads to a main menu, and a store opened again from that menu starts a run from
		// menuButtonBounds.
		assertTrue(tap(game, store.backButtonBounds) instanceof MainMenuScreen);
		store = openStore(game, 0);
		assertTrue(tap(game, store.menuButtonBounds) instanceof GameScreen);
	}

	@Test
	public void afterARunTheStoreSpendsTheRunsCoinsAndBackReturnsToTheResults() {
		GameApp game = Headless.newGame();
		// 700 coins are stored before the run, and the run's score and its 37 picked-up coins are
		// added when it ends.
		Settings.saveInt(Settings.coinCollectsKey, 700);
		GameScreen run = (GameScreen) tap(game, openStore(game, 0).menuButtonBounds);
		Headless.frames(game, 2);
		run.world.bob.coinsCollected = 37; // coins picked up during the run
		// The game is rendered directly, for at most 3600 frames, until the run gives way to
		// results.
		for (int i = 0; i < 3600 && game.getScreen() == run; i++) game.render();
		ResultsScreen results = (ResultsScreen) game.getScreen();
		int saved = prefs().getInteger(Settings.coinCollectsKey);
		assertEquals(700 + run.scoreTotal + 37, saved);
		assertEquals(saved, Settings.coins);
		// One frame lets the results screen add its 500 bonus to both the stored and the held
		// coins.
		Headless.frames(game, 1); // the results screen's +500
		saved += 500;
		assertEquals(saved, prefs().getInteger(Settings.coinCollectsKey));
		assertEquals(saved, Settings.coins);

		AtlasRegion s = Assets.fbStoreButtonSprite.getAtlasRegion();
		// The results screen's store button is tapped at its region's centre.
		UpgradeScreen store = (UpgradeScreen) Headless.tap(game, s.offsetX + s.getRegionWidth() / 2f, s.offsetY + s.getRegionHeight() / 2f);
		tap(game, store.thirdTabBounds);
		next(game, 1); // Punch, 500
		tap(game, store.buyButtonBounds);
		// Punch costs 500 out of the run's total. Its level key becomes 1 and the hit key stays 0.
		assertEquals(saved - 500, Settings.coins);
		assertEquals(saved - 500, prefs().getInteger(Settings.coinCollectsKey));
		assertEquals(1, prefs().getInteger(Settings.punchUpgradeKey));
		assertEquals(0, prefs().getInteger(Settings.punchObstacleHitKey));

		// Back from this store returns the same results instance, not a main menu.
		assertSame(results, tap(game, store.backButtonBounds));
		AtlasRegion n = Assets.fbAchievementsButtonSprite.getAtlasRegion();
		// The next button sits at x 510 and 165 px below the achievements button's region. It
		// starts a run with punchIcon's duration 12 and spends no coins.
		assertTrue(Headless.tap(game, 510 + Assets.fbNextSprite.getRegionWidth() / 2f, n.offsetY - 165 + Assets.fbNextSprite.getRegionHeight() / 2f) instanceof GameScreen);
		assertEquals(12, PowerUpType.punchIcon.getDuration());
		assertEquals(saved - 500, Settings.coins);
	}

	@Test
	public void aNewMainMenuRestoresCoinsOwnedEquippedAndLevels() {
		GameApp game = Headless.newGame();
		// The prices noted in this test, 2000 + 2500 + 500 + 750 = 5750, leave 6000 - 5750 = 250
		// coins.
		UpgradeScreen store = openStore(game, 6000);
		next(game, 1); // Knight hawk, 2000
		tap(game, store.buyButtonBounds);
		tap(game, store.buyButtonBounds);
		tap(game, store.secondTabBounds);
		next(game, 4); // Heller, 2500
		tap(game, store.buyButtonBounds);
		tap(game, store.buyButtonBounds);
		tap(game, store.thirdTabBounds);
		next(game, 2); // Emp. Wave, 500 then 750
		tap(game, store.buyButtonBounds);
		tap(game, store.buyButtonBounds);
		tap(game, store.backButtonBounds);

		// What a fresh process holds before the menu loads.
		Settings.coins = 0;
		Settings.bg2Unlocked = Settings.bg2Selected = Settings.ghostRiderUnlocked = Settings.ghostRiderSelected = false;
		Settings.defaultSelected = true;
		Settings.radioWaveUnlocked = false;
		Settings.radioWaveLevel = 0;
		Settings.avtarBuyCount = 0;
		// The duration is recomputed from level 0, so only the menu's reload can bring it back to
		// 14.
		PowerUpType.radioWaveIcon.setLevel(0);
		PowerUpType.radioWaveIcon.computeDuration();

		// The new menu restores every value from the preferences: 250 coins, the bg2 and
		// ghostRider flags, default no longer selected, radioWave at level 2 with duration 14, and
		// one character buy.
		game.setScreen(new MainMenuScreen(game));
		assertEquals(250, Settings.coins);
		assertTrue(Settings.bg2Unlocked && Settings.bg2Selected);
		assertTrue(Settings.ghostRiderUnlocked && Settings.ghostRiderSelected);
		assertFalse(Settings.defaultSelected);
		assertTrue(Settings.radioWaveUnlocked);
		assertEquals(2, Settings.radioWaveLevel);
		assertEquals(14, PowerUpType.radioWaveIcon.getDuration());
		assertEquals(1, Settings.avtarBuyCount);
	}
}
