/*
 * Checks that a fresh headless game finishes loading and opens MainMenuScreen, with sample atlas,
 * font, music and sprite assets no longer null.
 */
package app.gameplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import app.assets.Assets;
import app.assets.GameApp;
import app.screens.MainMenuScreen;
import support.Headless;

public class LoadingTest {
	@Test
	public void loadingScreenLoadsEverythingThenOpensTheMenu() {
		GameApp game = Headless.newGame();
		assertEquals(MainMenuScreen.class, game.getScreen().getClass());
		assertNotNull(Assets.bgAtlas);
		assertNotNull(Assets.coinStoreFont);
		assertNotNull(Assets.menuMusic);
		assertNotNull(Assets.menuNewSprite);
	}
}
