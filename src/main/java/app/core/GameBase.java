/*
 * Forwards the application lifecycle to one current BaseScreen. create builds it through
 * createScreen, and each render frame calls update, render and updateMusic on it in that order.
 * pause, resume and render use screen without a null check, so create must run first. The
 * InputProcessor methods are left to subclasses.
 */
package app.core;

import app.assets.ConnectivityProbe;
import app.assets.GameApp;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import platform.Platform;

public abstract class GameBase implements ApplicationListener, InputProcessor {
	// Only one screen is visible at a time.
	// To change screen use setScreen( ) .
	BaseScreen screen;


	public Platform platform;
	public SpriteBatch batch;
	public ShapeRenderer shapeRenderer;

	/**
	 * Pauses, silences and disposes the old screen before swapping in the new one; nothing here
	 * resumes or shows the new screen.
	 */
	public final void setScreen(
		BaseScreen newScreen) {
		screen.pause();
		screen.stopMusic();
		screen.stopSounds();
		BaseScreen previous = screen;
		screen.dispose();
		screen = newScreen;

		if (GameApp.connectivityProbe != null) {
			ConnectivityProbe adsManager = GameApp.connectivityProbe;
			BaseScreen current = screen;
		}
	}

	public final BaseScreen getScreen() {
		return screen;
	}

	@Override
	public void create() {
		screen = createScreen();
	}

	public abstract BaseScreen createScreen();

	@Override
	public void resize(final int width, final int height) {

	}

	@Override
	public void pause() {
		screen.pause();
	}

	@Override
	public void resume() {
		screen.resume();
	}

	/**
	 * NOTE: Update & Draw in single loop
	 */
	@Override
	public void render() {
		screen.update(Gdx.graphics.getDeltaTime());
		screen.render(Gdx.graphics.getDeltaTime());
		screen.updateMusic();
	}

	/**
	 * batch and shapeRenderer are not assigned in this class, so a subclass must set both before
	 * dispose runs.
	 */
	@Override
	public void dispose() {
		BaseScreen screen = this.screen;
		screen.dispose();
		batch.dispose();
		shapeRenderer.dispose();
	}

}
