package app.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import app.assets.Assets;
import app.assets.MusicPlayer;
import app.core.BaseScreen;
import app.core.Collision;
import app.core.GameBase;
import app.core.Settings;

/**
 * Music, sound effect and vibration switches and the music level. Each change is saved under its
 * Settings key at once; back and BACK build a new MainMenuScreen, which reloads every setting.
 */
public final class OptionsScreen extends BaseScreen {
    OrthographicCamera camera;
    SpriteBatch batch;
    Vector3 touchPoint;
    GestureDetector gestureDetector;
    Rectangle backBounds, sliderBounds, musicBounds, sfxBounds, vibrationBounds;
    /** The touch began on this screen, not in the menu's tap that opened it. */
    boolean touchBeganHere;

    public OptionsScreen(final GameBase game) {
        super(game);
        camera = new OrthographicCamera(800f, 480f);
        camera.position.set(400.0f, 240.0f, 0.0f);
        this.batch = game.batch;
        touchPoint = new Vector3();
        musicPlayer = new MusicPlayer(this);
        gestureDetector = new GestureDetector(new GestureDetector.GestureAdapter()) {
            @Override
            public boolean keyDown(int keycode) {
                if (keycode == Keys.BACK) {
                    game.setScreen(new MainMenuScreen(game));
                }
                return false;
            }
        };
        Gdx.input.setInputProcessor(gestureDetector);
        Gdx.input.setCatchBackKey(true);
        // Tap rectangles are the sprites' atlas offsets and region sizes, where they are drawn.
        backBounds = bounds(Assets.settingsBackSprite);
        sliderBounds = bounds(Assets.settingsSliderBaseSprite);
        musicBounds = rowBounds(Assets.settingsMusicSprite);
        sfxBounds = rowBounds(Assets.settingsSfxSprite);
        vibrationBounds = rowBounds(Assets.settingsVibrationSprite);
    }

    static Rectangle bounds(TextureAtlas.AtlasSprite sprite) {
        TextureAtlas.AtlasRegion region = sprite.getAtlasRegion();
        return new Rectangle(region.offsetX, region.offsetY, sprite.getRegionWidth(), sprite.getRegionHeight());
    }

    /**
     * A row runs from its label to the right edge of the on/off switch, which is drawn at the
     * switch's atlas x and the label's y.
     */
    static Rectangle rowBounds(TextureAtlas.AtlasSprite label) {
        Rectangle row = bounds(label);
        Rectangle onOff = bounds(Assets.settingsOnSprite);
        row.width = onOff.x + onOff.width - row.x;
        return row;
    }

    @Override
    public void render(float delta) {
        // Holding or dragging on the slider sets the music level from the place along its base.
        touchBeganHere = Gdx.input.justTouched() || touchBeganHere && Gdx.input.isTouched();
        if (touchBeganHere) {
            camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0.0f));
            if (Collision.contains(sliderBounds, touchPoint.x, touchPoint.y)) {
                Settings.musicLevel = MathUtils.clamp((touchPoint.x - sliderBounds.x) / sliderBounds.width, 0f, 1f);
                Settings.saveFloat(Settings.musicLevelKey, Settings.musicLevel);
                if (Settings.musicEnabled) {
                    musicPlayer.playMusic(Assets.menuMusic, Settings.musicLevel);
                }
            }
        }
        if (Gdx.input.justTouched()) {
            camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0.0f));
            if (Collision.contains(backBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new MainMenuScreen(game));
            } else if (Collision.contains(musicBounds, touchPoint.x, touchPoint.y)) {
                Settings.musicEnabled = !Settings.musicEnabled;
                Settings.saveBoolean(Settings.musicKey, Settings.musicEnabled);
                // Same rule as the menus: music off keeps the track but sets its volume to 0.
                if (Settings.musicEnabled) {
                    musicPlayer.playMusic(Assets.menuMusic, Settings.musicLevel);
                } else
                    Assets.menuMusic.setVolume(0);
            } else if (Collision.contains(sfxBounds, touchPoint.x, touchPoint.y)) {
                Settings.sfxEnabled = !Settings.sfxEnabled;
                Settings.saveBoolean(Settings.sfxKey, Settings.sfxEnabled);
            } else if (Collision.contains(vibrationBounds, touchPoint.x, touchPoint.y)) {
                Settings.vibrationEnabled = !Settings.vibrationEnabled;
                Settings.saveBoolean(Settings.vibrationKey, Settings.vibrationEnabled);
            }
        }
        Gdx.gl.glClear(16384);
        camera.update();
        batch.setProjectionMatrix(camera.combined);
        batch.enableBlending();
        batch.begin();
        Assets.menuBgSprite.draw(batch);
        // The pause menu of a run moves this shared panel, so it is put back at its atlas offset.
        Assets.settingsStoreBaseSprite.setPosition(0, 0);
        Assets.settingsStoreBaseSprite.draw(batch);
        Assets.settingsSettingsSprite.draw(batch);
        Assets.settingsMusicSprite.draw(batch);
        Assets.settingsSfxSprite.draw(batch);
        Assets.settingsVibrationSprite.draw(batch);
        Assets.settingsVolumeSprite.draw(batch);
        Assets.settingsSliderBaseSprite.draw(batch);
        Assets.settingsBackSprite.draw(batch);
        drawSwitch(Settings.musicEnabled, musicBounds);
        drawSwitch(Settings.sfxEnabled, sfxBounds);
        drawSwitch(Settings.vibrationEnabled, vibrationBounds);
        batch.draw(Assets.settingsSliderTopSprite,
                sliderBounds.x + Settings.musicLevel * (sliderBounds.width - Assets.settingsSliderTopSprite.getRegionWidth()),
                Assets.settingsSliderTopSprite.getAtlasRegion().offsetY);
        batch.end();
    }

    void drawSwitch(boolean on, Rectangle row) {
        TextureAtlas.AtlasSprite sprite = on ? Assets.settingsOnSprite : Assets.settingsOffSprite;
        batch.draw(sprite, sprite.getAtlasRegion().offsetX, row.y);
    }

    @Override
    public void pause() {
        Assets.menuMusic.pause();
    }
}
