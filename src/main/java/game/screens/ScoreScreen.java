/*
 * Shared base for the score screens, on an 800x480 camera. The constructor records the run's
 * distance, raises and saves the best distance, lays out tap areas through the subclass, and
 * prepares a share banner. handleInput maps taps to onPlay, onStore, onMenu and onHelp unless the
 * banner has paused the screen. render draws the buttons and the background sprite, then the
 * banner, the leaderboard stage or the results. Subclasses must call setSprites before the first
 * render, because background is only set there.
 */
package game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import app.assets.Assets;
import app.assets.GameApp;
import app.core.BaseScreen;
import app.core.Collision;
import app.core.GameBase;
import app.core.Settings;
import platform.Platform;

public abstract class ScoreScreen extends BaseScreen {
    /**
     * paused and dialogOpen block the four tap areas and make render show the share banner. A hit
     * on its close box clears both.
     */
    boolean paused = false;
    boolean dialogOpen = false;
    Rectangle actionBounds;
    Rectangle leftBounds;
    Rectangle rightBounds;
    Rectangle menuBounds;
    Rectangle shareBounds;
    GameBase game;
    TextureAtlas.AtlasSprite normalSprite;
    TextureAtlas.AtlasSprite pressedSprite;
    int initialDistance;
    int currentDistance;
    int allTimeBest;
    /**
     * When true, render calls drawResults instead of drawing the leaderboard stage.
     */
    boolean showingResults;
    boolean bonusGranted;
    SpriteBatch batch;
    OrthographicCamera camera;
    Vector3 touchPoint;
    ShareBanner shareBanner;
    private TextureAtlas.AtlasSprite background;
    private LeaderboardStage stage;
    private ShapeRenderer debugRenderer;
    private boolean debugDraw;
    private TextureAtlas.AtlasSprite hintSprite;

    public ScoreScreen(GameBase g, String score, SpriteBatch s) {
        super(g);
        this.game = g;
        // score must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException.
        this.initialDistance = Integer.parseInt(score);
        this.currentDistance = this.initialDistance;
        // The best distance is saved only on a strict improvement. A run of 120 against a best of
        // 100 stores 120, while 100 against 100 writes nothing.
        if (Integer.parseInt(score) > Settings.bestDistance) {
            Settings.bestDistance = Integer.parseInt(score);
            Settings.saveInt(Settings.bestDistanceKey, Settings.bestDistance);
        }
        // Read after the update, so it already includes this run.
        this.allTimeBest = Settings.bestDistance;
        this.showingResults = true;
        this.batch = s;
        // Centred at (400, 240), the camera maps world coordinates 0 to 800 by 0 to 480 onto the
        // screen, matching the button layout.
        this.camera = new OrthographicCamera(800.0f, 480.0f);
        this.camera.position.set(400.0f, 240.0f, 0.0f);
        // Called before subclass fields are assigned, so implementations may use only static or
        // inherited state.
        layoutButtons();
        this.touchPoint = new Vector3();
        this.shareBanner = new ShareBanner();
        this.shareBanner.setMessage("Beat this score and brag about it !");
        // Takes input back from the finished run's gesture detector, as MainMenuScreen does, so BACK
        // and taps no longer reach the old GameScreen.
        Gdx.input.setInputProcessor(g);
    }

    public final void initStage() {
        // Without a platform no leaderboard stage is created, and stage stays null.
        if (this.game.platform != null) {
            Platform platform = this.game.platform;
            int i = this.initialDistance;
            this.stage = new LeaderboardStage(this.game.platform, this.initialDistance, this);
        }
    }

    @Override
    public final void show() {
    }

    @Override
    public final void pause() {
    }

    public abstract void layoutButtons();

    public abstract void onStore();

    public abstract void onPlay();

    public abstract void onMenu();

    public abstract void onHelp();

    public abstract void drawResults();

    public abstract void drawButtons();

    public final void handleInput() {
        // Runs on the first input poll of the first score screen, touched or not: the saved
        // get500Coins flag keeps later ones from paying again. It adds 500 to the saved coin
        // total, so 1200 becomes 1700, and Settings.coins takes the saved value.
        if (!this.bonusGranted && !Settings.loadBoolean("get500Coins", false)) {
            this.bonusGranted = !this.bonusGranted;
            int loadInt = Settings.loadInt(Settings.coinCollectsKey, 0) + 500;
            Settings.coins = loadInt;
            Settings.saveInt(Settings.coinCollectsKey, loadInt);
            Settings.saveBoolean("get500Coins", true);
        }
        // Screen pixels become world coordinates with y flipped. On an 800x480 display, a touch at
        // (100, 80) maps to (100, 400).
        this.camera.unproject(this.touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0.0f));
        if (Gdx.input.justTouched()) {
            if (!this.paused && !this.dialogOpen) {
                // Each area is tested on its own rather than through else, so a tap inside
                // overlapping areas calls every matching handler.
                if (Collision.contains(this.leftBounds, this.touchPoint.x, this.touchPoint.y)) {
                    onPlay();
                }
                if (Collision.contains(this.rightBounds, this.touchPoint.x, this.touchPoint.y)) {
                    onStore();
                }
                if (Collision.contains(this.menuBounds, this.touchPoint.x, this.touchPoint.y)) {
                    onMenu();
                }
                if (Collision.contains(this.shareBounds, this.touchPoint.x, this.touchPoint.y)) {
                    onHelp();
                }
            } else if (this.shareBanner.onTouch(this.touchPoint)) {
                this.paused = false;
                this.dialogOpen = false;
            }
        }
        if (this.game.platform != null && !this.game.platform.isEnabled()) {
            this.hintSprite = Assets.fbLoginSprite;
        }
    }

    @Override
    public final void render(float f) {
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        Gdx.gl.glClear(16384);
        this.camera.update();
        this.batch.setProjectionMatrix(this.camera.combined);
        this.batch.begin();
        // background is drawn after the buttons, so it sits on top of them.
        drawButtons();
        this.background.draw(this.batch);
        this.batch.end();
        // At most one overlay is drawn: the banner when paused or a dialog is open, the stage when
        // results are hidden and both network and platform are available, and otherwise the
        // results text.
        if (this.paused || this.dialogOpen) {
            this.batch.begin();
            this.shareBanner.draw(this.batch);
            this.batch.end();
        } else if (!this.showingResults) {
            if (GameApp.connectivityProbe.isNetworkAvailable()) {
                if (this.game.platform.isEnabled()) {
                    // act advances the stage's actions by the frame time before the stage is
                    // drawn.
                    this.stage.act(f);
                    this.stage.draw();
                } else {
                    this.batch.begin();
                    this.batch.end();
                }
            } else {
                this.batch.begin();
                this.batch.end();
            }
        } else {
            this.batch.begin();
            drawResults();
            this.batch.end();
        }
        // Outlines all five tap areas in world coordinates to check the layout. setDebugRenderer
        // stores the renderer but leaves debugDraw off.
        if (this.debugDraw && this.debugRenderer != null) {
            this.debugRenderer.setProjectionMatrix(this.camera.combined);
            this.debugRenderer.setColor(Color.WHITE);
            this.debugRenderer.begin(ShapeRenderer.ShapeType.Line);
            drawBounds(this.actionBounds);
            drawBounds(this.leftBounds);
            drawBounds(this.rightBounds);
            drawBounds(this.menuBounds);
            drawBounds(this.shareBounds);
            this.debugRenderer.end();
        }
    }

    private void drawBounds(Rectangle rectangle) {
        this.debugRenderer.rect(rectangle.x, rectangle.y, rectangle.width, rectangle.height);
    }

    protected final void setSprites(TextureAtlas.AtlasSprite atlasSprite, TextureAtlas.AtlasSprite atlasSprite2) {
        this.normalSprite = atlasSprite;
        this.pressedSprite = atlasSprite2;
        this.background = atlasSprite2;
    }

    public final void setDebugRenderer(ShapeRenderer shapeRenderer) {
        this.debugDraw = false;
        this.debugRenderer = shapeRenderer;
    }
}
