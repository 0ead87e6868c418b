package app.core;

import app.assets.MusicPlayer;

/**
 * One screen of the game. GameBase calls update and render every frame, updateMusic after them,
 * and pause, stopMusic, stopSounds and dispose on the screen it leaves. Every hook does nothing
 * unless a screen overrides it; dispose stays empty by default because screens return to parents
 * that were already left.
 */
public abstract class BaseScreen {
	public GameBase game;
	public MusicPlayer musicPlayer;

	public BaseScreen(GameBase game) {
		this.game = game;
	}

	public void update(float delta) {}
	public void render(float delta) {}
	public void show() {}
	public void hide() {}
	public void pause() {}
	public void resume() {}
	public void dispose() {}
	public void resize() {}
	public void exitGame() {}
	public void stopMusic() {}
	public void stopSounds() {}
	public void updateMusic() {}
	public void showMenu() {}
	public void goBack() {}
	public void onBack() {}
}
