/*
 * Builds the main menu and, while constructing it, copies every persisted setting into the static
 * fields of Settings before anything else reads them. The constructor first seeds the store with
 * defaults when the first-play key is unset, then loads each key, pushes the loaded gun and
 * power-up levels into their types, derives tap rectangles from atlas offsets and starts menu
 * music. render polls for a new touch, maps it into the 800 by 480 world, hands control to the
 * first screen whose rectangle contains it, and then redraws the whole menu. pause and stopMusic
 * act on the shared menu track, exitGame ends the process, and firstLaunch is one flag shared by
 * every menu instance.
 */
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
import app.power.GunManager;
import app.powerups.PowerUpPool;

/**
 * Keeps only tap rectangles, a camera and an animation clock of its own; everything it loads goes
 * into Settings, Assets and the gun and power-up types, so each new menu instance reads the whole
 * store again.
 */
public final class MainMenuScreen extends BaseScreen {
    /**
     * Tap rectangles in world units, filled once in the constructor from atlas offsets and never
     * moved afterwards.
     */
    Rectangle missionsBounds;
    Rectangle storeBounds;
    Rectangle optionsBounds;
    Rectangle achievementsBounds;
    Rectangle soundBounds;

    Rectangle helpBounds;
    float elapsed = 0.0f;
    /**
     * Initialised with the field, so it exists before the constructor body repositions it. An 800
     * by 480 viewport centred at (400, 240) makes world x run from 0 to 800 and y from 0 to 480,
     * the space the atlas offsets are given in.
     */
    OrthographicCamera camera = new OrthographicCamera(800f, 480f);
    SpriteBatch batch;
    /**
     * Reused for every touch so render allocates no new vector per tap.
     */
    Vector3 touchPoint;
    ShapeRenderer shapeRenderer;
    /**
     * Starts true once per class load, not once per menu, and only the constructor clears it.
     */
    static boolean firstLaunch = true;

    /**
     * Order inside matters: the store is read into Settings before levels are applied and before
     * playMusic reads musicEnabled and musicLevel, and musicPlayer is created before the playMusic
     * call at the end.
     */
    public MainMenuScreen(GameBase game) {
        super(game);
        camera.position.set(400.0f, 240.0f, 0.0f);
        camera.update();
        this.batch = game.batch;
        touchPoint = new Vector3();
        shapeRenderer = game.shapeRenderer;
        musicPlayer = new MusicPlayer(this);

        // Takes input back from any screen that installed its own processor, such as the gesture
        // detector in the missions screen.
        Gdx.input.setInputProcessor(game);
        // First start: write the default value of every stored setting
        if (!Settings.loadBoolean(Settings.firstPlayKey, false)) {
            // Set in memory as well as saved, so the rest of this session sees the flag without
            // reading the store again.
            Settings.firstPlayDone = true;
            // Writing this key as true is what makes the check above fail on later launches, so
            // this default block runs once per store.
            Settings.saveBoolean(Settings.firstPlayKey, Settings.firstPlayDone);
            Settings.saveBoolean(Settings.vibrationKey, false);
            Settings.saveBoolean(Settings.musicKey, true);
            Settings.saveBoolean(Settings.sfxKey, true);
            // The first-run level is 0.6, so the 0.9 fallback in the load below applies only when
            // this key is absent.
            Settings.saveFloat(Settings.musicLevelKey, 0.6f);
            // New players start with 0 coins; the 102 fallback on load is used only when this key
            // is missing.
            Settings.saveInt(Settings.coinCollectsKey, 0);
            Settings.saveBoolean(Settings.bikeRedKey, false);
            Settings.saveBoolean(Settings.bikeYellowKey, false);
            Settings.saveBoolean(Settings.bikeBlueKey, false);
            Settings.saveBoolean(Settings.bikeBlackKey, false);
            Settings.saveBoolean(Settings.bikeRedSelectedKey, false);
            Settings.saveBoolean(Settings.bikeBlueSelectedKey, false);
            Settings.saveBoolean(Settings.bikeYellowSelectedKey, false);
            Settings.saveBoolean(Settings.bikeBlackSelectedKey, false);
            Settings.saveBoolean(Settings.batmanKey, false);
            Settings.saveBoolean(Settings.ghostRiderNameKey, false);
            Settings.saveBoolean(Settings.pigNameKey, false);
            Settings.saveBoolean(Settings.girlNameKey, false);
            // Of the five avatars only the default one is written as unlocked, and it is also the
            // only one written as selected.
            Settings.saveBoolean(Settings.defaultNameKey, true);
            Settings.saveBoolean(Settings.batmanSelectedKey, false);
            Settings.saveBoolean(Settings.ghostRiderSelectedKey, false);
            Settings.saveBoolean(Settings.pigSelectedKey, false);
            Settings.saveBoolean(Settings.girlSelectedKey, false);
            Settings.saveBoolean(Settings.defaultSelectedKey, true);
            Settings.saveBoolean(Settings.leserKey, false);
            Settings.saveBoolean(Settings.droidKey, false);
            Settings.saveBoolean(Settings.paintKey, false);
            Settings.saveBoolean(Settings.energyKey, false);
            Settings.saveBoolean(Settings.leserSelectedKey, false);
            Settings.saveBoolean(Settings.droidSelectedKey, false);
            Settings.saveBoolean(Settings.paintSelectedKey, false);
            Settings.saveBoolean(Settings.energySelectedKey, false);
            // Upgrade levels start at 0; these are the values later passed to setLevel for each
            // gun.
            Settings.saveInt(Settings.leserUpgradeKey, 0);
            Settings.saveInt(Settings.droidUpgradeKey, 0);
            Settings.saveInt(Settings.energyUpgradeKey, 0);
            Settings.saveInt(Settings.paintUpgradeKey, 0);
            Settings.saveBoolean(Settings.cloudKey, false);
            Settings.saveBoolean(Settings.punchKey, false);
            Settings.saveBoolean(Settings.bubbleKey, false);
            Settings.saveBoolean(Settings.radioWaveKey, false);
            Settings.saveBoolean(Settings.chainSawKey, false);
            Settings.saveBoolean(Settings.cloudSelectedKey, false);
            Settings.saveBoolean(Settings.punchSelectedKey, false);
            Settings.saveBoolean(Settings.bubbleSelectedKey, false);
            Settings.saveBoolean(Settings.radioWaveSelectedKey, false);
            Settings.saveBoolean(Settings.chainSawSelectedKey, false);
            Settings.saveInt(Settings.cloudUpgradeKey, 0);
            Settings.saveInt(Settings.punchUpgradeKey, 0);
            Settings.saveInt(Settings.chainSawUpgradeKey, 0);
            Settings.saveInt(Settings.radioWaveUpgradeKey, 0);
            Settings.saveInt(Settings.bubbleUpgradeKey, 0);
            // Forty-two achievement flags, ach1 to ach42, all start false and are loaded one for
            // one further down.
            Settings.saveBoolean(Settings.ach1Key, false);
            Settings.saveBoolean(Settings.ach2Key, false);
            Settings.saveBoolean(Settings.ach3Key, false);
            Settings.saveBoolean(Settings.ach4Key, false);
            Settings.saveBoolean(Settings.ach5Key, false);
            Settings.saveBoolean(Settings.ach6Key, false);
            Settings.saveBoolean(Settings.ach7Key, false);
            Settings.saveBoolean(Settings.ach8Key, false);
            Settings.saveBoolean(Settings.ach9Key, false);
            Settings.saveBoolean(Settings.ach10Key, false);
            Settings.saveBoolean(Settings.ach11Key, false);
            Settings.saveBoolean(Settings.ach12Key, false);
            Settings.saveBoolean(Settings.ach13Key, false);
            Settings.saveBoolean(Settings.ach14Key, false);
            Settings.saveBoolean(Settings.ach15Key, false);
            Settings.saveBoolean(Settings.ach16Key, false);
            Settings.saveBoolean(Settings.ach17Key, false);
            Settings.saveBoolean(Settings.ach18Key, false);
            Settings.saveBoolean(Settings.ach19Key, false);
            Settings.saveBoolean(Settings.ach20Key, false);
            Settings.saveBoolean(Settings.ach21Key, false);
            Settings.saveBoolean(Settings.ach22Key, false);
            Settings.saveBoolean(Settings.ach23Key, false);
            Settings.saveBoolean(Settings.ach24Key, false);
            Settings.saveBoolean(Settings.ach25Key, false);
            Settings.saveBoolean(Settings.ach26Key, false);
            Settings.saveBoolean(Settings.ach27Key, false);
            Settings.saveBoolean(Settings.ach28Key, false);
            Settings.saveBoolean(Settings.ach29Key, false);
            Settings.saveBoolean(Settings.ach30Key, false);
            Settings.saveBoolean(Settings.ach31Key, false);
            Settings.saveBoolean(Settings.ach32Key, false);
            Settings.saveBoolean(Settings.ach33Key, false);
            Settings.saveBoolean(Settings.ach34Key, false);
            Settings.saveBoolean(Settings.ach35Key, false);
            Settings.saveBoolean(Settings.ach36Key, false);
            Settings.saveBoolean(Settings.ach37Key, false);
            Settings.saveBoolean(Settings.ach38Key, false);
            Settings.saveBoolean(Settings.ach39Key, false);
            Settings.saveBoolean(Settings.ach40Key, false);
            Settings.saveBoolean(Settings.ach41Key, false);
            Settings.saveBoolean(Settings.ach42Key, false);
            // Progress counters all start at zero; gamePlayKey below is the only float among them.
            Settings.saveInt(Settings.avtarBuyNameCountKey, 0);
            Settings.saveInt(Settings.enemyAvoidedKey, 0);
            Settings.saveInt(Settings.dieRecordKey, 0);
            Settings.saveInt(Settings.hitMaintainKey, 0);
            Settings.saveInt(Settings.gunBuyKey, 0);
            Settings.saveInt(Settings.avtarBuyKey, 0);
            Settings.saveInt(Settings.enemyShootKey, 0);
            Settings.saveInt(Settings.enemyEmpKey, 0);
            Settings.saveInt(Settings.enemyElectricGunKey, 0);
            Settings.saveInt(Settings.enemyBubbleKey, 0);
            Settings.saveInt(Settings.powerUpUseKey, 0);
            Settings.saveInt(Settings.enemyPaintGunKey, 0);
            Settings.saveInt(Settings.punchObstacleHitKey, 0);
            Settings.saveFloat(Settings.gamePlayKey, 0.0f);
            Settings.saveInt(Settings.bestDistanceKey, 0);
            // Last default written; the login flag starts false.
            Settings.saveBoolean(Settings.facebookLoginKey, false);
        }

        // Load the stored settings into memory
        Settings.vibrationEnabled = Settings.loadBoolean(Settings.vibrationKey, true);
        // Each load names a fallback that is used only when the key is missing, so once the block
        // above has run these keys return the first-run values, e.g. vibration loads false rather
        // than its fallback true.
        Settings.musicEnabled = Settings.loadBoolean(Settings.musicKey, true);
        Settings.sfxEnabled = Settings.loadBoolean(Settings.sfxKey, true);
        Settings.musicLevel = Settings.loadFloat(Settings.musicLevelKey, 0.9f);
        Settings.coins = Settings.loadInt(Settings.coinCollectsKey, 102);
        Settings.bg1Unlocked = Settings.loadBoolean(Settings.bikeRedKey, false);
        Settings.bg2Unlocked = Settings.loadBoolean(Settings.bikeYellowKey, false);
        Settings.bg3Unlocked = Settings.loadBoolean(Settings.bikeBlueKey, false);
        Settings.bg4Unlocked = Settings.loadBoolean(Settings.bikeBlackKey, false);
        // The selected flags are read in a different order from the unlocked flags, which is
        // harmless because each line reads only its own key.
        Settings.bg1Selected = Settings.loadBoolean(Settings.bikeRedSelectedKey, false);
        Settings.bg3Selected = Settings.loadBoolean(Settings.bikeBlueSelectedKey, false);
        Settings.bg2Selected = Settings.loadBoolean(Settings.bikeYellowSelectedKey, false);
        Settings.bg4Selected = Settings.loadBoolean(Settings.bikeBlackSelectedKey, false);
        Settings.batmanUnlocked = Settings.loadBoolean(Settings.batmanKey, false);
        Settings.ghostRiderUnlocked = Settings.loadBoolean(Settings.ghostRiderNameKey, false);
        Settings.girlUnlocked = Settings.loadBoolean(Settings.girlNameKey, false);
        Settings.pigUnlocked = Settings.loadBoolean(Settings.pigNameKey, false);
        Settings.defaultUnlocked = Settings.loadBoolean(Settings.defaultNameKey, true);
        Settings.batmanSelected = Settings.loadBoolean(Settings.batmanSelectedKey, false);
        Settings.ghostRiderSelected = Settings.loadBoolean(Settings.ghostRiderSelectedKey, false);
        Settings.girlSelected = Settings.loadBoolean(Settings.girlSelectedKey, false);
        Settings.pigSelected = Settings.loadBoolean(Settings.pigSelectedKey, false);
        Settings.defaultSelected = Settings.loadBoolean(Settings.defaultSelectedKey, false);
        Settings.leserUnlocked = Settings.loadBoolean(Settings.leserKey, false);
        Settings.droidUnlocked = Settings.loadBoolean(Settings.droidKey, false);
        Settings.paintUnlocked = Settings.loadBoolean(Settings.paintKey, false);
        Settings.energyUnlocked = Settings.loadBoolean(Settings.energyKey, false);
        Settings.leserSelected = Settings.loadBoolean(Settings.leserSelectedKey, false);
        Settings.droidSelected = Settings.loadBoolean(Settings.droidSelectedKey, false);
        Settings.paintSelected = Settings.loadBoolean(Settings.paintSelectedKey, false);
        Settings.energySelected = Settings.loadBoolean(Settings.energySelectedKey, false);
        // These four levels must be in Settings before the setLevel calls that follow read them.
        Settings.leserLevel = Settings.loadInt(Settings.leserUpgradeKey, 0);
        Settings.droidLevel = Settings.loadInt(Settings.droidUpgradeKey, 0);
        Settings.energyLevel = Settings.loadInt(Settings.energyUpgradeKey, 0);
        Settings.paintLevel = Settings.loadInt(Settings.paintUpgradeKey, 0);
        // Each gun's level is set before applyLevel runs, so applyLevel works from the stored
        // level. Reordering these would apply a stale level.
        GunManager.Gun.hasLeser.setLevel(Settings.leserLevel);
        GunManager.Gun.hasDroidGun.setLevel(Settings.droidLevel);
        GunManager.Gun.hasEnergyGun.setLevel(Settings.energyLevel);
        GunManager.Gun.hasPaintGun.setLevel(Settings.paintLevel);
        GunManager.Gun.hasLeser.applyLevel();
        GunManager.Gun.hasDroidGun.applyLevel();
        GunManager.Gun.hasEnergyGun.applyLevel();
        GunManager.Gun.hasPaintGun.applyLevel();
        // Power-up unlock and selection flags load after the guns are configured; nothing in
        // between depends on them.
        Settings.cloudUnlocked = Settings.loadBoolean(Settings.cloudKey, false);
        Settings.punchUnlocked = Settings.loadBoolean(Settings.punchKey, false);
        Settings.radioWaveUnlocked = Settings.loadBoolean(Settings.radioWaveKey, false);
        Settings.chainSawUnlocked = Settings.loadBoolean(Settings.chainSawKey, false);
        Settings.bubbleUnlocked = Settings.loadBoolean(Settings.bubbleKey, false);
        Settings.cloudSelected = Settings.loadBoolean(Settings.cloudSelectedKey, false);
        Settings.punchSelected = Settings.loadBoolean(Settings.punchSelectedKey, false);
        Settings.radioWaveSelected = Settings.loadBoolean(Settings.radioWaveSelectedKey, false);
        Settings.chainSawSelected = Settings.loadBoolean(Settings.chainSawSelectedKey, false);
        Settings.bubbleSelected = Settings.loadBoolean(Settings.bubbleSelectedKey, false);
        // Loaded before the setLevel block below, which passes each of these levels to its
        // power-up type.
        Settings.cloudLevel = Settings.loadInt(Settings.cloudUpgradeKey, 0);
        Settings.punchLevel = Settings.loadInt(Settings.punchUpgradeKey, 0);
        Settings.chainSawLevel = Settings.loadInt(Settings.chainSawUpgradeKey, 0);
        Settings.radioWaveLevel = Settings.loadInt(Settings.radioWaveUpgradeKey, 0);
        Settings.bubbleLevel = Settings.loadInt(Settings.bubbleUpgradeKey, 0);
        // Same rule as the guns: every power-up level is set before any computeDuration call. The set
        // order across types differs from the load order, but each type only reads its own level.
        PowerUpPool.PowerUpType.cloudIcon.setLevel(Settings.cloudLevel);
        PowerUpPool.PowerUpType.radioWaveIcon.setLevel(Settings.radioWaveLevel);
        PowerUpPool.PowerUpType.bubbleIcon.setLevel(Settings.bubbleLevel);
        PowerUpPool.PowerUpType.punchIcon.setLevel(Settings.punchLevel);
        PowerUpPool.PowerUpType.sawIcon.setLevel(Settings.chainSawLevel);
        PowerUpPool.PowerUpType.cloudIcon.computeDuration();
        PowerUpPool.PowerUpType.radioWaveIcon.computeDuration();
        PowerUpPool.PowerUpType.bubbleIcon.computeDuration();
        PowerUpPool.PowerUpType.punchIcon.computeDuration();
        PowerUpPool.PowerUpType.sawIcon.computeDuration();
        // Each achievement flag is read into its own field, matching the forty-two keys written on
        // first run.
        Settings.ach1Done = Settings.loadBoolean(Settings.ach1Key, false);
        Settings.ach2Done = Settings.loadBoolean(Settings.ach2Key, false);
        Settings.ach3Done = Settings.loadBoolean(Settings.ach3Key, false);
        Settings.ach4Done = Settings.loadBoolean(Settings.ach4Key, false);
        Settings.ach5Done = Settings.loadBoolean(Settings.ach5Key, false);
        Settings.ach6Done = Settings.loadBoolean(Settings.ach6Key, false);
        Settings.ach7Done = Settings.loadBoolean(Settings.ach7Key, false);
        Settings.ach8Done = Settings.loadBoolean(Settings.ach8Key, false);
        Settings.ach9Done = Settings.loadBoolean(Settings.ach9Key, false);
        Settings.ach10Done = Settings.loadBoolean(Settings.ach10Key, false);
        Settings.ach11Done = Settings.loadBoolean(Settings.ach11Key, false);
        Settings.ach12Done = Settings.loadBoolean(Settings.ach12Key, false);
        Settings.ach13Done = Settings.loadBoolean(Settings.ach13Key, false);
        Settings.ach14Done = Settings.loadBoolean(Settings.ach14Key, false);
        Settings.ach15Done = Settings.loadBoolean(Settings.ach15Key, false);
        Settings.ach16Done = Settings.loadBoolean(Settings.ach16Key, false);
        Settings.ach17Done = Settings.loadBoolean(Settings.ach17Key, false);
        Settings.ach18Done = Settings.loadBoolean(Settings.ach18Key, false);
        Settings.ach19Done = Settings.loadBoolean(Settings.ach19Key, false);
        Settings.ach20Done = Settings.loadBoolean(Settings.ach20Key, false);
        Settings.ach21Done = Settings.loadBoolean(Settings.ach21Key, false);
        Settings.ach22Done = Settings.loadBoolean(Settings.ach22Key, false);
        Settings.ach23Done = Settings.loadBoolean(Settings.ach23Key, false);
        Settings.ach24Done = Settings.loadBoolean(Settings.ach24Key, false);
        Settings.ach25Done = Settings.loadBoolean(Settings.ach25Key, false);
        Settings.ach26Done = Settings.loadBoolean(Settings.ach26Key, false);
        Settings.ach27Done = Settings.loadBoolean(Settings.ach27Key, false);
        Settings.ach28Done = Settings.loadBoolean(Settings.ach28Key, false);
        Settings.ach29Done = Settings.loadBoolean(Settings.ach29Key, false);
        Settings.ach30Done = Settings.loadBoolean(Settings.ach30Key, false);
        Settings.ach31Done = Settings.loadBoolean(Settings.ach31Key, false);
        Settings.ach32Done = Settings.loadBoolean(Settings.ach32Key, false);
        Settings.ach33Done = Settings.loadBoolean(Settings.ach33Key, false);
        Settings.ach34Done = Settings.loadBoolean(Settings.ach34Key, false);
        Settings.ach35Done = Settings.loadBoolean(Settings.ach35Key, false);
        Settings.ach36Done = Settings.loadBoolean(Settings.ach36Key, false);
        Settings.ach37Done = Settings.loadBoolean(Settings.ach37Key, false);
        Settings.ach38Done = Settings.loadBoolean(Settings.ach38Key, false);
        Settings.ach39Done = Settings.loadBoolean(Settings.ach39Key, false);
        Settings.ach40Done = Settings.loadBoolean(Settings.ach40Key, false);
        Settings.ach41Done = Settings.loadBoolean(Settings.ach41Key, false);
        Settings.ach42Done = Settings.loadBoolean(Settings.ach42Key, false);
        // Counters restore their stored totals and fall back to 0, except the two noted below.
        Settings.enemyAvoidedCount = Settings.loadInt(Settings.enemyAvoidedKey, 0);
        Settings.dieRecordCount = Settings.loadInt(Settings.dieRecordKey, 0);
        Settings.hitMaintainCount = Settings.loadInt(Settings.hitMaintainKey, 0);
        Settings.gunBuyCount = Settings.loadInt(Settings.gunBuyKey, 0);
        Settings.avtarBuyCount = Settings.loadInt(Settings.avtarBuyKey, 0);
        Settings.enemyShootCount = Settings.loadInt(Settings.enemyShootKey, 0);
        // These two fall back to their current in-memory value rather than a constant, so a
        // missing key leaves whatever Settings already holds.
        Settings.gamePlayCount = Settings.loadFloat(Settings.gamePlayKey, Settings.gamePlayCount);
        Settings.avtarBuyNameCount = Settings.loadInt(Settings.avtarBuyNameCountKey, Settings.avtarBuyNameCount);
        Settings.enemyEmpCount = Settings.loadInt(Settings.enemyEmpKey, 0);
        Settings.enemyElectricGunCount = Settings.loadInt(Settings.enemyElectricGunKey, 0);
        Settings.enemyBubbleCount = Settings.loadInt(Settings.enemyBubbleKey, 0);
        Settings.powerUpUseCount = Settings.loadInt(Settings.powerUpUseKey, 0);
        Settings.enemyPaintGunCount = Settings.loadInt(Settings.enemyPaintGunKey, 0);
        Settings.punchObstacleHitCount = Settings.loadInt(Settings.punchObstacleHitKey, 0);
        // Stored as an int and falls back to 0 when absent.
        Settings.bestDistance = Settings.loadInt(Settings.bestDistanceKey, 0);
        Settings.facebookLoggedIn = Settings.loadBoolean(Settings.facebookLoginKey, false);
        // Each tap rectangle uses the sprite's packed offset and region size. It matches the drawn
        // button only while the sprite stays at its atlas offset, so moving a sprite also requires
        // moving its rectangle.
        TextureAtlas.AtlasRegion atlasRegion = Assets.menuNewSprite.getAtlasRegion();
        // A rectangle at the packed offset covering the region size; for example an offset of
        // (300, 150) with a 200 by 60 region accepts taps from x 300 to 500 and y 150 to 210.
        missionsBounds = new Rectangle(atlasRegion.offsetX, atlasRegion.offsetY, Assets.menuNewSprite.getRegionWidth(),
                Assets.menuNewSprite.getRegionHeight());

        // storeBounds takes the helpButtonSprite region, and render opens UpgradeScreen when a tap
        // lands inside it.
        atlasRegion = Assets.helpButtonSprite.getAtlasRegion();
        storeBounds = new Rectangle(atlasRegion.offsetX, atlasRegion.offsetY, Assets.helpButtonSprite.getRegionWidth(),
                Assets.helpButtonSprite.getRegionHeight());

        atlasRegion = Assets.menuSettingsSprite.getAtlasRegion();
        optionsBounds = new Rectangle(atlasRegion.offsetX, atlasRegion.offsetY, Assets.menuSettingsSprite.getRegionWidth(),
                Assets.menuSettingsSprite.getRegionHeight());

        atlasRegion = Assets.menuAchievementsSprite.getAtlasRegion();
        achievementsBounds = new Rectangle(atlasRegion.offsetX, atlasRegion.offsetY, Assets.menuAchievementsSprite.getRegionWidth(),
                Assets.menuAchievementsSprite.getRegionHeight());
        atlasRegion = Assets.menuSoundSprite.getAtlasRegion();
        soundBounds = new Rectangle(atlasRegion.offsetX, atlasRegion.offsetY, Assets.menuSoundSprite.getRegionWidth(),
                Assets.menuSoundSprite.getRegionHeight());
        atlasRegion = Assets.menuStoreSprite.getAtlasRegion();
        // helpBounds takes the menuStoreSprite region, and a tap inside it opens HelpScreen.
        helpBounds = new Rectangle(atlasRegion.offsetX, atlasRegion.offsetY, Assets.menuStoreSprite.getRegionWidth(),
                Assets.menuStoreSprite.getRegionHeight());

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

    /**
     * Each frame handles at most one new touch, advances the animation clock, then redraws
     * everything from scratch.
     */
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
            // unproject turns window pixels, with y growing downward, into world units with y
            // growing upward, so the tests below use the same space as the rectangles; on an 800
            // by 480 window a touch at (10, 470) maps to (10, 10).
            camera.unproject(this.touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0.0f));
            // Rectangles are tested in this order and the first hit wins, so where bounds overlap
            // the earlier branch takes the tap.
            if (Collision.contains(missionsBounds, touchPoint.x, touchPoint.y)) {
                // Each tap builds a fresh screen instance rather than reusing one.
                game.setScreen(new MissionsScreen(game));
            } else if (Collision.contains(optionsBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new OptionsScreen(game));
            } else if (Collision.contains(storeBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new UpgradeScreen(game));
            } else if (Collision.contains(helpBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new HelpScreen(game));
            } else if (Collision.contains(achievementsBounds, touchPoint.x, touchPoint.y)) {
                // The last test; a touch that misses all five rectangles changes nothing beyond
                // the playMusic call above.
                game.setScreen(new AchievementListScreen(game));
            }

        }
        // Accumulated time drives the button animation frame below. It is never reset while this
        // screen exists.
        elapsed += delta;
        // Clears only the colour buffer each frame before the background is redrawn.
        Gdx.gl.glClear(16384);
        // Recomputes camera.combined, which the next line hands to the batch.
        camera.update();
        this.batch.setProjectionMatrix(this.camera.combined);
        this.batch.enableBlending();
        this.batch.begin();
        // Draw order is layer order: the background goes first and every button is drawn over it,
        // with the animated buttons frame last so it sits on top.
        Assets.menuBgSprite.draw(batch);
        Assets.menuNewSprite.draw(batch);

        Assets.menuAchievementsSprite.draw(batch);
        Assets.menuSettingsSprite.draw(batch);
        Assets.helpButtonSprite.draw(batch);
        Assets.menuStoreSprite.draw(batch);
        ((TextureAtlas.AtlasSprite) Assets.buttonsAnim.getFrameAt(elapsed, 0)).draw(batch);

        // Ending the batch flushes all queued sprites to the screen.
        this.batch.end();

        shapeRenderer.setProjectionMatrix(this.camera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
        shapeRenderer.end();
    }

    @Override
    public void hide() {
    }

    /**
     * Pauses rather than stops the shared menu track; resume below is empty.
     */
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

    /**
     * The isPlaying guard means a paused or never-started track is left alone here.
     */
    @Override
    public void stopMusic() {
        if (Assets.menuMusic.isPlaying()) {
            Assets.menuMusic.stop();
        }
    }
}
