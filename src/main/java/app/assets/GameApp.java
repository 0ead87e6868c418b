/*
 * Boots the libGDX application: create registers the sprite tween accessor, builds the shared
 * SpriteBatch and ShapeRenderer, routes input to this object with the back key caught, then hands
 * over to the base class. The first screen is a LoadingScreen drawing with that batch.
 */
package app.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import aurelienribon.tweenengine.Tween;
import app.core.BaseScreen;
import app.core.GameBase;
import app.gameplay.LoadingScreen;

/**
 * Stores the connectivity probe in a static field, so each new GameApp overwrites it for every reader.
 */
public final class GameApp extends GameBase {
	public static ConnectivityProbe connectivityProbe;
	public GameApp(ConnectivityProbe probe) {
		GameApp.connectivityProbe = probe;
	}
	
	@Override
    public final void create() {
		
		// Must come before any Sprite tween, or the Tween Engine has no accessor for Sprite
		// targets.
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
			
		batch = new SpriteBatch();	
		shapeRenderer = new ShapeRenderer();
		
		Gdx.input.setInputProcessor(this);
		Gdx.input.setCatchBackKey(true);
		
		super.create();
	}

	@Override
	public final BaseScreen createScreen() {
		return new LoadingScreen(this, batch);
	}
	

	@Override
	public final boolean keyDown(int k) {
		// Back pauses the current screen; returning false still reports the event as unhandled.
		if(k == Keys.BACK) {
			getScreen().pause();
		}
		return false;
	}

	@Override
	public final boolean keyUp(int k) {return false;}
	@Override
	public final boolean keyTyped(char c) {return false;}
	@Override
	public final boolean touchDown(int x, int y, int p, int b) {return false;}
	@Override
	public final boolean touchUp(int x, int y, int p, int b) {return false;}
	@Override
	public final boolean touchDragged(int x, int y, int p) {return false;}
	@Override
	public final boolean mouseMoved(int x, int y) {return false;}
	@Override
	public final boolean scrolled(float ax, float ay) {return false;}
}
