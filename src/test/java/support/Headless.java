/*
 * Replaces libGDX's device services with fakes so the game can run inside tests. newGame starts a
 * HeadlessApplication once, then on each call installs a fixed 800x480 screen, a GL20 proxy, the
 * shared Touch and recording Audio. It then wipes the preferences and renders until the loading
 * screen is gone. tap, drag and play advance the game by calling render() directly, and Touch
 * passes each press, move and release to whatever processor the game has registered.
 */
package support;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.nio.file.Files;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;

import app.assets.Assets;
import app.assets.GameApp;
import app.game.PlatformBuilder;
import app.gameplay.GameScreen;
import app.core.BaseScreen;

/**
 * Test-side stand-ins for the device: an 800x480 screen whose GL20 accepts every call, a touch
 * screen the tests press, and music that remembers whether it plays. The game itself runs
 * unchanged on the test thread, one render() per frame.
 */
public final class Headless {
	/**
	 * Shared by every game, so newGame clears its processor before a new game is created.
	 */
	public static final Touch input = new Touch();
	/**
	 * Static, so the headless application is created once per loaded class, however many games are
	 * started.
	 */
	static boolean started;

	/** A fresh GameApp on empty preferences, created and run until LoadingScreen has opened the menu. */
	public static GameApp newGame() {
		if (!started) {
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			try {
				config.preferencesDirectory = Files.createTempDirectory("prefs").toString() + File.separator;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			// The listener is empty; the headless application only supplies Gdx.app and
			// preferences, and the game is driven by explicit render() calls instead.
			new HeadlessApplication(new ApplicationAdapter() {}, config);
			started = true;
		}
		// Assigned on every call, after the headless application has installed its own services,
		// so these fakes replace them.
		Gdx.graphics = new Screen();
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
				(proxy, method, args) -> {
					String name = method.getName();
					// A nonzero handle makes shader and program creation look successful.
					if (name.equals("glCreateShader") || name.equals("glCreateProgram")) return 1;
					// Writing 1 at index 0 of the result buffer reports a successful compile or
					// link, so shaders load without a real GPU.
					if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
							&& ((Integer) args[1] == GL20.GL_COMPILE_STATUS || (Integer) args[1] == GL20.GL_LINK_STATUS)) {
						((IntBuffer) args[2]).put(0, 1);
					}
					// Every other call returns the zero value of its return type, because
					// returning null for a primitive result would throw when unboxed.
					Class<?> type = method.getReturnType();
					if (type == int.class) return 0;
					if (type == boolean.class) return false;
					if (type == float.class) return 0f;
					return null;
				});
		Gdx.input = input;
		Gdx.audio = new Audio();
		input.processor = null;
		// Cleared and flushed on every call, so each game starts from empty preferences even
		// though the directory outlives earlier games.
		Preferences prefs = Gdx.app.getPreferences("ZoombieHighWayPref");
		prefs.clear();
		prefs.flush();
		// The probe always reports a network.
		GameApp game = new GameApp(() -> true);
		game.create();
		// The loop gives up after 60 seconds so a loading screen that never finishes cannot hang
		// the test; the game is returned either way.
		long end = System.currentTimeMillis() + 60000;
		while (game.getScreen().getClass().getSimpleName().equals("LoadingScreen") && System.currentTimeMillis() < end) {
			game.render();
		}
		return game;
	}

	public static void frames(GameApp game, int n) {
		for (int i = 0; i < n; i++) game.render();
	}

	/** Presses and releases at a point of the 800x480 world, one frame each. */
	public static BaseScreen tap(GameApp game, float x, float y) {
		input.press(x, y);
		game.render();
		input.release();
		game.render();
		return game.getScreen();
	}

	/** Presses at one point, drags to another in steps and releases, a frame each step. */
	public static void drag(GameApp game, float x1, float y1, float x2, float y2, int steps) {
		input.press(x1, y1);
		game.render();
		// After the first frame the press counts as held, not new, for the drag steps.
		input.just = false;
		for (int i = 1; i <= steps; i++) {
			// Linear steps that end exactly on the target, e.g. x from 100 to 300 in 4 steps gives
			// 150, 200, 250 and 300.
			input.move(x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
			game.render();
		}
		input.release();
		game.render();
	}

	/** One frame of a run, or two when the player taps jump near the end of a platform. */
	public static void play(GameApp game, GameScreen gs) {
		boolean edge = false;
		// Looks at no more than the first three active platforms.
		for (int i = 0; i < 3 && i < gs.world.level.active.size(); i++) {
			PlatformBuilder p = gs.world.level.active.get(i);
			float end = p.hitbox.x + p.hitbox.width, x = gs.world.bob.position.x;
			// Counts as an edge when bob is within 1 unit of a flipped platform's right end, e.g.
			// end 400 accepts x from 399 to 401, both exclusive.
			edge |= (p.tile == Assets.bridgeBeginFlippedSprite || p.tile == Assets.stonePlatformBeginFlippedSprite
					|| p.tile == Assets.bg3PlatformFlippedSprite || p.tile == Assets.bg4PlatformBeginFlippedSprite) && x > end - 1 && x < end + 1;
		}
		// tap takes two frames, so a jump advances the run by two.
		if (edge && !gs.world.bob.falling) tap(game, gs.jumpArea.x + 10, gs.jumpArea.y + 10);
		else frames(game, 1);
	}

	public static final class Screen extends MockGraphics {
		@Override public int getWidth() { return 800; }
		@Override public int getHeight() { return 480; }
		@Override public int getBackBufferWidth() { return 800; }
		@Override public int getBackBufferHeight() { return 480; }
		@Override public float getDeltaTime() { return 1 / 60f; }
	}

	public static final class Touch extends MockInput {
		public InputProcessor processor;
		boolean down, just;
		int x, y;

		void press(float wx, float wy) {
			x = (int) wx;
			// Screen y grows downward, so world y 100 becomes 380.
			y = (int) (480 - wy);
			down = just = true;
			if (processor != null) processor.touchDown(x, y, 0, 0);
		}

		void move(float wx, float wy) {
			x = (int) wx;
			y = (int) (480 - wy);
			if (processor != null) processor.touchDragged(x, y, 0);
		}

		void release() {
			down = just = false;
			if (processor != null) processor.touchUp(x, y, 0, 0);
		}

		public void key(int keycode) {
			if (processor != null) processor.keyDown(keycode);
		}

		@Override public void setInputProcessor(InputProcessor p) { processor = p; }
		@Override public InputProcessor getInputProcessor() { return processor; }
		@Override public boolean isTouched() { return down; }
		/**
		 * Only pointer 0 can ever be down.
		 */
		@Override public boolean isTouched(int pointer) { return pointer == 0 && down; }
		@Override public boolean justTouched() { return just; }
		@Override public int getX() { return x; }
		@Override public int getY() { return y; }
		@Override public int getX(int pointer) { return x; }
		@Override public int getY(int pointer) { return y; }
		@Override public long getCurrentEventTime() { return System.nanoTime(); }
	}

	/** Music that keeps its playing state, so tests can hear what the game plays. */
	static final class Audio extends MockAudio {
		@Override
		public Music newMusic(com.badlogic.gdx.files.FileHandle file) {
			return new Track();
		}
	}

	/**
	 * Records play, loop and volume calls; position is always 0 and completion is never reported.
	 */
	public static final class Track implements Music {
		boolean playing, looping;
		float volume = 1;
		@Override public void play() { playing = true; }
		@Override public void pause() { playing = false; }
		@Override public void stop() { playing = false; }
		@Override public boolean isPlaying() { return playing; }
		@Override public void setLooping(boolean l) { looping = l; }
		@Override public boolean isLooping() { return looping; }
		@Override public void setVolume(float v) { volume = v; }
		@Override public float getVolume() { return volume; }
		/**
		 * The pan is dropped and only the volume is kept.
		 */
		@Override public void setPan(float pan, float v) { volume = v; }
		@Override public void setPosition(float p) {}
		@Override public float getPosition() { return 0; }
		@Override public void dispose() { playing = false; }
		@Override public void setOnCompletionListener(OnCompletionListener l) {}
	}
}
