/*
 * Shows a progress bar while a libGDX AssetManager loads the game's texture atlases, fonts, music
 * and sounds, then hands them over to the rest of the game. The constructor only queues the files.
 * Each render call advances loading with assets.update() and, while that returns false, draws the
 * bar at the current progress together with a LOADING label. Once loading is complete, Assets.load
 * receives the manager and the game switches to MainMenuScreen.
 */
package app.gameplay;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import app.assets.Assets;
import app.core.BaseScreen;
import app.core.GameBase;
import app.core.RevealSprite;
import app.screens.MainMenuScreen;

public final class LoadingScreen extends BaseScreen {

    /**
     * Supplied by the caller; dispose does not release it.
     */
    SpriteBatch batch;

    public BitmapFont font;

    public Texture backgroundTexture;
    public TextureRegion baseRegion, fillRegion;

    RevealSprite progressBar;

    public AssetManager assets;

    OrthographicCamera camera;

    public LoadingScreen(GameBase game, SpriteBatch batch) {

        super(game);
        this.batch = batch;
        // Loaded directly instead of through the manager, because the label must be drawn before
        // anything queued has loaded; this copy is separate from the one queued below.
        font = new BitmapFont(Gdx.files.internal("data/coinstore.fnt"), false);

        backgroundTexture = new Texture(Gdx.files.internal("data/loadScreen/loadScreen1.png"));
        // Both regions are 800x480 cuts of one texture: the base starts at y 0 and the fill at y
        // 482.
        baseRegion = new TextureRegion(backgroundTexture, 0, 0, 800, 480);
        fillRegion = new TextureRegion(backgroundTexture, 0, 482, 800, 480);
        // The fill region is drawn over the base in proportion to a progress value given at draw
        // time.
        progressBar = new RevealSprite(fillRegion, baseRegion);
        assets = new AssetManager();
        // The viewport is 800x480, the same size as the regions, and centring it at (400, 240)
        // puts (0, 0) at the bottom-left corner, so the bar fills the screen.
        camera = new OrthographicCamera(800, 480);
        camera.position.set(400, 240, 0);

        // load only queues the asset; nothing is read until assets.update() runs in render.
        assets.load("data/AllBg/Bg", TextureAtlas.class);
        assets.load("data/Bg1Obst/Bg1Obstacle", TextureAtlas.class);
        assets.load("data/Bg2Obst/Bg2Obstacle", TextureAtlas.class);
        assets.load("data/Bg3Obst/Bg3Obstacle", TextureAtlas.class);
        assets.load("data/Bg4Obst/Bg4Obstacle", TextureAtlas.class);

        assets.load("data/chopper/chopper", TextureAtlas.class);

        assets.load("data/puffEffect/puffAnim", TextureAtlas.class);

        assets.load("data/coinstore.fnt", BitmapFont.class);
        assets.load("data/font file/gameScreen.fnt", BitmapFont.class);
        assets.load("data/font file/AchFont.fnt", BitmapFont.class);
        assets.load("data/font file/AchTitle.fnt", BitmapFont.class);
        assets.load("data/font file/AchDes.fnt", BitmapFont.class);


        assets.load("data/Platform/Platform", TextureAtlas.class);

        assets.load("data/Bike game/sampleBike", TextureAtlas.class);

        assets.load("data/BobPunch/bobPunch", TextureAtlas.class);

        assets.load("data/RadioWave/radioWave", TextureAtlas.class);

        assets.load("data/Bubble Power/bubblePower", TextureAtlas.class);

        assets.load("data/lightpower/lightPower", TextureAtlas.class);

        assets.load("data/zombie1/walk/simpleWalk", TextureAtlas.class);
        assets.load("data/Guns/Guns", TextureAtlas.class);

        assets.load("data/Ammo/Ammo", TextureAtlas.class);

        assets.load("data/blastPuff/blastPuffAnim", TextureAtlas.class);

        assets.load("data/gunBox/GunBox", TextureAtlas.class);

        assets.load("data/HurtEffect/hurtPng", TextureAtlas.class);

        assets.load("data/powerUPIcons/powerUpIcons", TextureAtlas.class);

        assets.load("data/Tyres/tyres", TextureAtlas.class);

        assets.load("data/Mainmenu/mainMenu", TextureAtlas.class);

        assets.load("data/SettingScreen/settingScreen", TextureAtlas.class);

        assets.load("data/PauseScreen/pauseScreen", TextureAtlas.class);

        assets.load("data/Hud/hud", TextureAtlas.class);

        assets.load("data/Coins/coin", TextureAtlas.class);

        assets.load("data/StoreScreen/store", TextureAtlas.class);

        assets.load("data/bikeBlast/bikeBlast", TextureAtlas.class);

        assets.load("data/deathSoul/deadSoul", TextureAtlas.class);

        assets.load("data/helpScreen/helpScreen", TextureAtlas.class);

        assets.load("data/Achievement/achieve", TextureAtlas.class);

        assets.load("data/facebuk/facebook", TextureAtlas.class);


        // Music entries are streamed by libGDX, while Sound entries are decoded fully into memory.
        assets.load("data/Sounds/gameplay.ogg", Music.class);
        assets.load("data/Sounds/gameplay1.ogg", Music.class);
        assets.load("data/Sounds/gameplay2.ogg", Music.class);
        assets.load("data/Sounds/gameplay3.ogg", Music.class);
        assets.load("data/Sounds/menu.ogg", Music.class);
        assets.load("data/Sounds/bike  moving.ogg", Music.class);
        assets.load("data/Sounds/energy gun.ogg", Sound.class);
        assets.load("data/Sounds/gun box pickup.ogg", Sound.class);
        assets.load("data/Sounds/hero being hit.ogg", Sound.class);
        assets.load("data/Sounds/jump.ogg", Sound.class);
        assets.load("data/Sounds/laser sound.ogg", Sound.class);
        assets.load("data/Sounds/gameover.ogg", Sound.class);

        assets.load("data/Sounds/19 Helicopter Flying By (Vers. 2).ogg", Sound.class);


        assets.load("data/Sounds/monster death.ogg", Sound.class);
        assets.load("data/Sounds/monster death1.ogg", Sound.class);
        assets.load("data/Sounds/monster death2.ogg", Sound.class);
        assets.load("data/Sounds/monster death3.ogg", Sound.class);

        assets.load("data/Sounds/punchenenmyhit.ogg", Sound.class);


        assets.load("data/Sounds/bubble.ogg", Sound.class);
        assets.load("data/Sounds/defaultgun.ogg", Sound.class);
        assets.load("data/Sounds/empwave.ogg", Sound.class);
        assets.load("data/Sounds/thunder1.ogg", Sound.class);
        assets.load("data/Sounds/powerTaken.ogg", Sound.class);
        assets.load("data/Sounds/collecting.ogg", Sound.class);


    }

    @Override
    public final void show() {

    }

    @Override
    public final void render(float delta) {

        // once everything is loaded, hand the assets over and go to the menu
        if (assets.update()) {
            // Reached only after update() reports that every queued asset is done, so Assets.load
            // can fetch any of them.
            Assets.load(assets);
            game.setScreen(new MainMenuScreen(game));
            // setScreen has disposed this screen's font and texture, so nothing more is drawn.
            return;
        }

        GL20 gl = Gdx.gl;
        gl.glClearColor(1, 0, 0, 0.1f);
        // The whole screen is cleared each frame before the bar is drawn over it.
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);


        camera.update();
        batch.setProjectionMatrix(camera.combined);
        batch.begin();

        progressBar.setPosition(0, 0);
        // getProgress is a fraction from 0 to 1, so the bar is drawn at 0.5 once half of the
        // queued work is done.
        progressBar.draw(batch, assets.getProgress());
        // Placed in the 800x480 camera space near the bottom-right corner.
        font.draw(batch, "LOADING...", 612, 60);
        batch.end();
    }

    /**
     * The lifecycle hooks are empty; all of the work happens in the constructor and in render.
     */
    @Override
    public final void pause() {

    }

    @Override
    public final void resume() {

    }

    @Override
    public final void hide() {

    }
    @Override
    public final void dispose() {
        // Only the font and the background texture created here are released; neither the batch
        // nor the AssetManager is disposed.
        font.dispose();
        backgroundTexture.dispose();
    }
}
