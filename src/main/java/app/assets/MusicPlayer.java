/*
 * Starts a track if idle, at the configured music level when previousVolume exceeds 0.03,
 * otherwise muted.
 */
package app.assets;

import com.badlogic.gdx.audio.Music;

import app.core.BaseScreen;
import app.core.Settings;

public final class MusicPlayer {
	BaseScreen screen;

	public MusicPlayer(BaseScreen screen) {
		this.screen = screen;
	}

	public static void playMusic(Music m, float previousVolume) {		
		if(previousVolume > 0.03f) {
			m.setVolume(Settings.musicLevel);		
		} else {
			m.setVolume(0);	
		}		
		
		if(!m.isPlaying()) {
			m.play();
		}
	}
	
}
