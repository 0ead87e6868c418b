package app.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import app.assets.Assets;
import app.assets.GameApp;
import app.assets.MusicPlayer;
import app.core.BaseScreen;
import app.core.Collision;
import app.core.GameBase;
import app.core.Settings;
import app.power.EnemyManager;
import app.powerups.PowerUpPool;

public final class MenuScreen2 extends BaseScreen {
    Rectangle statsBounds;
    Rectangle helpBounds;
    Rectangle optionsBounds;
    Rectangle startBounds;
    Rectangle extraBounds;

    Rectangle creditsBounds;
    float elapsed = 0.0f;
    OrthographicCamera camera = new OrthographicCamera(800f, 480f);
    SpriteBatch batch;
    Vector3 touchPoint;
    ShapeRenderer shapeRenderer;
    static boolean firstLaunch = true;

    public MenuScreen2(GameBase game) {
        super(game);
        camera.position.set(400.0f, 240.0f, 0.0f);
        camera.update();
        this.batch = game.batch;
        touchPoint = new Vector3();
        shapeRenderer = game.shapeRenderer;
        musicPlayer = new MusicPlayer(this);

        // Takes input back from any screen that installed its own processor, such as the gesture
        // detector in the stats screen.
        Gdx.input.setInputProcessor(game);
        // First start: write the default value of every stored setting
        if (!Settings.loadBoolean(Settings.firstPlayKey, false)) {
            Settings.firstPlayDone = true;
            Settings.saveBoolean(Settings.firstPlayKey, Settings.firstPlayDone);
            Settings.saveBoolean(Settings.vibrationKey, false);
            Settings.saveBoolean(Settings.musicKey, true);
            Settings.saveBoolean(Settings.sfxKey, true);
            Settings.saveFloat(Settings.musicLevelKey, 0.6f);
            Settings.saveInt(Settings.coinCollectsKey, 0);
            Settings.saveBoolean(Settings.savedFlag1Key, false);
            Settings.saveBoolean(Settings.savedFlag2Key, false);
            Settings.saveBoolean(Settings.savedFlag3Key, false);
            Settings.saveBoolean(Settings.savedFlag4Key, false);
            Settings.saveBoolean(Settings.savedFlag5Key, false);
            Settings.saveBoolean(Settings.savedFlag6Key, false);
            Settings.saveBoolean(Settings.savedFlag7Key, false);
            Settings.saveBoolean(Settings.savedFlag8Key, false);
            Settings.saveBoolean(Settings.savedFlag9Key, false);
            Settings.saveBoolean(Settings.savedFlag10Key, false);
            Settings.saveBoolean(Settings.savedFlag11Key, false);
            Settings.saveBoolean(Settings.savedFlag12Key, false);
            Settings.saveBoolean(Settings.savedFlag13Key, true);
            Settings.saveBoolean(Settings.savedFlag14Key, false);
            Settings.saveBoolean(Settings.savedFlag15Key, false);
            Settings.saveBoolean(Settings.savedFlag16Key, false);
            Settings.saveBoolean(Settings.savedFlag17Key, false);
            Settings.saveBoolean(Settings.savedFlag18Key, true);
            Settings.saveBoolean(Settings.savedFlag19Key, false);
            Settings.saveBoolean(Settings.savedFlag20Key, false);
            Settings.saveBoolean(Settings.savedFlag21Key, false);
            Settings.saveBoolean(Settings.savedFlag22Key, false);
            Settings.saveBoolean(Settings.savedFlag23Key, false);
            Settings.saveBoolean(Settings.savedFlag24Key, false);
            Settings.saveBoolean(Settings.savedFlag25Key, false);
            Settings.saveBoolean(Settings.savedFlag26Key, false);
            Settings.saveInt(Settings.laserGunLevelKey, 0);
            Settings.saveInt(Settings.droidGunLevelKey, 0);
            Settings.saveInt(Settings.energyGunLevelKey, 0);
            Settings.saveInt(Settings.paintGunLevelKey, 0);
            Settings.saveBoolean(Settings.savedFlag27Key, false);
            Settings.saveBoolean(Settings.savedFlag28Key, false);
            Settings.saveBoolean(Settings.savedFlag29Key, false);
            Settings.saveBoolean(Settings.savedFlag30Key, false);
            Settings.saveBoolean(Settings.savedFlag31Key, false);
            Settings.saveBoolean(Settings.savedFlag32Key, false);
            Settings.saveBoolean(Settings.savedFlag33Key, false);
            Settings.saveBoolean(Settings.savedFlag34Key, false);
            Settings.saveBoolean(Settings.savedFlag35Key, false);
            Settings.saveBoolean(Settings.savedFlag36Key, false);
            Settings.saveInt(Settings.cloudLevelKey, 0);
            Settings.saveInt(Settings.punchLevelKey, 0);
            Settings.saveInt(Settings.sawLevelKey, 0);
            Settings.saveInt(Settings.radioWaveLevelKey, 0);
            Settings.saveInt(Settings.bubbleLevelKey, 0);
            Settings.saveBoolean(Settings.savedFlag37Key, false);
            Settings.saveBoolean(Settings.savedFlag38Key, false);
            Settings.saveBoolean(Settings.savedFlag39Key, false);
            Settings.saveBoolean(Settings.savedFlag40Key, false);
            Settings.saveBoolean(Settings.savedFlag41Key, false);
            Settings.saveBoolean(Settings.savedFlag42Key, false);
            Settings.saveBoolean(Settings.savedFlag43Key, false);
            Settings.saveBoolean(Settings.savedFlag44Key, false);
            Settings.saveBoolean(Settings.savedFlag45Key, false);
            Settings.saveBoolean(Settings.savedFlag46Key, false);
            Settings.saveBoolean(Settings.savedFlag47Key, false);
            Settings.saveBoolean(Settings.savedFlag48Key, false);
            Settings.saveBoolean(Settings.savedFlag49Key, false);
            Settings.saveBoolean(Settings.savedFlag50Key, false);
            Settings.saveBoolean(Settings.savedFlag51Key, false);
            Settings.saveBoolean(Settings.savedFlag52Key, false);
            Settings.saveBoolean(Settings.savedFlag53Key, false);
            Settings.saveBoolean(Settings.savedFlag54Key, false);
            Settings.saveBoolean(Settings.savedFlag55Key, false);
            Settings.saveBoolean(Settings.savedFlag56Key, false);
            Settings.saveBoolean(Settings.savedFlag57Key, false);
            Settings.saveBoolean(Settings.savedFlag58Key, false);
            Settings.saveBoolean(Settings.savedFlag59Key, false);
            Settings.saveBoolean(Settings.savedFlag60Key, false);
            Settings.saveBoolean(Settings.savedFlag61Key, false);
            Settings.saveBoolean(Settings.savedFlag62Key, false);
            Settings.saveBoolean(Settings.savedFlag63Key, false);
            Settings.saveBoolean(Settings.savedFlag64Key, false);
            Settings.saveBoolean(Settings.savedFlag65Key, false);
            Settings.saveBoolean(Settings.savedFlag66Key, false);
            Settings.saveBoolean(Settings.savedFlag67Key, false);
            Settings.saveBoolean(Settings.savedFlag68Key, false);
            Settings.saveBoolean(Settings.savedFlag69Key, false);
            Settings.saveBoolean(Settings.savedFlag70Key, false);
            Settings.saveBoolean(Settings.savedFlag71Key, false);
            Settings.saveBoolean(Settings.savedFlag72Key, false);
            Settings.saveBoolean(Settings.savedFlag73Key, false);
            Settings.saveBoolean(Settings.savedFlag74Key, false);
            Settings.saveBoolean(Settings.savedFlag75Key, false);
            Settings.saveBoolean(Settings.savedFlag76Key, false);
            Settings.saveBoolean(Settings.savedFlag77Key, false);
            Settings.saveBoolean(Settings.savedFlag78Key, false);
            Settings.saveInt(Settings.savedCount1Key, 0);
            Settings.saveInt(Settings.savedCount2Key, 0);
            Settings.saveInt(Settings.savedCount3Key, 0);
            Settings.saveInt(Settings.savedCount4Key, 0);
            Settings.saveInt(Settings.savedCount5Key, 0);
            Settings.saveInt(Settings.savedCount6Key, 0);
            Settings.saveInt(Settings.savedCount7Key, 0);
            Settings.saveInt(Settings.savedCount8Key, 0);
            Settings.saveInt(Settings.savedCount9Key, 0);
            Settings.saveInt(Settings.savedCount10Key, 0);
            Settings.saveInt(Settings.savedCount11Key, 0);
            Settings.saveInt(Settings.savedCount12Key, 0);
            Settings.saveInt(Settings.savedCount13Key, 0);
            Settings.saveFloat(Settings.savedAmountKey, 0.0f);
            Settings.saveInt(Settings.bestDistanceKey, 0);
            Settings.saveBoolean(Settings.savedFlag79Key, false);
        }

        // Load the stored settings into memory
        Settings.vibrationEnabled = Settings.loadBoolean(Settings.vibrationKey, true);
        Settings.musicEnabled = Settings.loadBoolean(Settings.musicKey, true);
        Settings.sfxEnabled = Settings.loadBoolean(Settings.sfxKey, true);
        Settings.musicLevel = Settings.loadFloat(Settings.musicLevelKey, 0.9f);
        Settings.coinCollects = Settings.loadInt(Settings.coinCollectsKey, 102);
        Settings.savedFlag1 = Settings.loadBoolean(Settings.savedFlag1Key, false);
        Settings.savedFlag2 = Settings.loadBoolean(Settings.savedFlag2Key, false);
        Settings.savedFlag3 = Settings.loadBoolean(Settings.savedFlag3Key, false);
        Settings.savedFlag4 = Settings.loadBoolean(Settings.savedFlag4Key, false);
        Settings.savedFlag5 = Settings.loadBoolean(Settings.savedFlag5Key, false);
        Settings.savedFlag6 = Settings.loadBoolean(Settings.savedFlag6Key, false);
        Settings.savedFlag7 = Settings.loadBoolean(Settings.savedFlag7Key, false);
        Settings.savedFlag8 = Settings.loadBoolean(Settings.savedFlag8Key, false);
        Settings.savedFlag9 = Settings.loadBoolean(Settings.savedFlag9Key, false);
        Settings.savedFlag10 = Settings.loadBoolean(Settings.savedFlag10Key, false);
        Settings.savedFlag12 = Settings.loadBoolean(Settings.savedFlag12Key, false);
        Settings.savedFlag11 = Settings.loadBoolean(Settings.savedFlag11Key, false);
        Settings.savedFlag13 = Settings.loadBoolean(Settings.savedFlag13Key, true);
        Settings.savedFlag14 = Settings.loadBoolean(Settings.savedFlag14Key, false);
        Settings.savedFlag15 = Settings.loadBoolean(Settings.savedFlag15Key, false);
        Settings.savedFlag17 = Settings.loadBoolean(Settings.savedFlag17Key, false);
        Settings.savedFlag16 = Settings.loadBoolean(Settings.savedFlag16Key, false);
        Settings.savedFlag18 = Settings.loadBoolean(Settings.savedFlag18Key, false);
        Settings.savedFlag19 = Settings.loadBoolean(Settings.savedFlag19Key, false);
        Settings.savedFlag20 = Settings.loadBoolean(Settings.savedFlag20Key, false);
        Settings.savedFlag21 = Settings.loadBoolean(Settings.savedFlag21Key, false);
        Settings.savedFlag22 = Settings.loadBoolean(Settings.savedFlag22Key, false);
        Settings.savedFlag23 = Settings.loadBoolean(Settings.savedFlag23Key, false);
        Settings.savedFlag24 = Settings.loadBoolean(Settings.savedFlag24Key, false);
        Settings.savedFlag25 = Settings.loadBoolean(Settings.savedFlag25Key, false);
        Settings.savedFlag26 = Settings.loadBoolean(Settings.savedFlag26Key, false);
        Settings.laserGunLevel = Settings.loadInt(Settings.laserGunLevelKey, 0);
        Settings.droidGunLevel = Settings.loadInt(Settings.droidGunLevelKey, 0);
        Settings.energyGunLevel = Settings.loadInt(Settings.energyGunLevelKey, 0);
        Settings.paintGunLevel = Settings.loadInt(Settings.paintGunLevelKey, 0);
        // Each gun's level is set before applyLevel runs, so applyLevel works from the stored
        // level. Reordering these would apply a stale level.
        EnemyManager.Gun.hasLeser.setLevel(Settings.laserGunLevel);
        EnemyManager.Gun.hasDroidGun.setLevel(Settings.droidGunLevel);
        EnemyManager.Gun.hasEnergyGun.setLevel(Settings.energyGunLevel);
        EnemyManager.Gun.hasPaintGun.setLevel(Settings.paintGunLevel);
        EnemyManager.Gun.hasLeser.applyLevel();
        EnemyManager.Gun.hasDroidGun.applyLevel();
        EnemyManager.Gun.hasEnergyGun.applyLevel();
        EnemyManager.Gun.hasPaintGun.applyLevel();
        Settings.savedFlag27 = Settings.loadBoolean(Settings.savedFlag27Key, false);
        Settings.savedFlag28 = Settings.loadBoolean(Settings.savedFlag28Key, false);
        Settings.savedFlag30 = Settings.loadBoolean(Settings.savedFlag30Key, false);
        Settings.savedFlag31 = Settings.loadBoolean(Settings.savedFlag31Key, false);
        Settings.savedFlag29 = Settings.loadBoolean(Settings.savedFlag29Key, false);
        Settings.savedFlag32 = Settings.loadBoolean(Settings.savedFlag32Key, false);
        Settings.savedFlag33 = Settings.loadBoolean(Settings.savedFlag33Key, false);
        Settings.savedFlag35 = Settings.loadBoolean(Settings.savedFlag35Key, false);
        Settings.savedFlag36 = Settings.loadBoolean(Settings.savedFlag36Key, false);
        Settings.savedFlag34 = Settings.loadBoolean(Settings.savedFlag34Key, false);
        Settings.cloudLevel = Settings.loadInt(Settings.cloudLevelKey, 0);
        Settings.punchLevel = Settings.loadInt(Settings.punchLevelKey, 0);
        Settings.sawLevel = Settings.loadInt(Settings.sawLevelKey, 0);
        Settings.radioWaveLevel = Settings.loadInt(Settings.radioWaveLevelKey, 0);
        Settings.bubbleLevel = Settings.loadInt(Settings.bubbleLevelKey, 0);
        // Same rule as the guns: every power-up level is set before any applyLevel call. The set
        // order across types differs from the load order, but each type only reads its own level.
        PowerUpPool.PowerUpType.cloudIcon.setLevel(Settings.cloudLevel);
        PowerUpPool.PowerUpType.radioWaveIcon.setLevel(Settings.radioWaveLevel);
        PowerUpPool.PowerUpType.bubbleIcon.setLevel(Settings.bubbleLevel);
        PowerUpPool.PowerUpType.punchIcon.setLevel(Settings.punchLevel);
        PowerUpPool.PowerUpType.sawIcon.setLevel(Settings.sawLevel);
        PowerUpPool.PowerUpType.cloudIcon.applyLevel();
        PowerUpPool.PowerUpType.radioWaveIcon.applyLevel();
        PowerUpPool.PowerUpType.bubbleIcon.applyLevel();
        PowerUpPool.PowerUpType.punchIcon.applyLevel();
        PowerUpPool.PowerUpType.sawIcon.applyLevel();
        Settings.savedFlag37 = Settings.loadBoolean(Settings.savedFlag37Key, false);
        Settings.savedFlag38 = Settings.loadBoolean(Settings.savedFlag38Key, false);
        Settings.savedFlag39 = Settings.loadBoolean(Settings.savedFlag39Key, false);
        Settings.savedFlag40 = Settings.loadBoolean(Settings.savedFlag40Key, false);
        Settings.savedFlag41 = Settings.loadBoolean(Settings.savedFlag41Key, false);
        Settings.savedFlag42 = Settings.loadBoolean(Settings.savedFlag42Key, false);
        Settings.savedFlag43 = Settings.loadBoolean(Settings.savedFlag43Key, false);
        Settings.savedFlag44 = Settings.loadBoolean(Settings.savedFlag44Key, false);
        Settings.savedFlag45 = Settings.loadBoolean(Settings.savedFlag45Key, false);
        Settings.savedFlag46 = Settings.loadBoolean(Settings.savedFlag46Key, false);
        Settings.savedFlag47 = Settings.loadBoolean(Settings.savedFlag47Key, false);
        Settings.savedFlag48 = Settings.loadBoolean(Settings.savedFlag48Key, false);
        Settings.savedFlag49 = Settings.loadBoolean(Settings.savedFlag49Key, false);
        Settings.savedFlag50 = Settings.loadBoolean(Settings.savedFlag50Key, false);
        Settings.savedFlag51 = Settings.loadBoolean(Settings.savedFlag51Key, false);
        Settings.savedFlag52 = Settings.loadBoolean(Settings.savedFlag52Key, false);
        Settings.savedFlag53 = Settings.loadBoolean(Settings.savedFlag53Key, false);
        Settings.savedFlag54 = Settings.loadBoolean(Settings.savedFlag54Key, false);
        Settings.savedFlag55 = Settings.loadBoolean(Settings.savedFlag55Key, false);
        Settings.savedFlag56 = Settings.loadBoolean(Settings.savedFlag56Key, false);
        Settings.savedFlag57 = Settings.loadBoolean(Settings.savedFlag57Key, false);
        Settings.savedFlag58 = Settings.loadBoolean(Settings.savedFlag58Key, false);
        Settings.savedFlag59 = Settings.loadBoolean(Settings.savedFlag59Key, false);
        Settings.savedFlag60 = Settings.loadBoolean(Settings.savedFlag60Key, false);
        Settings.savedFlag61 = Settings.loadBoolean(Settings.savedFlag61Key, false);
        Settings.savedFlag62 = Settings.loadBoolean(Settings.savedFlag62Key, false);
        Settings.savedFlag63 = Settings.loadBoolean(Settings.savedFlag63Key, false);
        Settings.savedFlag64 = Settings.loadBoolean(Settings.savedFlag64Key, false);
        Settings.savedFlag65 = Settings.loadBoolean(Settings.savedFlag65Key, false);
        Settings.savedFlag66 = Settings.loadBoolean(Settings.savedFlag66Key, false);
        Settings.savedFlag67 = Settings.loadBoolean(Settings.savedFlag67Key, false);
        Settings.savedFlag68 = Settings.loadBoolean(Settings.savedFlag68Key, false);
        Settings.savedFlag69 = Settings.loadBoolean(Settings.savedFlag69Key, false);
        Settings.savedFlag70 = Settings.loadBoolean(Settings.savedFlag70Key, false);
        Settings.savedFlag71 = Settings.loadBoolean(Settings.savedFlag71Key, false);
        Settings.savedFlag72 = Settings.loadBoolean(Settings.savedFlag72Key, false);
        Settings.savedFlag73 = Settings.loadBoolean(Settings.savedFlag73Key, false);
        Settings.savedFlag74 = Settings.loadBoolean(Settings.savedFlag74Key, false);
        Settings.savedFlag75 = Settings.loadBoolean(Settings.savedFlag75Key, false);
        Settings.savedFlag76 = Settings.loadBoolean(Settings.savedFlag76Key, false);
        Settings.savedFlag77 = Settings.loadBoolean(Settings.savedFlag77Key, false);
        Settings.savedFlag78 = Settings.loadBoolean(Settings.savedFlag78Key, false);
        Settings.savedCount2 = Settings.loadInt(Settings.savedCount2Key, 0);
        Settings.savedCount3 = Settings.loadInt(Settings.savedCount3Key, 0);
        Settings.savedCount4 = Settings.loadInt(Settings.savedCount4Key, 0);
        Settings.savedCount5 = Settings.loadInt(Settings.savedCount5Key, 0);
        Settings.savedCount6 = Settings.loadInt(Settings.savedCount6Key, 0);
        Settings.savedCount7 = Settings.loadInt(Settings.savedCount7Key, 0);
        // These two fall back to their current in-memory value rather than a constant, so a
        // missing key leaves whatever Settings already holds.
        Settings.savedAmount = Settings.loadFloat(Settings.savedAmountKey, Settings.savedAmount);
        Settings.savedCount1 = Settings.loadInt(Settings.savedCount1Key, Settings.savedCount1);
        Settings.savedCount8 = Settings.loadInt(Settings.savedCount8Key, 0);
        Settings.savedCount9 = Settings.loadInt(Settings.savedCount9Key, 0);
        Settings.savedCount10 = Settings.loadInt(Settings.savedCount10Key, 0);
        Settings.savedCount11 = Settings.loadInt(Settings.savedCount11Key, 0);
        Settings.savedCount12 = Settings.loadInt(Settings.savedCount12Key, 0);
        Settings.savedCount13 = Settings.loadInt(Settings.savedCount13Key, 0);
        Settings.bestDistance = Settings.loadInt(Settings.bestDistanceKey, 0);
        Settings.savedFlag79 = Settings.loadBoolean(Settings.savedFlag79Key, false);
        // Each tap rectangle uses the sprite's packed offset and region size. It matches the drawn
        // button only while the sprite stays at its atlas offset, so moving a sprite also requires
        // moving its rectangle.
        TextureAtlas.AtlasRegion atlasRegion = Assets.statsButtonSprite.getAtlasRegion();
        statsBounds = new Rectangle(atlasRegion.offsetX, atlasRegion.offsetY, Assets.statsButtonSprite.getRegionWidth(),
                Assets.statsButtonSprite.getRegionHeight());

        atlasRegion = Assets.helpButtonSprite.getAtlasRegion();
        helpBounds = new Rectangle(atlasRegion.offsetX, atlasRegion.offsetY, Assets.helpButtonSprite.getRegionWidth(),
                Assets.helpButtonSprite.getRegionHeight());

        atlasRegion = Assets.optionsButtonSprite.getAtlasRegion();
        optionsBounds = new Rectangle(atlasRegion.offsetX, atlasRegion.offsetY, Assets.optionsButtonSprite.getRegionWidth(),
                Assets.optionsButtonSprite.getRegionHeight());

        atlasRegion = Assets.startButtonSprite.getAtlasRegion();
        startBounds = new Rectangle(atlasRegion.offsetX, atlasRegion.offsetY, Assets.startButtonSprite.getRegionWidth(),
                Assets.startButtonSprite.getRegionHeight());
        atlasRegion = Assets.extraButtonSprite.getAtlasRegion();
        extraBounds = new Rectangle(atlasRegion.offsetX, atlasRegion.offsetY, Assets.extraButtonSprite.getRegionWidth(),
                Assets.extraButtonSprite.getRegionHeight());
        atlasRegion = Assets.creditsButtonSprite.getAtlasRegion();
        creditsBounds = new Rectangle(atlasRegion.offsetX, atlasRegion.offsetY, Assets.creditsButtonSprite.getRegionWidth(),
                Assets.creditsButtonSprite.getRegionHeight());

        // The flag is static, so it persists across menu instances. It clears only once a
        // connectivity probe exists; until then every new menu re-checks.
        if (firstLaunch) {
            if (GameApp.connectivityProbe != null) {
                firstLaunch = false;
            }
        }
        // Starts menu music as soon as the menu is built, using the level just loaded.
        if (Settings.musicEnabled) {
            musicPlayer.playMusic(Assets.menuMusic, Settings.musicLevel);
        }
    }

    @Override
    public void render(float delta) {
        // Input is handled before drawing. After setScreen, the rest of this frame still draws the
        // menu.
        if (Gdx.input.justTouched()) {
            // Every new touch calls playMusic when music is enabled. This is the only path here
            // back from the pause in pause().
            if (Settings.musicEnabled) {
                musicPlayer.playMusic(Assets.menuMusic, Settings.musicLevel);
            }
            camera.unproject(this.touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0.0f));
            // Rectangles are tested in this order and the first hit wins, so where bounds overlap
            // the earlier branch takes the tap.
            if (Collision.contains(statsBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new StatsScreen(game));
            } else if (Collision.contains(optionsBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new OptionsScreen(game));
            } else if (Collision.contains(helpBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new UpgradeScreen(game));
            } else if (Collision.contains(creditsBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new MenuScreen(game));
            } else if (Collision.contains(startBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new AchievementListScreen(game));
            }

        }
        // Accumulated time drives the button animation frame below. It is never reset while this
        // screen exists.
        elapsed += delta;
        // Clears only the colour buffer each frame before the background is redrawn.
        Gdx.gl.glClear(16384);
        camera.update();
        this.batch.setProjectionMatrix(this.camera.combined);
        this.batch.enableBlending();
        this.batch.begin();
        Assets.menuBgSprite.draw(batch);
        Assets.statsButtonSprite.draw(batch);

        Assets.startButtonSprite.draw(batch);
        Assets.optionsButtonSprite.draw(batch);
        Assets.helpButtonSprite.draw(batch);
        ((TextureAtlas.AtlasSprite) Assets.buttonsAnim.getFrame(elapsed, 0)).draw(batch);

        this.batch.end();

        shapeRenderer.setProjectionMatrix(this.camera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Rectangle);
        shapeRenderer.end();
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
        Assets.menuMusic.pause();
    }

    @Override
    public void exitGame() {
        // Ends the JVM at once with status 0, so no further screen callbacks run after this.
        System.exit(0);
    }

    @Override
    public void resume() {
    }

    @Override
    public void stopMusic() {
        if (Assets.menuMusic.isPlaying()) {
            Assets.menuMusic.stop();
        }
    }
}
