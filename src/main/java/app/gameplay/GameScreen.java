/*
 * Runs one game session: update first advances the tweens, then acts on the integer state (1
 * running, 2 level-change fade, 3 paused, 4 achievement results, 5 finished), and then always
 * calls draw. The constructor copies stored preferences, unlock flags, upgrade levels and
 * achievement counters into static Settings fields. It then builds the GameWorld, the
 * RenderContext and the touch rectangles, and installs a gesture detector whose TouchInput turns
 * touches into jumps, shots, power-ups and pause-menu actions. updateGame ends the run when
 * world.bob leaves a vertical band and saves counter totals. It also schedules helicopter passes
 * and bonus flags by distance, and starts a level change at distance 1000. During state 4,
 * drawResults slides achievement rows through tween timelines, and each ResultCallback clears its
 * row's rowDone flag when its timeline completes.
 */
package app.gameplay;

import achievements.AchievementManager;
import app.assets.Assets;
import app.assets.ConnectivityProbe;
import app.assets.GameApp;
import app.assets.MusicPlayer;
import app.core.Animation;
import app.core.BaseScreen;
import app.core.Collision;
import app.core.GameBase;
import app.core.RevealSprite;
import app.core.Settings;
import app.game.BaseCoin;
import app.game.PlatformBuilder;
import app.game.Player;
import game.blocks.CoinGroupPool;
import app.power.GunManager;
import app.power.PowerUps;
import app.power.EnemyGroup;
import app.power.ObstacleGroup;
import app.power.PowerUpGroup;
import app.power.CoinGroups;
import app.power.PickupManager;
import app.powerups.PowerUpPool;
import app.screens.MainMenuScreen;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.TweenManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import game.screens.ResultsScreen;

public final class GameScreen extends BaseScreen {
    /**
     * Seconds spent in the results panel; only drawResults adds to it. updateGame enters state 4
     * only while it is still 0, and update leaves state 4 once it reaches 8.
     */
    float stateTime;
    
    /**
     * True in the second half of a level-change fade, after the screen has reached full white and
     * the level has been swapped, while fadeAlpha steps back toward 0.
     */
    private boolean fadingOut;
    /**
     * System.currentTimeMillis() value stamped by each fade-in step. Fade-out steps wait until
     * more than 100 ms have passed since this stamp, which holds the full white screen briefly.
     */
    private long lastFadeTime;
    /**
     * Set when the fade-out reaches 0. The next updateGame call, made in the same update, switches
     * back to state 1 and turns Animation updating on again.
     */
    private boolean resumeRequested;
    /**
     * Set by every fade-in step and cleared once the level swap has run. This makes the swap block
     * in update run once per fade, even though the fade stays at alpha 1 for several frames.
     */
    private boolean fadeStarted;
    /**
     * Latch for the state-5 branch in draw, so that branch runs at most once per screen.
     */
    private boolean endSoundPlayed;

    /**
     * Opacity of the white overlay drawn in state 2. It moves in steps of 0.02 per update, so a
     * full fade from 0 to 1 takes about 50 updates each way.
     */
    private float fadeAlpha = 0;
    boolean ready = false;

    /**
     * One bar object shared by every row of the results panel. It is moved with setPosition before
     * each row draws it with that row's fraction.
     */
    RevealSprite progressBar = new RevealSprite(Assets.progressBaseSprite, Assets.progressFillSprite);

    /**
     * The results panel's atlas region; its packing offsets give the panel's on-screen origin.
     */
    TextureAtlas.AtlasRegion panelRegion = Assets.achProgressSprite.getAtlasRegion();
    /**
     * Panel rectangle taken from the region's offsets and size, with 40 removed from the height.
     * Its top edge is the anchor from which the achievement rows are laid out downward.
     */
    Rectangle panelBounds = new Rectangle(panelRegion.offsetX,
            panelRegion.offsetY,
            panelRegion.getRegionWidth(),
            panelRegion.getRegionHeight()-40);

    /**
     * Top y of the panel. Row j (counting from 0) has its bottom at rowTopY - rowHeight * (j + 1);
     * for example, with rowTopY 400 and rowHeight 100, row 0 sits at 300 and row 2 at 100.
     */
    float rowTopY = panelBounds.y + panelBounds.height;
    /**
     * Height of one achievement row, taken from the orange box sprite.
     */
    float rowHeight = Assets.boxOrangeSprite.getHeight();
    /**
     * True while a row swap slides across the panel. While it is set, drawResults starts no new
     * swap; it is cleared when the orange box reaches panelBounds.x + 20.
     */
    public boolean showingResults;
    /**
     * Points of every achievement replaced during the results panel, added to the stored coin
     * total when state 5 is handled.
     */
    public int scoreTotal;
    /**
     * One flag per achievement position 0 to 2. A true flag stops the static row drawing for that
     * position while its swap timeline runs, and ResultCallback sets it back to false.
     */
    boolean[] rowDone = new boolean[3];
    /**
     * Fixed 800 by 480 camera for the HUD, overlays and touch mapping. It is separate from the
     * RenderContext camera, which follows world.bob.
     */
    public OrthographicCamera camera;
    ShapeRenderer shapes;
    /**
     * Helicopter passes done in the current 1000-distance cycle: 0 before the first, 1 after the
     * first, 2 after the second. The level change resets it to 0.
     */
    public int stage;
    int pendingCount;
    /**
     * Opacity of the jump and fire buttons. Each jump or non-power-up action touch lowers it by
     * 0.05, and draw clamps it at 0, so about 20 such touches hide the buttons.
     */
    public float buttonAlpha = 1.0f;
    /**
     * Reused vector that receives each touch after it is unprojected into HUD camera coordinates.
     */
    public Vector3 touchPoint;
    // 1 running, 2 level change fade, 3 paused, 4 achievement results, 5 finished
    public int state;
    SpriteBatch batch;
    /**
     * Holds world.bob, the level, the weapons and the effects. Stepped only in state 1.
     */
    public GameWorld world;
    /**
     * Draw context that shares this screen's batch and shape renderer with the world. Its camera
     * is the one that follows world.bob.
     */
    RenderContext renderer;
    /**
     * Bar drawn next to the held power-up's icon, showing how much of the power-up distance
     * remains.
     */
    RevealSprite hudLabel;
    /**
     * The hit rectangles below take x and y from their sprite region's packing offsets and width
     * and height from the region. Touches are tested against them in HUD camera coordinates.
     */
    public Rectangle pauseButton;
    public Rectangle menuButton;
    public Rectangle restartButton;
    public Rectangle resumeButton;
    public Rectangle soundToggleButton;
    public Rectangle musicToggleButton;
    /**
     * Touch zone for jumping: the first punch frame's region grown by 300 in width and 200 in
     * height.
     */
    public Rectangle jumpArea;
    /**
     * Touch zone for firing or using a power-up: the same size as jumpArea, moved 440 to the
     * right.
     */
    public Rectangle actionArea;
    TouchInput touchListener;
    GestureDetector gestureDetector;
    /**
     * Tween manager for the results-panel timelines; update advances it at the start of every
     * frame.
     */
    TweenManager effects;

    /**
     * Building the screen reloads every stored setting, so a restart from the pause menu picks up
     * values saved during the previous run.
     */
    public GameScreen(GameBase gameBase) {
        super(gameBase);
        // 800 by 480 world units, whatever the real screen size.
        camera = new OrthographicCamera(800, 480);
        // Centring on x 400 and half the height makes the view span 0 to 800 by 0 to 480, the
        // space the HUD positions and hit rectangles use.
        camera.position.set(400, camera.viewportHeight / 2, 0);
        this.shapes = gameBase.shapeRenderer;
        stage = 0;
        pendingCount = 0;
        buttonAlpha = 1;
        touchPoint = new Vector3();
        musicPlayer = new MusicPlayer(this);
        // Play starts immediately in the running state; no countdown state is used.
        state = 1;
        batch = gameBase.batch;


        // Each load call gives a stored value, or the second argument when that key has never been
        // saved. Sound, music and vibration are on by default.
        Settings.vibrationEnabled = Settings.loadBoolean(Settings.vibrationKey, true);
        Settings.musicEnabled = Settings.loadBoolean(Settings.musicKey, true);
        Settings.sfxEnabled = Settings.loadBoolean(Settings.sfxKey, true);

        // Music volume defaults to 0.9 and is passed to MusicPlayer.playMusic in updateMusic.
        Settings.musicLevel = Settings.loadFloat(Settings.musicLevelKey, .9f);

        // When no coin total has been saved, the run starts from 102. State 5 adds this run's
        // earnings to this loaded value and writes it back.
        Settings.coins = Settings.loadInt(Settings.coinCollectsKey, 102);
        Settings.bg1Unlocked = Settings.loadBoolean(Settings.bikeRedKey, false);

        Settings.bg2Unlocked = Settings.loadBoolean(Settings.bikeYellowKey, false);

        Settings.bg3Unlocked = Settings.loadBoolean(Settings.bikeBlueKey, false);

        Settings.bg4Unlocked = Settings.loadBoolean(Settings.bikeBlackKey, false);

        // The selected flags load independently of the unlocked flags, so nothing here checks that
        // a selected entry is also unlocked.
        Settings.bg1Selected = Settings.loadBoolean(Settings.bikeRedSelectedKey, false);

        Settings.bg3Selected = Settings.loadBoolean(Settings.bikeBlueSelectedKey, false);

        Settings.bg2Selected = Settings.loadBoolean(Settings.bikeYellowSelectedKey, false);

        Settings.bg4Selected = Settings.loadBoolean(Settings.bikeBlackSelectedKey, false);

        Settings.batmanUnlocked = Settings.loadBoolean(Settings.batmanKey, false);

        Settings.ghostRiderUnlocked = Settings.loadBoolean(Settings.ghostRiderNameKey, false);

        Settings.girlUnlocked = Settings.loadBoolean(Settings.girlNameKey, false);

        Settings.pigUnlocked = Settings.loadBoolean(Settings.pigNameKey, false);

        // The only unlock flag here that defaults to true.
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

        // weapon upgrade levels

        Settings.leserLevel = Settings.loadInt(Settings.leserUpgradeKey, 0);

        // Upgrade levels default to 0 when never saved.
        Settings.droidLevel = Settings.loadInt(Settings.droidUpgradeKey, 0);

        Settings.energyLevel = Settings.loadInt(Settings.energyUpgradeKey, 0);

        Settings.paintLevel = Settings.loadInt(Settings.paintUpgradeKey, 0);

        // Each gun gets its stored level first, and applyLevel() is called after all levels are set.
        GunManager.Gun.hasLeser.setLevel(Settings.leserLevel);
        // Levels are handed to the gun constants and stay in them, so the gun objects carry the
        // stored levels from here on.
        GunManager.Gun.hasDroidGun.setLevel(Settings.droidLevel);

        GunManager.Gun.hasEnergyGun.setLevel(Settings.energyLevel);
        GunManager.Gun.hasPaintGun.setLevel(Settings.paintLevel);

        // applyLevel is called only once every gun has been given its level.
        GunManager.Gun.hasLeser.applyLevel();
        GunManager.Gun.hasDroidGun.applyLevel();

        GunManager.Gun.hasEnergyGun.applyLevel();
        GunManager.Gun.hasPaintGun.applyLevel();

        // Power-up unlock and selection flags load the same way as the gun flags above, defaulting
        // to false.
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

        // power-up levels

        Settings.cloudLevel = Settings.loadInt(Settings.cloudUpgradeKey, 0);

        // Each power-up level defaults to 0.
        Settings.punchLevel = Settings.loadInt(Settings.punchUpgradeKey, 0);

        Settings.chainSawLevel = Settings.loadInt(Settings.chainSawUpgradeKey, 0);

        Settings.radioWaveLevel = Settings.loadInt(Settings.radioWaveUpgradeKey, 0);

        Settings.bubbleLevel = Settings.loadInt(Settings.bubbleUpgradeKey, 0);

        // Every power-up type gets its stored level before any computeDuration call, in the same
        // two-pass order used for the guns.
        PowerUpPool.PowerUpType.cloudIcon.setLevel(Settings.cloudLevel);
        PowerUpPool.PowerUpType.radioWaveIcon.setLevel(Settings.radioWaveLevel);

        PowerUpPool.PowerUpType.bubbleIcon.setLevel(Settings.bubbleLevel);
        PowerUpPool.PowerUpType.punchIcon.setLevel(Settings.punchLevel);
        PowerUpPool.PowerUpType.sawIcon.setLevel(Settings.chainSawLevel);

        // computeDuration runs for all five types, after all five setLevel calls.
        PowerUpPool.PowerUpType.cloudIcon.computeDuration();
        PowerUpPool.PowerUpType.radioWaveIcon.computeDuration();

        PowerUpPool.PowerUpType.bubbleIcon.computeDuration();
        PowerUpPool.PowerUpType.punchIcon.computeDuration();
        PowerUpPool.PowerUpType.sawIcon.computeDuration();

        // Achievement completion flags; all 42 default to false.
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

        // Stored totals loaded here become the baselines: updateGame saves each one plus the count
        // from this run. The in-memory values stay as loaded until the next GameScreen reloads
        // them.
        Settings.enemyAvoidedCount = Settings.loadInt(Settings.enemyAvoidedKey, 0);

        Settings.dieRecordCount = Settings.loadInt(Settings.dieRecordKey, 0);

        Settings.hitMaintainCount = Settings.loadInt(Settings.hitMaintainKey, 0);

        Settings.gunBuyCount = Settings.loadInt(Settings.gunBuyKey, 0);

        Settings.avtarBuyCount = Settings.loadInt(Settings.avtarBuyKey, 0);

        Settings.enemyShootCount = Settings.loadInt(Settings.enemyShootKey, 0);

        // This counter is stored as a float because play time is saved with saveFloat. When no
        // value is stored, it keeps the current Settings value.
        Settings.gamePlayCount = Settings.loadFloat(Settings.gamePlayKey, Settings.gamePlayCount);

        // When no value is stored, this also keeps the current Settings value rather than a fixed
        // number.
        Settings.avtarBuyNameCount = Settings.loadInt(Settings.avtarBuyNameCountKey, Settings.avtarBuyNameCount);

        Settings.enemyEmpCount = Settings.loadInt(Settings.enemyEmpKey, 0);

        Settings.enemyElectricGunCount = Settings.loadInt(Settings.enemyElectricGunKey, 0);

        Settings.enemyBubbleCount = Settings.loadInt(Settings.enemyBubbleKey, 0);

        Settings.powerUpUseCount = Settings.loadInt(Settings.powerUpUseKey, 0);

        Settings.enemyPaintGunCount = Settings.loadInt(Settings.enemyPaintGunKey, 0);

        Settings.punchObstacleHitCount = Settings.loadInt(Settings.punchObstacleHitKey, 0);

        Settings.bestDistance = Settings.loadInt(Settings.bestDistanceKey, 0);

        Settings.facebookLoggedIn = Settings.loadBoolean(Settings.facebookLoginKey, false);

        // The world is built only after all Settings fields and the gun and power-up levels have
        // been loaded.
        world = new GameWorld(gameBase);
        // The renderer receives the same batch and shape renderer that draw uses for the HUD pass.
        renderer = new RenderContext(batch, world, shapes);
        // Animation updating is turned on for the new run; pausing and level changes turn it off
        // again.
        Animation.setUpdating(true);


        hudLabel = new RevealSprite(Assets.hudPowerBarBaseSprite, Assets.hudPowerBarFillSprite);


        // One region variable is reused for each rectangle below, pointing to the matching
        // sprite's region before each rectangle is built.
        TextureAtlas.AtlasRegion region = Assets.hudPauseSprite.getAtlasRegion();

        pauseButton = new Rectangle(region.offsetX,
                region.offsetY,
                Assets.hudPauseSprite.getRegionWidth(),
                Assets.hudPauseSprite.getRegionHeight());

        region = Assets.pauseMenuSprite.getAtlasRegion();
        menuButton = new Rectangle(region.offsetX,
                region.offsetY,
                Assets.pauseMenuSprite.getRegionWidth(),
                Assets.pauseMenuSprite.getRegionHeight());

        region = Assets.pauseRestartSprite.getAtlasRegion();

        restartButton = new Rectangle(region.offsetX,
                region.offsetY,
                Assets.pauseRestartSprite.getRegionWidth(),
                Assets.pauseRestartSprite.getRegionHeight());

        region = Assets.pauseResumeSprite.getAtlasRegion();

        resumeButton = new Rectangle(region.offsetX,
                region.offsetY,
                Assets.pauseResumeSprite.getRegionWidth(),
                Assets.pauseResumeSprite.getRegionHeight());

        region = Assets.pauseMusicOffSprite.getAtlasRegion();

        soundToggleButton = new Rectangle(region.offsetX,
                region.offsetY,
                Assets.pauseMusicOffSprite.getRegionWidth(),
                Assets.pauseMusicOffSprite.getRegionHeight());

        region = Assets.pauseSoundOffSprite.getAtlasRegion();

        musicToggleButton = new Rectangle(region.offsetX,
                region.offsetY,
                Assets.pauseSoundOffSprite.getRegionWidth(),
                Assets.pauseSoundOffSprite.getRegionHeight());

        // Both touch zones are sized from the first punch frame's region.
        region = Assets.punchFrames[0].getAtlasRegion();

        jumpArea = new Rectangle(region.offsetX,
                region.offsetY,
                Assets.punchFrames[0].getRegionWidth() + 300,
                Assets.punchFrames[0].getRegionHeight() + 200);

        // The same region is fetched again for actionArea, which differs only by its 440 x shift.
        region = Assets.punchFrames[0].getAtlasRegion();

        actionArea = new Rectangle(region.offsetX + 440,
                region.offsetY,
                Assets.punchFrames[0].getRegionWidth() + 300,
                Assets.punchFrames[0].getRegionHeight() + 200);

        // The listener is created before the detector because the detector takes it as its gesture
        // listener.
        touchListener = new TouchInput();

        // BACK opens the pause state from any state but the level-change fade, including results.
        // Returning false lets the key event continue to other handlers.
        gestureDetector = new GestureDetector(touchListener) {
            @Override
            public boolean keyDown(int keycode) {
                if (keycode == Input.Keys.BACK && state != 2) {
                    state = 3;
                }
                return false; // Allow further handling
            }
        };

        // Replaces the current input processor, so from now on only this screen's detector gets
        // touches and keys.
        Gdx.input.setInputProcessor(gestureDetector);
        // Catching the back key delivers it as a keyDown to the detector's override instead of
        // letting the platform handle it.
        Gdx.input.setCatchBackKey(true);

        // Created last; it is not needed until the results panel starts a timeline.
        effects = new TweenManager();

    }

    /**
     * Called from update in states 1 and 2, after the world step. In order, it checks whether the
     * run has ended, handles a pending resume, schedules helicopter passes and level changes by
     * distance, and moves the bonus flags.
     */
    private void updateGame() {

        // The run ends when world.bob's y drops below -45 or rises above 20. This block runs every
        // time updateGame finds world.bob outside that band, and it always sets state 4 or 5, so
        // in state 1 the next frame no longer calls updateGame.
        if (world.bob.position.y < -45 || world.bob.position.y > 20) {

            // Each block saves a counter only for an achievement that is active and not yet done.
            // The saved value is always the loaded total plus this run's count, so running a block
            // twice writes the same number.
            if(!AchievementManager.RunAchievement.ach2.isDone()) {
                if(AchievementManager.RunAchievement.ach2.isActive()) {
                    // enemyEmpKey is written again below for RunAchievement.ach13 with the same
                    // expression.
                    Settings.saveInt(Settings.enemyEmpKey, world.bob.empKills + Settings.enemyEmpCount);
                }
            }

            if(!AchievementManager.RunAchievement.ach8.isDone()) {
                if(AchievementManager.RunAchievement.ach8.isActive()) {
                    Settings.saveInt(Settings.powerUpUseKey, world.bob.powerUpUses + Settings.powerUpUseCount);
                }
            }

            if(!AchievementManager.CoinAchievement.ach2.isDone()) {
                if(AchievementManager.CoinAchievement.ach2.isActive()) {
                    // dieRecordKey is written again just below for CoinAchievement.ach6 with the
                    // same expression.
                    Settings.saveInt(Settings.dieRecordKey, Settings.dieRecordCount + world.bob.deaths);
                }
            }
            if(!AchievementManager.CoinAchievement.ach6.isDone()) {
                if(AchievementManager.CoinAchievement.ach6.isActive()) {
                    Settings.saveInt(Settings.dieRecordKey, Settings.dieRecordCount + world.bob.deaths);
                }
            }

            if(!AchievementManager.MiscAchievement.ach9.isDone()) {
                if(AchievementManager.MiscAchievement.ach9.isActive()) {
                    // enemyShootKey is written again below for RunAchievement.ach11 with the same
                    // expression.
                    Settings.saveInt(Settings.enemyShootKey, world.bob.shotKills + Settings.enemyShootCount);
                }
            }

            if(!AchievementManager.MiscAchievement.ach5.isDone()) {
                if(AchievementManager.MiscAchievement.ach5.isActive()) {
                    // Play time is kept as a float total, so it is saved with saveFloat.
                    Settings.saveFloat(Settings.gamePlayKey, world.bob.playTime + Settings.gamePlayCount);
                }
            }

            if(!AchievementManager.RunAchievement.ach3.isDone()) {
                if(AchievementManager.RunAchievement.ach3.isActive()) {
                    Settings.saveInt(Settings.enemyAvoidedKey, world.bob.zombiesAvoided + Settings.enemyAvoidedCount);
                }
            }

            if(!AchievementManager.RunAchievement.ach5.isDone()) {
                if(AchievementManager.RunAchievement.ach5.isActive()) {
                    Settings.saveInt(Settings.hitMaintainKey, world.bob.hitsTaken + Settings.hitMaintainCount);
                }
            }

            if(!AchievementManager.RunAchievement.ach11.isDone()) {
                if(AchievementManager.RunAchievement.ach11.isActive()) {
                    Settings.saveInt(Settings.enemyShootKey, world.bob.shotKills + Settings.enemyShootCount);
                }
            }

            if(!AchievementManager.RunAchievement.ach13.isDone()) {
                if(AchievementManager.RunAchievement.ach13.isActive()) {
                    Settings.saveInt(Settings.enemyEmpKey, world.bob.empKills + Settings.enemyEmpCount);
                }
            }

            if(!AchievementManager.CoinAchievement.ach13.isDone()) {
                if(AchievementManager.CoinAchievement.ach13.isActive()) {
                    Settings.saveInt(Settings.enemyElectricGunKey, world.bob.electricGunKills + Settings.enemyElectricGunCount);
                }
            }

            if(!AchievementManager.MiscAchievement.ach13.isDone()) {
                if(AchievementManager.MiscAchievement.ach13.isActive()) {
                    Settings.saveInt(Settings.enemyBubbleKey, world.bob.bubbleKills + Settings.enemyBubbleCount);
                }
            }

            if(!AchievementManager.RunAchievement.ach14.isDone()) {
                if(AchievementManager.RunAchievement.ach14.isActive()) {
                    Settings.saveInt(Settings.powerUpUseKey, world.bob.powerUpUses + Settings.powerUpUseCount);
                }
            }

            if(!AchievementManager.CoinAchievement.ach14.isDone()) {
                if(AchievementManager.CoinAchievement.ach14.isActive()) {
                    Settings.saveInt(Settings.enemyPaintGunKey, world.bob.paintGunKills + Settings.enemyPaintGunCount);
                }
            }

            if(!AchievementManager.MiscAchievement.ach14.isDone()) {

                if(AchievementManager.MiscAchievement.ach14.isActive()) {

                    Settings.saveInt(Settings.punchObstacleHitKey, world.bob.punchObstacleHits + Settings.punchObstacleHitCount);

                }
            }

            // The results panel is shown only when there are upcoming achievements and drawResults
            // has not yet run (stateTime 0). Entering it turns off the tracker popup; otherwise
            // the run goes straight to state 5.
            if (world.achievementManager.upcoming.size() > 0 && stateTime == 0) {
                world.achievementManager.tracker.soundOn = false;
                state = 4;
            } else state = 5;

        }

        // Set by the fade-out in update; this brings play back right after a level change.
        if (resumeRequested) {
            state = 1;

            resumeRequested = false;

            Animation.setUpdating(true);

        }

        // Each distance window fires once per cycle, guarded by `stage`. The helicopter object is
        // placed 30 behind the player and moves 7 faster than runSpeed.
        if (((world.bob.distanceRun > 200) && ((world.bob.distanceRun < 300))) && stage == 0) {
            if (Settings.sfxEnabled) {
                Assets.helicopterSound.play();
            }
            // The helicopter starts 30 behind world.bob and moves 7 faster than Player.runSpeed;
            // for example, world.bob at x 150 gives a start x of 120. Both distance windows are
            // open at their ends, so distance 200 or 300 alone does not trigger a pass.
            world.helicopter.setStartX(world.bob.position.x - 30);
            world.helicopter.setSpeed(Player.runSpeed + 7);
            stage++;
        }

        else if (((world.bob.distanceRun > 570) && ((world.bob.distanceRun < 700))) && stage == 1) {
            if (Settings.sfxEnabled) {
                Assets.helicopterSound.play();
            }
            // The second pass uses the same placement and speed; stage 1 makes sure the first pass
            // has already happened.
            world.helicopter.setStartX(world.bob.position.x - 30);
            world.helicopter.setSpeed(Player.runSpeed + 7);
            stage++;
        }

        else if(world.bob.distanceRun >= 1000){

            // At distance 1000, world.bob is put into the jump state, falling at run speed, and
            // the distance, stage and both bonus flags are reset. State 2 then hands control to
            // the fade in update, and Animation updating stops until the fade-out finishes.
            world.bob.velocity.x = Player.runSpeed;
            world.bob.falling = true;
            world.bob.state = Player.PlayerState.Bob_State_Jump;
            world.bob.distanceRun = 0;
            stage = 0;
            world.level.bonusReady = false;
            world.level.bonusPending = false;
            state = 2;

            Animation.setUpdating(false);

        }

        // Between distances 300 and 350, with both flags false, both flags become true. The later
        // branch needs bonusReady true and bonusPending false at a distance over 700, and then
        // changes the pair to false and true.
        if(world.bob.distanceRun > 300 && world.bob.distanceRun < 350 && (!world.level.bonusReady && !world.level.bonusPending)) {

            world.level.bonusReady = true;

            world.level.bonusPending = true;
        }

        else if(world.bob.distanceRun > 700 && world.level.bonusReady && (!world.level.bonusPending)) {

            world.level.bonusReady = false;

            world.level.bonusPending = true;

        }

    }

    /**
     * Draws in two passes. In every state but 5, the world is drawn with the following camera. The
     * HUD or overlay for the current state is then drawn with the fixed 800 by 480 camera,
     * followed by any achievement popup and helicopter bonus text.
     */
    private void draw(float deltaTime) {

        // clear
        GL20 gl = Gdx.gl;

        // The clear colour is opaque white.
        gl.glClearColor(1, 1, 1, 1);

        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        if(state != 5) {
            // draw the world with the following camera
            RenderContext context = renderer;

            // The camera only moves forward: its x is raised to world.bob's x + 7 when it falls
            // behind and is never lowered. For example, world.bob at 100 with the camera at 105
            // moves the camera to 107.
            if (context.world.bob.position.x + 7 > context.camera.position.x) {
                context.camera.position.x = context.world.bob.position.x + 7;
            }

            context.camera.update();
            context.batch.setProjectionMatrix(context.camera.combined);
            // The pattern renders before the batch is begun, so it comes out under everything
            // drawn after it.
            context.world.level.currentPattern.render(deltaTime);
            context.batch.enableBlending();
            context.batch.begin();
            context.shapes.setProjectionMatrix(context.camera.combined);
            context.shapes.begin(ShapeRenderer.ShapeType.Line);

            // Exactly ten builders are drawn, so level.active must hold at least ten entries;
            // get(i) throws for a missing index. Each tile sprite is moved to its builder's cursor
            // before drawing.
            for (int i = 0; i < 10; i++) {
                PlatformBuilder block = context.world.level.active.get(i);
                block.tile.setPosition(block.cursor.x, block.cursor.y);
                block.tile.draw(context.batch);
            }

            // Collect effects are stepped with the frame's delta time while they draw, and their
            // flags are cleared once the effect reports completion.
            if (context.world.powerCollectShowing) {
                context.world.powerCollectEffect.draw(context.batch, Gdx.graphics.getDeltaTime());
                if (context.world.powerCollectEffect.isComplete()) {
                    context.world.powerCollectShowing = false;
                }
            }

            if (context.world.level.coins.coinTakenShowing) {
                context.world.coinTakenEffect.draw(context.batch, Gdx.graphics.getDeltaTime());
                if (context.world.coinTakenEffect.isComplete()) {
                    context.world.level.coins.coinTakenShowing = false;
                }
            }

            // The batch and shape renderer are ended here, and the draw calls below receive them
            // in that ended state.
            context.batch.end();
            context.shapes.end();

            // Later groups draw over earlier ones: enemies, shots, obstacles, power-up effects,
            // the helicopter, gun boxes, power-ups, coins, and world.bob last, on top.
            EnemyGroup enemies = context.world.level.enemies;
            for (int i = 0; i < enemies.items.size(); i++) {
                enemies.items.get(i).draw(context.batch, context.shapes);
            }

            GunManager gunManager = context.world.gunManager;
            for (int i = 0; i < gunManager.shots.size(); i++) {
                gunManager.shots.get(i).render(context.batch, context.shapes);
            }

            ObstacleGroup obstacles = context.world.level.obstacles;
            for (int i = 0; i < obstacles.items.size(); i++) {
                obstacles.items.get(i).draw(context.batch, context.shapes);
            }

            context.world.powerUps.drawPowerUps(context.batch, context.shapes);

            if (context.world.helicopter.active) {
                context.world.helicopter.draw(context.batch, context.shapes);
            }

            PickupManager pickupManager = context.world.pickupManager;
            for (int i = 0; i < pickupManager.gunBoxes.size(); i++) {
                pickupManager.gunBoxes.get(i).draw(context.batch, context.shapes);
            }

            PowerUpGroup powerups = context.world.level.powerups;
            for (int i = 0; i < powerups.items.size(); i++) {
                powerups.items.get(i).draw(context.batch, context.shapes);
            }

            // All members of a group share the static BaseCoin.sprite. It is moved to each member
            // before drawing.
            CoinGroups coins = context.world.level.coins;
            for (int i = 0; i < coins.groups.size(); i++) {
                CoinGroupPool.CoinGroup group = coins.groups.get(i);
                // Each coin group opens and closes its own batch and shape renderer run.
                context.batch.begin();
                context.shapes.begin(ShapeRenderer.ShapeType.Line);
                for (int k = 0; k < group.coins.size(); k++) {
                    BaseCoin.sprite.setPosition(group.coins.get(k).position.x, group.coins.get(k).position.y);
                    BaseCoin.sprite.draw(context.batch);
                }
                context.batch.end();
                context.shapes.end();
            }

            // world.bob is drawn after every other world object, so it appears above them.
            context.world.bob.draw(context.batch, context.shapes);
        }

        // Second pass: the fixed camera again, with one batch and shape-renderer run kept open
        // through the state switch and the two overlays after it.
        camera.update();
        batch.setProjectionMatrix(camera.combined);
        batch.enableBlending();
        batch.begin();

        shapes.setProjectionMatrix(camera.combined);

        shapes.begin(ShapeRenderer.ShapeType.Line);

        switch (state) {

            case 1:

                // The hurt overlay is drawn at the origin, under every other HUD element.
                if(world.bob.hurt) {

                    Assets.hurtSprite.setPosition(0, 0);

                    Assets.hurtSprite.draw(batch);

                }

                // The power-up panel appears only while world.bob holds a power type other than
                // None.
                if(!world.bob.weapon.equals(PowerUps.PowerType.None)) {

                    TextureAtlas.AtlasSprite iconSprite = world.bob.weapon.getAtlasSprite();

                    Assets.hudSpclPowerBaseSprite.draw(batch);

                    iconSprite.draw(batch);

                    // The bar fraction is (powerEndX - player x) / (powerEndX - powerStartX). For
                    // example, (100 - 60) / (100 - 20) = 0.5. If powerEndX equals powerStartX, the
                    // float division gives infinity or NaN instead of throwing.
                    hudLabel.setPosition(iconSprite.getAtlasRegion().offsetX + iconSprite.getAtlasRegion().getRegionWidth()+5, iconSprite.getAtlasRegion().offsetY + iconSprite.getAtlasRegion().getRegionHeight()/3f);
                    hudLabel.draw(batch, ((world.powerEndX - world.bob.position.x)/(world.powerEndX - world.powerStartX)));

                }

                // Repeated presses can take buttonAlpha below 0, so it is clamped here before the
                // buttons are drawn with it.
                if(buttonAlpha < 0) {

                    buttonAlpha = 0;

                }

                // Jump and fire buttons sit at fixed screen spots near the bottom corners and fade
                // together through buttonAlpha.
                Assets.hudJumpSprite.setPosition(40, 12);
                Assets.hudJumpSprite.draw(batch, buttonAlpha);

                Assets.hudFireSprite.setPosition(689, 12);
                Assets.hudFireSprite.draw(batch, buttonAlpha);

                Assets.hudPauseSprite.draw(batch);
                Assets.hudMilestoneSprite.draw(batch);
                Assets.hudCoinsSprite.draw(batch);
                Assets.hudBulletSprite.draw(batch);

                // One heart per health point, placed right to left from x 740. For example, with a
                // 40-wide heart and health 3, the hearts are drawn at x 740, 700 and 660.
                for (int i = 0; i < world.bob.health; i++) {

                    Assets.hudHeartSprite.setPosition(740 - (Assets.hudHeartSprite.getWidth() * i) , 392);
                    Assets.hudHeartSprite.draw(batch);

                }

                // The distance readout is world.bob's x position, truncated to an int.
                Assets.gameFont.draw(batch, "X " + (int) world.bob.position.x, 71, 458);

                // The rifle shows an infinity mark; other guns show world.gunRounds, which also gates
                // firing in touchDown.
                if(world.bob.gun.equals(GunManager.Gun.hasRifle)) {

                    Assets.gameFont.draw(batch, "X ", 70, 398);

                    Assets.infinitySprite.setPosition(100, 370);

                    Assets.infinitySprite.draw(batch);

                } else {

                    Assets.gameFont.draw(batch, "X " + world.gunRounds, 76, 398);

                }

                // The " X" mark sits to the right of the coin count, which starts at x 690.
                Assets.gameFont.draw(batch, " X", 725, 465);
                Assets.gameFont.draw(batch, "" + world.bob.coinsCollected, 690, 465);

            break;

            case 2:

                // The white overlay uses fadeAlpha, so it brightens while update fades in and
                // clears while it fades out.
                Assets.bgWhiteSprite.setColor(1,1,1, fadeAlpha);

                Assets.bgWhiteSprite.draw(batch);

            break;

            case 3:

                // The pause screen dims everything under an 80% opaque black layer before drawing
                // the menu.
                Assets.bgDarkSprite.setColor(0, 0, 0, .8f);
                Assets.bgDarkSprite.draw(batch);

                Assets.settingsStoreBaseSprite.setPosition( - 30, 0);
                Assets.settingsStoreBaseSprite.draw(batch);

                Assets.pausePauseSprite.draw(batch);

                Assets.pauseMenuSprite.draw(batch);

                // The glow is placed at the resume rectangle's corner so it frames the resume
                // button.
                Assets.pauseGlowSprite.setPosition(resumeButton.x, resumeButton.y);
                Assets.pauseGlowSprite.draw(batch);

                Assets.pauseResumeSprite.draw(batch);

                Assets.pauseRestartSprite.draw(batch);

                // Each toggle shows the sprite for its current setting; soundToggleButton's
                // rectangle was built from pauseMusicOffSprite, the sprite drawn here when music
                // is off.
                if(!Settings.musicEnabled) {

                    Assets.pauseMusicOffSprite.draw(batch);

                } else Assets.pauseMusicSprite.draw(batch);

                if(!Settings.sfxEnabled) {

                    Assets.pauseSoundOffSprite.draw(batch);

                } else Assets.pauseSoundSprite.draw(batch);


            break;

            case 4:

                // drawResults draws the whole panel and also advances stateTime, which update uses
                // to leave state 4.
                drawResults();

            break;

            case 5:

                // The finished state draws only the menu background under the dark layer, because
                // the world pass above is skipped in state 5.
                Assets.menuBgSprite.draw(batch);
                Assets.bgDarkSprite.setPosition(0,0);
                Assets.bgDarkSprite.setColor(0, 0, 0, .8f);
                Assets.bgDarkSprite.draw(batch);

                // endSoundPlayed makes this branch run at most once per screen, and only when a
                // connectivity probe exists.
                if (GameApp.connectivityProbe != null && !endSoundPlayed) {

                    endSoundPlayed = true;

                    ConnectivityProbe probe = GameApp.connectivityProbe;

                }

            break;

            default:

            break;

        }

        // The popup is drawn over whatever state is active. It turns off once the green box's y
        // passes 551, above the 480-high HUD view.
        if(world.achievementManager.tracker.soundOn) {

            Assets.boxGreenGameplaySprite.draw(batch);
            Assets.checkBoxSprite.draw(batch);
            Assets.messageLabel.draw(batch);
            Assets.titleLabel.draw(batch);

            if(Assets.boxGreenGameplaySprite.getY() > 551) {

                world.achievementManager.tracker.soundOn = false;

            }

        }

        if(world.helicopter.bonusShowing) {

            Assets.gameFont.draw(batch, Assets.messageLabel.getText(), Assets.messageLabel.getX(), Assets.messageLabel.getY());
            Assets.coinsCopySprite.draw(batch);

            // The 10 bonus coins are added once, when the copy sprite passes y 428, because
            // bonusShowing is cleared in the same step.
            if(Assets.coinsCopySprite.getY() > 428) {

                // The bonus is added to this run's coin count, which state 5 later adds to the
                // stored total.
                world.bob.coinsCollected += 10;

                world.helicopter.bonusShowing = false;

            }

        }

        // The batch is ended before the shape renderer, in the same order as in the world pass.
        batch.end();
        shapes.end();
    }

    /**
     * Called every frame in state 4 from draw, with the batch already begun. It draws the animated
     * swap while one is running, then the static rows, and finally starts at most one new swap. A
     * swap runs when an upcoming achievement's id minus 3 equals the id of an achievement on the
     * panel.
     */
    private void drawResults() {

        // Uses the real frame delta rather than update's delta argument; update moves on to state
        // 5 once this reaches 8 seconds.
        stateTime += Gdx.graphics.getDeltaTime();

        Assets.bgDarkSprite.setColor(0, 0, 0, .8f);
        Assets.bgDarkSprite.draw(batch);

        Assets.achProgressSprite.draw(batch);

        // While a swap runs, the tweened boxes, labels and bars are drawn wherever the timeline
        // has moved them. The flag is cleared once the orange box comes within panelBounds.x + 20,
        // the end point of its slide.
        if (showingResults) {

            Assets.boxGreenSprite.draw(batch);

            Assets.boxOrangeSprite.draw(batch);

            Assets.achDesFont.draw(batch, Assets.messageLabel.getText() + "", Assets.messageLabel.getX(),
                    Assets.messageLabel.getY(), 400, Align.center, true);

            Assets.achDesFont.draw(batch, Assets.titleLabel.getText(), Assets.titleLabel.getX(),
                    Assets.titleLabel.getY(), 400, Align.center, true);

            Assets.checkBoxSprite.draw(batch);

            Assets.crossBoxSprite.draw(batch);

            Assets.progressFillSprite.draw(batch);

            Assets.progressBaseSprite.draw(batch);

            Assets.coinStoreFont.draw(batch, "" + Assets.oldPointsLabel.getText(), Assets.oldPointsLabel.getX(),
                    Assets.oldPointsLabel.getY());

            // The old-points coin icon is drawn from coinsCopySprite but sized with
            // coinsCopy2Sprite's width and height.
            batch.draw(Assets.coinsCopySprite, Assets.oldPointsLabel.getX() - 50, Assets.oldPointsLabel.getY() - 40,
                    Assets.coinsCopy2Sprite.getWidth(), Assets.coinsCopy2Sprite.getHeight());

            Assets.coinStoreFont.draw(batch, "" + Assets.newPointsLabel.getText(), Assets.newPointsLabel.getX(),
                    Assets.newPointsLabel.getY());

            batch.draw(Assets.coinsCopy2Sprite, Assets.newPointsLabel.getX() - 50, Assets.newPointsLabel.getY() - 40,
                Assets.coinsCopy2Sprite.getWidth(), Assets.coinsCopy2Sprite.getHeight());

            // achFont is shared, so its colour is set only for the two Progress labels and then
            // reset to white.
            Assets.achFont.setColor(0.19607843f, 0.6431373f, 0.9882353f, 1f);

            Assets.achFont.draw(batch, "" + Assets.oldProgressLabel.getText(), Assets.oldProgressLabel.getX(),
                    Assets.oldProgressLabel.getY());

            Assets.achFont.draw(batch, "" + Assets.newProgressLabel.getText(), Assets.newProgressLabel.getX(),
                    Assets.newProgressLabel.getY());

            Assets.achFont.setColor(1f, 1f, 1f, 1f);

            Assets.coinStoreFont.draw(batch, Assets.oldPercentLabel.getText() + "", Assets.oldPercentLabel.getX(),
                    Assets.oldPercentLabel.getY());

            Assets.coinStoreFont.draw(batch, Assets.newPercentLabel.getText() + "", Assets.newPercentLabel.getX(),
                    Assets.newPercentLabel.getY());

            Assets.achTitleFont.draw(batch, "" + Assets.oldTitleLabel.getText(), Assets.oldTitleLabel.getX(),
                    Assets.oldTitleLabel.getY());

            Assets.achTitleFont.draw(batch, Assets.newTitleLabel.getText() + "",
                    Assets.newTitleLabel.getX(), Assets.newTitleLabel.getY());

            if(Assets.boxOrangeSprite.getX() <= panelBounds.x + 20) {

                showingResults = false;

            }

        }

        // For row j, the inner loop looks through the upcoming achievements. The orange cross
        // version is drawn if an upcoming entry has the row's id or the row's achievement is not
        // done, and the scan then stops. Otherwise, each non-matching upcoming entry draws the
        // green check version. Rows with rowDone set are skipped because the swap animation is
        // drawing them.
        for (int j = 0; j < world.achievementManager.achievements.size(); ++j) {

            for (int i = 0; i < world.achievementManager.upcoming.size(); ++i){

                if ((world.achievementManager.upcoming.get(i).getId() == world.achievementManager.achievements.get(j).getId()
                        || !world.achievementManager.achievements.get(j).isDone()) && !rowDone[j]) {

                    // open achievement: orange box with a cross
                    batch.draw(Assets.boxOrangeSprite, panelBounds.x + 20, rowTopY - rowHeight * (j+1),
                            Assets.boxGreenSprite.getWidth(), Assets.boxGreenSprite.getHeight());

                    Assets.achDesFont.draw(batch, world.achievementManager.achievements.get(j).getDescription(),
                            panelBounds.x + 50, rowTopY - rowHeight * (j+1)+80, 400, Align.center, true);

                    // Holds the fraction shown as a percentage under the bar.
                    float ratio;

                    progressBar.setPosition(panelBounds.x+170, rowTopY - (rowHeight) * (j+1)+10);

                    // With a positive goal, the ratio is baseline / goal; for example, 30 / 120 =
                    // 0.25, shown as 25%. With a goal of 0 or less, the baseline itself is used as
                    // the fraction, so a baseline of 1 shows 100%.
                    if(world.achievementManager.achievements.get(j).getGoal() > 0) {
                        ratio = (float)world.achievementManager.achievements.get(j).getBaseline()
                                /(float)world.achievementManager.achievements.get(j).getGoal();
                        progressBar.draw(batch,((float)world.achievementManager.achievements.get(j).getBaseline()
                                /(float)world.achievementManager.achievements.get(j).getGoal()));
                    } else {
                        ratio = world.achievementManager.achievements.get(j).getBaseline();
                        progressBar.draw(batch, world.achievementManager.achievements.get(j).getBaseline());
                    }

                    Assets.crossBoxSprite.setPosition(panelBounds.x + 40, rowTopY - rowHeight * (j+1)+80);
                    Assets.crossBoxSprite.draw(batch);

                    Assets.coinsCopySprite.setPosition(panelBounds.x+370, rowTopY - rowHeight * (j+1)+80);
                    Assets.coinsCopySprite.draw(batch);

                    Assets.coinStoreFont.draw(batch, world.achievementManager.achievements.get(j).getPoints() + "",
                            panelBounds.x+420, rowTopY - rowHeight * (j+1)+120);

                    Assets.achTitleFont.draw(batch, world.achievementManager.achievements.get(j).getMessage(),
                            panelBounds.x+100, rowTopY - rowHeight * (j+1)+120);

                    Assets.achFont.setColor(0.19607843f, 0.6431373f, 0.9882353f, 1f);

                    Assets.achFont.draw(batch, "Progress", panelBounds.x+50, rowTopY - rowHeight * (j+1)+40);

                    Assets.achFont.setColor(1f, 1f, 1f, 1f);

                    // The percentage is truncated, not rounded; a ratio of 0.257 shows as 25%.
                    Assets.coinStoreFont.draw(batch, (int)(ratio * 100) + "%", panelBounds.x+190
                            + Assets.progressFillSprite.getWidth(), rowTopY - rowHeight * (j+1)+40);

                    // Stops scanning upcoming entries once this row has been drawn, so the orange
                    // row is drawn once per frame.
                    break;

                } else {

                    // The green version uses the same layout as the orange one, with a check mark
                    // in place of the cross.
                    if (!rowDone[j]) {

                        // finished achievement: green box with a check mark
                        batch.draw(Assets.boxGreenSprite, panelBounds.x + 20, rowTopY - rowHeight * (j + 1),
                                Assets.boxGreenSprite.getWidth(), Assets.boxGreenSprite.getHeight());

                        Assets.achDesFont.draw(batch, world.achievementManager.achievements.get(j).getDescription(),
                                panelBounds.x + 50, rowTopY - rowHeight * (j + 1) + 80, 400, Align.center, true);

                        float ratio;

                        progressBar.setPosition(panelBounds.x + 170, rowTopY - (rowHeight) * (j + 1) + 10);

                        // Same ratio rule as the orange row: baseline / goal for a positive goal,
                        // otherwise the raw baseline.
                        if (world.achievementManager.achievements.get(j).getGoal() > 0) {
                            ratio = (float) world.achievementManager.achievements.get(j).getBaseline()
                                    / (float) world.achievementManager.achievements.get(j).getGoal();
                            progressBar.draw(batch, ((float) world.achievementManager.achievements.get(j).getBaseline()
                                    / (float) world.achievementManager.achievements.get(j).getGoal()));
                        } else {
                            ratio = world.achievementManager.achievements.get(j).getBaseline();
                            progressBar.draw(batch, world.achievementManager.achievements.get(j).getBaseline());
                        }

                        Assets.checkBoxSprite.setPosition(panelBounds.x + 40, rowTopY - rowHeight * (j + 1) + 80);
                        Assets.checkBoxSprite.draw(batch);

                        Assets.coinsCopySprite.setPosition(panelBounds.x + 370, rowTopY - rowHeight * (j + 1) + 80);
                        Assets.coinsCopySprite.draw(batch);

                        Assets.coinStoreFont.draw(batch, world.achievementManager.achievements.get(j).getPoints() + "",
                                panelBounds.x + 420, rowTopY - rowHeight * (j + 1) + 120);

                        Assets.achTitleFont.draw(batch, world.achievementManager.achievements.get(j).getMessage(),
                                panelBounds.x + 100, rowTopY - rowHeight * (j + 1) + 120);

                        Assets.achFont.setColor(0.19607843f, 0.6431373f, 0.9882353f, 1f);

                        Assets.achFont.draw(batch, "Progress", panelBounds.x + 50, rowTopY - rowHeight * (j + 1) + 40);

                        Assets.achFont.setColor(1f, 1f, 1f, 1f);

                        Assets.coinStoreFont.draw(batch, (int) (ratio * 100) + "%", panelBounds.x + 190
                                + Assets.progressFillSprite.getWidth(), rowTopY - rowHeight * (j + 1) + 40);

                    }
                }
            }
        }

        // Only one swap can start per call: the first match sets showingResults, and that makes
        // the condition false for every later pair. For example, a panel row with id 2 is replaced
        // by an upcoming achievement with id 5.
        for (int i = 0; i < world.achievementManager.upcoming.size(); i++) {

            for (int j = 0; j < world.achievementManager.achievements.size(); j++) {

                if (!showingResults
                                && world.achievementManager.upcoming.get(i).getId() - 3 == world.achievementManager.achievements.get(j).getId()) {

                    // The panel row being replaced and the upcoming achievement that takes its
                    // place.
                    AchievementManager.Achievement oldAch = world.achievementManager.achievements.get(j);

                    AchievementManager.Achievement newAch = world.achievementManager.upcoming.get(i);

                    // Hides row j from the static drawing until ResultCallback clears it at the
                    // end of the timeline.
                    rowDone[j] = true;

                    // The shared labels are filled with the old row's values and the new row's
                    // values before the timeline moves them.
                    Assets.messageLabel.setText(oldAch.getDescription());

                    Assets.titleLabel.setText(newAch.getDescription());

                    Assets.oldPointsLabel.setText(oldAch.getPoints() + "");

                    Assets.newPointsLabel.setText(newAch.getPoints() + "");

                    Assets.oldProgressLabel.setText("Progress");

                    Assets.newProgressLabel.setText("Progress");

                    // The old row is shown as complete and the new row as just started, whatever
                    // their real progress.
                    Assets.oldPercentLabel.setText("100%");

                    Assets.newPercentLabel.setText("0%");

                    Assets.oldTitleLabel.setText(oldAch.getMessage());

                    Assets.newTitleLabel.setText(newAch.getMessage());

                    // Both boxes are parked off-screen so nothing flashes at an old position
                    // before the timeline's instant set steps place them.
                    Assets.boxGreenSprite.setPosition(-300, -300);

                    Assets.boxOrangeSprite.setPosition(-300, -300);

                    // place the old row, then slide it out while the new one slides in
                    Timeline.createSequence()
                            .push(Tween.set(Assets.boxGreenSprite, 1).target(panelBounds.x + 20, rowTopY - rowHeight * (j + 1)))
                            .push(Tween.set(Assets.boxOrangeSprite, 1).target(panelBounds.x + Assets.boxGreenSprite.getWidth() * 2, rowTopY - rowHeight * (j + 1)))
                            .push(Tween.set(Assets.messageLabel, 1).target(panelBounds.x + 50, rowTopY - rowHeight * (j + 1) + 80))
                            .push(Tween.set(Assets.titleLabel, 1).target(panelBounds.x + Assets.boxGreenSprite.getWidth() * 2 - 100, rowTopY - rowHeight * (j + 1) + 80))
                            .push(Tween.set(Assets.checkBoxSprite, 1).target(panelBounds.x + 40, rowTopY - rowHeight * (j + 1) + 80))
                            .push(Tween.set(Assets.crossBoxSprite, 1).target(panelBounds.x + Assets.boxGreenSprite.getWidth() * 2, rowTopY - rowHeight * (j + 1) + 80))
                            .push(Tween.set(Assets.progressFillSprite, 1).target(panelBounds.x+170, rowTopY - (rowHeight) * (j+1)+10))
                            .push(Tween.set(Assets.progressBaseSprite, 1).target(panelBounds.x + Assets.boxGreenSprite.getWidth() * 2 + 100, rowTopY - rowHeight * (j + 1) + 10))
                            .push(Tween.set(Assets.oldPointsLabel, 1).target(panelBounds.x + 420, rowTopY - rowHeight * (j + 1) + 120))
                            .push(Tween.set(Assets.newPointsLabel, 1).target(panelBounds.x + Assets.boxGreenSprite.getWidth() * 2, rowTopY - rowHeight * (j + 1) + 120))
                            .push(Tween.set(Assets.oldProgressLabel, 1).target(panelBounds.x + 50, rowTopY - rowHeight * (j + 1) + 40))
                            .push(Tween.set(Assets.newProgressLabel, 1).target(panelBounds.x + Assets.boxGreenSprite.getWidth() * 2, rowTopY - rowHeight * (j + 1) + 40))
                            .push(Tween.set(Assets.oldPercentLabel, 1).target(panelBounds.x + 190
                                    + Assets.progressFillSprite.getWidth(), rowTopY - rowHeight * (j + 1) + 40))
                            .push(Tween.set(Assets.newPercentLabel, 1).target(panelBounds.x + Assets.boxGreenSprite.getWidth() * 2 + 200, rowTopY - rowHeight * (j + 1) + 40))
                            .push(Tween.set(Assets.oldTitleLabel, 1).target(panelBounds.x + 100, rowTopY - rowHeight * (j + 1) + 120))
                            .push(Tween.set(Assets.newTitleLabel, 1).target(panelBounds.x + Assets.boxGreenSprite.getWidth() * 2 + 100, rowTopY - rowHeight * (j + 1) + 120))
                            .beginParallel().push(Tween.to(Assets.boxGreenSprite, 1, 2).target(panelBounds.x - Assets.boxOrangeSprite.getWidth() * 2, rowTopY - rowHeight * (j + 1)))
                            .push(Tween.to(Assets.boxOrangeSprite, 1, 2).target(panelBounds.x + 20, rowTopY - rowHeight * (j + 1)))
                            .push(Tween.to(Assets.messageLabel, 1, 2).target(panelBounds.x - Assets.boxOrangeSprite.getWidth() * 2 - 100, rowTopY - rowHeight * (j + 1) + 80))
                            .push(Tween.to(Assets.titleLabel, 1, 2).target(panelBounds.x + 50, rowTopY - rowHeight * (j + 1) + 80))
                            .push(Tween.to(Assets.checkBoxSprite, 1, 2).target(panelBounds.x - Assets.boxOrangeSprite.getWidth() * 2 - 100, rowTopY - rowHeight * (j + 1) + 80))
                            .push(Tween.to(Assets.crossBoxSprite, 1, 2).target(panelBounds.x + 40, rowTopY - rowHeight * (j + 1) + 80))
                            .push(Tween.to(Assets.progressFillSprite, 1, 2).target(panelBounds.x - Assets.boxGreenSprite.getWidth() * 2 + 200, rowTopY - rowHeight * (j + 1) + 10))
                            .push(Tween.to(Assets.progressBaseSprite, 1, 2).target(panelBounds.x + 170, rowTopY - rowHeight * (j + 1) + 10))
                            .push(Tween.to(Assets.oldPointsLabel, 1, 2).target(panelBounds.x - Assets.boxGreenSprite.getWidth() * 2, rowTopY - rowHeight * (j + 1) + 120))
                            .push(Tween.to(Assets.newPointsLabel, 1, 2).target(panelBounds.x + 420, rowTopY - rowHeight * (j + 1) + 120))
                            .push(Tween.to(Assets.oldProgressLabel, 1, 2).target(panelBounds.x - Assets.boxGreenSprite.getWidth() * 2, rowTopY - rowHeight * (j + 1) + 40))
                            .push(Tween.to(Assets.newProgressLabel, 1, 2).target(panelBounds.x + 50, rowTopY - rowHeight * (j + 1) + 40))
                            .push(Tween.to(Assets.oldPercentLabel, 1, 2).target(panelBounds.x - Assets.boxGreenSprite.getWidth() * 2 + 400, rowTopY - rowHeight * (j + 1) + 40))
                            .push(Tween.to(Assets.newPercentLabel, 1, 2).target(panelBounds.x + 190
                                    + Assets.progressFillSprite.getWidth(), rowTopY - rowHeight * (j + 1) + 40))
                            .push(Tween.to(Assets.oldTitleLabel, 1, 2).target(panelBounds.x - Assets.boxGreenSprite.getWidth() * 2, rowTopY - rowHeight * (j + 1) + 120))
                            .push(Tween.to(Assets.newTitleLabel, 1, 2).target(panelBounds.x + 100, rowTopY - rowHeight * (j + 1) + 120))
                            .setCallback(new ResultCallback(j)).start(effects);

                    // The replaced achievement's points are added before the list entry is
                    // overwritten.
                    scoreTotal = world.achievementManager.achievements.get(j).getPoints() + scoreTotal;

                    // Inserting at j pushes the old entry to j + 1, and removing j + 1 drops it,
                    // so the list keeps its size and the new achievement takes the old one's
                    // position.
                    world.achievementManager.achievements.add(j,world.achievementManager.upcoming.get(i));

                    world.achievementManager.achievements.remove(j+1);

                    // Set last, after the timeline has started, so the next frame draws the swap.
                    showingResults = true;

                    break;
                }
            }
        }
    }

    // This is the main loop
    @Override
    public void update(float delta) {

        // Tweens advance before the state logic and draw, so the positions drawn this frame
        // include this frame's progress.
        effects.update(delta);

        switch (state) {

            case 1:

                // The world is stepped before updateGame reads world.bob's position and distance.
                world.update(delta);

                updateGame();

            break;

            case 2:

                // The level-change fade has three phases. Fade-in: alpha rises by 0.02 per update
                // and is clamped at 1. Hold at 1: the level is swapped once, and fadingOut is set.
                // Fade-out: once 100 ms have passed since the last fade-in step, alpha drops by
                // 0.02 per update; when it reaches 0, resumeRequested is set.
                if (!fadingOut && fadeAlpha < 1) {

                    fadeAlpha += .02f;

                    lastFadeTime = System.currentTimeMillis();

                    fadeStarted = true;

                    if (fadeAlpha > 1) {

                        fadeAlpha = 1;
                    }

                } else if (fadingOut && lastFadeTime + 100 < System.currentTimeMillis()) {

                    if (fadeAlpha > 0) {
                        fadeAlpha -= .02f;
                    }

                    else {
                        // Each finished level change raises the shared run speed by 2; helicopter
                        // speed is computed from it.
                        Player.runSpeed += 2;
                        fadeAlpha = 0;
                        fadingOut = false;
                        // The updateGame call at the end of this case sees this flag in the same
                        // update and returns to state 1.
                        resumeRequested = true;
                    }

                } else if (fadeAlpha >= 1) {

                    if (fadeStarted) {

                        // Coin groups, enemies, obstacles and active builders are cleared before
                        // the pattern changes, so nothing from the old level remains.
                        world.level.coins.groups.clear();
                        world.level.enemies.items.clear();
                        world.level.obstacles.items.clear();

                        world.level.active.clear();
                        // Patterns cycle one, two, three, four, then back to one, and any other
                        // current pattern also goes to one. Each step mutes the three other tracks
                        // and makes the matching track current, and updateMusic then plays that
                        // track.
                        if (world.level.currentPattern == world.level.patternOne) {
                            world.level.pattern = 2;
                            world.level.musicFirst.setVolume(0);
                            world.level.musicThird.setVolume(0);
                            world.level.musicFourth.setVolume(0);
                            world.level.currentMusic = world.level.musicSecond;
                            world.level.currentPattern = world.level.patternTwo;

                        } else if (world.level.currentPattern == world.level.patternTwo) {
                            world.level.pattern = 3;
                            world.level.musicFirst.setVolume(0);
                            world.level.musicSecond.setVolume(0);
                            world.level.musicFourth.setVolume(0);
                            world.level.currentMusic = world.level.musicThird;
                            world.level.currentPattern = world.level.patternThree;

                        } else if (world.level.currentPattern == world.level.patternThree) {
                            world.level.pattern = 4;
                            world.level.musicFirst.setVolume(0);
                            world.level.musicThird.setVolume(0);
                            world.level.musicSecond.setVolume(0);
                            world.level.currentMusic = world.level.musicFourth;
                            world.level.currentPattern = world.level.patternFour;

                        } else {

                            world.level.pattern = 1;
                            world.level.musicSecond.setVolume(0);
                            world.level.musicThird.setVolume(0);
                            world.level.musicFourth.setVolume(0);
                            world.level.currentMusic = world.level.musicFirst;
                            world.level.currentPattern = world.level.patternOne;
                        }

                        // baseY, PlatformBuilder.xOffset and world.bob's x are reset together
                        // before spawnLongWave refills the level. Both the offset and world.bob
                        // move back by 5 from the same x, so new platforms start level with
                        // world.bob.
                        world.level.baseY = -1;

                        PlatformBuilder.xOffset = world.bob.position.x - 5;

                        world.bob.position.x = world.bob.position.x - 5;

                        world.bob.state = Player.PlayerState.Bob_State_Jump;

                        world.level.spawnLongWave();

                        // Cleared so the swap cannot repeat while alpha stays at 1.
                        fadeStarted = false;

                    }

                    fadingOut = true;
                    fadeAlpha = 1;
                }

                // updateGame runs during the fade as well. The distance is 0 by then, so its
                // distance windows stay idle, and its resume check ends the fade.
                updateGame();

            break;

            case 4:

                // This waits on stateTime, which only drawResults advances.
                if(stateTime >= 8) {

                    state = 5;

                }

            break;

            case 5:

                // The stored coin total becomes loaded total + achievement points + coins collected.
                // For example, 200 + 50 + 37 = 287.
                Settings.coins = Settings.coins + scoreTotal + world.bob.coinsCollected;
                Settings.saveInt(Settings.coinCollectsKey, Settings.coins);

                // The results screen receives the distance as world.bob's x truncated to an int,
                // together with this run's coin count.
                game.setScreen(new ResultsScreen(game, "" + (int)world.bob.position.x, world.bob.coinsCollected));

            break;

            default:

            break;

        }

        // Drawing runs after the state logic in every state, so a state change made this frame is
        // drawn straight away.
        draw(delta);

        }


    @Override
    public void pause() {

        // A lifecycle pause only affects a running game; fades, results and the finished state are
        // left as they are.
        if (state == 1) {
            state = 3;
        }

    }

    @Override
    public void resize() {}

    /**
     * Disposes only the level.
     */
    @Override
    public void dispose() {
        world.level.dispose();
    }

    @Override
    public void showMenu() {

        // Unlike pause(), this moves to the pause state from any state.
        state = 3;
    }

    @Override
    public void updateMusic() {

        // While paused, the level music and the bike sound are both muted. Otherwise, with music
        // on, the current level track plays at musicLevel and the bike sound is muted. With music
        // off, the track is muted and the bike sound plays at volume 1 if effects are on. Finally,
        // turning effects off mutes the bike sound in every case.
        if(state == 3) {

            Assets.bikeMovingMusic.setVolume(0);

            world.level.currentMusic.setVolume(0);

        } else {

            if(Settings.musicEnabled) {

                MusicPlayer.playMusic(world.level.currentMusic, Settings.musicLevel);

                Assets.bikeMovingMusic.setVolume(0);

            } else {

                world.level.currentMusic.setVolume(0);

                if(Settings.sfxEnabled && state != 3) {

                    MusicPlayer.playMusic(Assets.bikeMovingMusic, 1);

                } else Assets.bikeMovingMusic.setVolume(0);

            }

            if(!Settings.sfxEnabled) {

                Assets.bikeMovingMusic.setVolume(0);
            }

        }


    }

    @Override
    public void stopSounds() {

        // Each sound is stopped only if it is playing.
        if(world.level.currentMusic.isPlaying()) {

            world.level.currentMusic.stop();

        }

        if(Assets.bikeMovingMusic.isPlaying()) {

            Assets.bikeMovingMusic.stop();

        }

    }


    // GestureListener
    public final class TouchInput extends GestureDetector.GestureAdapter {

        @Override
        public boolean touchDown(float x, float y, int pointer, int button) {

            // Unprojecting through the fixed 800 by 480 camera puts the touch in the same space as
            // the hit rectangles, whatever the screen size.
            camera.unproject(touchPoint.set(x, y, 0));

            switch (state) {

                case 1:

                    // Touches act only while world.bob is running or jumping. The jump zone is
                    // tested first, then the action zone, then the pause button, so a point inside
                    // more than one zone goes to the first match.
                    if(world.bob.state.equals(Player.PlayerState.Bob_State_Run) || world.bob.state.equals(Player.PlayerState.Bob_State_Jump)) {

                        if(Collision.contains(jumpArea,touchPoint.x,touchPoint.y)){

                            // A jump starts only when world.bob is not already falling. Vertical
                            // speed becomes jumpPower * 5; for example, a jumpPower of 4 gives 20.
                            if (!world.bob.falling) {
                                buttonAlpha -= .05f;
                                world.bob.velocity.x = Player.runSpeed;
                                world.bob.velocity.y = world.bob.jumpPower * 5;
                                world.bob.falling = true;
                                world.bob.state = Player.PlayerState.Bob_State_Jump;
                            }

                        } else if(Collision.contains(actionArea,touchPoint.x,touchPoint.y)) {

                            // While a power type is held, the action zone spawns that power-up
                            // instead of firing, and buttonAlpha is left unchanged.
                            if(world.bob.weapon != PowerUps.PowerType.None) {
                                world.powerUps.spawnPowerUp();

                            } else {

                                buttonAlpha -= .05f;

                                // Gun id 1 always fires. Any other gun needs world.gunRounds above 0.
                                if (world.bob.gun.getId() == 1) {

                                    world.gunManager.fire();

                                } else if (world.gunRounds > 0) {

                                    world.gunManager.fire();

                                }
                            }

                        } else if(Collision.contains(pauseButton,touchPoint.x,touchPoint.y)) {

                            // The pause button also freezes Animation updating and stops the
                            // pattern scrolling, which resume undoes.
                            state = 3;

                            Animation.setUpdating(false);

                            world.level.currentPattern.setScrollSpeed(0);

                        }

                    }

                break;

                case 3:

                    if(Collision.contains(resumeButton,touchPoint.x,touchPoint.y)) {

                        Animation.setUpdating(true);

                        // Resume always sets scroll speed 10 and turns Animation updating on,
                        // whichever way the pause began.
                        world.level.currentPattern.setScrollSpeed(10);

                        state = 1;

                    } else if(Collision.contains(restartButton,touchPoint.x,touchPoint.y)) {

                        // A restart builds a fresh screen, which reloads every setting and
                        // installs its own input processor.
                        game.setScreen(new GameScreen(game));

                    } else if(Collision.contains(menuButton,touchPoint.x,touchPoint.y)) {

                        game.setScreen(new MainMenuScreen(game));

                    } else if(Collision.contains(soundToggleButton,touchPoint.x,touchPoint.y)) { //music

                        if(!Settings.musicEnabled) {

                            Settings.musicEnabled = true;

                        } else Settings.musicEnabled = false;

                        // Each toggle is saved as soon as it changes, and updateMusic reads the
                        // new value.
                        Settings.saveBoolean(Settings.musicKey, Settings.musicEnabled);

                    } else if(Collision.contains(musicToggleButton,touchPoint.x,touchPoint.y)) {//sfx

                        if(!Settings.sfxEnabled) {

                            Settings.sfxEnabled = true;

                        } else Settings.sfxEnabled = false;

                        Settings.saveBoolean(Settings.sfxKey, Settings.sfxEnabled);

                    }

                break;

                default:

                break;
            }

            return false;
        }

        @Override public boolean tap(float x, float y, int count, int button) {
            return false; }

        @Override public boolean longPress(float x, float y) { return false; }

        @Override public boolean fling(float velocityX, float velocityY, int button) { return false; }

        @Override public boolean pan(float x, float y, float deltaX, float deltaY) { return false; }

        @Override public boolean zoom(float initialDistance, float distance) { return false; }

        @Override public boolean pinch(Vector2 pointer1, Vector2 pointer2, Vector2 pointer3, Vector2 pointer4) {
            return false; }
    }

    /**
     * Timeline callback that clears its row's rowDone flag, so drawResults draws that row
     * statically again after its swap.
     */
    final class ResultCallback implements TweenCallback {

        /**
         * Position j of the row whose swap this timeline animates.
         */
        int index;

        public ResultCallback(int i){
            index = i;
        }

        @Override
        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {

            // setCallback with no trigger mask fires on completion, so this runs once the whole
            // timeline, including the two-second slides, has finished.
            rowDone[index] = false;

        }
    }

}
