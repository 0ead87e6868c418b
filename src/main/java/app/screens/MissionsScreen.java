/*
 * Lists the player's achievements, one row each, with a progress bar, a percentage, a point value,
 * a description and a title per row. The constructor builds a GameWorld only to read its
 * achievement manager, and it routes all input through a GestureDetector. Each frame, render
 * refreshes the achievements, dims the menu background, draws the panel and the storeNext button,
 * then stacks the rows downward from the top of the panel. The back key returns to the main menu,
 * and a tap on the storeNext button opens a GameScreen.
 */
package app.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import app.assets.Assets;
import app.assets.MusicPlayer;
import app.core.BaseScreen;
import app.core.Collision;
import app.core.GameBase;
import app.core.RevealSprite;
import app.core.Settings;
import app.gameplay.GameScreen;
import app.gameplay.GameWorld;

public final class MissionsScreen extends BaseScreen {
    OrthographicCamera camera;
    Vector3 touchPoint;
    Rectangle backButtonBounds;
    SpriteBatch batch;

    ShapeRenderer shapeRenderer;
    GameWorld progressState;

    /**
     * Field initializers run before the constructor body, so the Assets sprites must already be
     * loaded when this screen is created.
     */
    TextureAtlas.AtlasRegion panelRegion = Assets.achProgressSprite.getAtlasRegion();
    float panelX = panelRegion.offsetX;
    float panelY = panelRegion.offsetY;
    /**
     * The height is cut by 40 so that panelTop falls 40 units below the region's top edge. For
     * example, offsetY 40 and region height 400 give panelTop = 40 + 360 = 400.
     */
    Rectangle panelBounds = new Rectangle(panelRegion.offsetX, panelRegion.offsetY, panelRegion.getRegionWidth(),
            panelRegion.getRegionHeight() - 40.0f);
    float panelTop = panelBounds.y + panelBounds.height;
    /**
     * Row i has its bottom at panelTop - rowHeight * (i + 1). With rowHeight 100 and panelTop 400,
     * row 0 sits at y 300 and row 1 at y 200.
     */
    float rowHeight = Assets.boxOrangeSprite.getHeight();
    RevealSprite progressBar;
    GestureDetector gestureDetector;
    GestureHandler gestureListener;
    Vector2 dragStart;
    Vector2 dragEnd;
    Rectangle hitBounds = new Rectangle();

    public MissionsScreen(GameBase game) {
        super(game);
        camera = new OrthographicCamera(800f, 480f);
        camera.position.set(400.0f, 240.0f, 0.0f);
        this.batch = game.batch;
        touchPoint = new Vector3();
        shapeRenderer = game.shapeRenderer;
        gestureListener = new GestureHandler();
        dragStart = new Vector2();
        dragEnd = new Vector2();
        // The level inside this world is released in dispose.
        progressState = new GameWorld(game);
        // keyDown returns false even after switching screens, so the key event is not marked as
        // consumed.
        gestureDetector = new GestureDetector(gestureListener) {
            @Override
            public boolean keyDown(int keycode) {
                if (keycode == Keys.BACK) {
                    game.setScreen(new MainMenuScreen(game));
                }
                return false;
            }
        };
        // This replaces any earlier input processor. Catching the back key makes Android deliver
        // it to keyDown instead of closing the app.
        Gdx.input.setInputProcessor(gestureDetector);
        Gdx.input.setCatchBackKey(true);
        musicPlayer = new MusicPlayer(this);
        progressBar = new RevealSprite(Assets.progressBaseSprite, Assets.progressFillSprite);
        TextureAtlas.AtlasRegion atlasRegion = Assets.storeNextSprite.getAtlasRegion();
        // The tap test in GestureHandler uses these bounds, and they match where storeNextSprite
        // is drawn.
        backButtonBounds = new Rectangle(atlasRegion.offsetX, atlasRegion.offsetY, Assets.storeNextSprite.getRegionWidth(),
                Assets.storeNextSprite.getRegionHeight());
    }

    @Override
    public void render(float delta) {
        // The update runs before drawing so that each row shows the current progress values.
        progressState.achievementManager.update();
        // 16384 is GL_COLOR_BUFFER_BIT, so only the colour buffer is cleared.
        Gdx.gl.glClear(16384);
        camera.update();
        batch.setProjectionMatrix(camera.combined);
        batch.enableBlending();
        batch.begin();
        shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
        Assets.menuBgSprite.draw(batch);
        Assets.bgDarkSprite.setPosition(0.0f, 0.0f);
        // A black tint at 0.8 alpha over the menu background darkens it behind the panel.
        Assets.bgDarkSprite.setColor(0.0f, 0.0f, 0.0f, 0.8f);
        Assets.bgDarkSprite.draw(batch);
        Assets.achProgressSprite.draw(batch);
        Assets.storeNextSprite.draw(batch);
        // Every text and sprite offset below is relative to that row's bottom y.
        for (int i = 0; i < progressState.achievementManager.achievements.size(); i++) {

            float height = rowHeight;
            float boxWidth = Assets.boxOrangeSprite.getWidth();


            batch.draw(Assets.boxOrangeSprite, panelBounds.x + 20.0f, panelTop - height * (i + 1), boxWidth,
                    Assets.boxOrangeSprite.getHeight());
            Assets.achDesFont.draw(batch, progressState.achievementManager.achievements.get(i).getDescription(),
                    panelBounds.x + 50.0f,
                    rowHeight * (i + 1) * -1 + panelTop + 80.0f, 400.0f, Align.center, true);
            progressBar.setPosition(panelBounds.x + 170, rowHeight * (i + 1) * -1 + panelTop + 10.f);
            float progress;
            // Without a goal the raw progress value is used as the fill ratio
            if (progressState.achievementManager.achievements.get(i).getGoal() > 0) {
                // With progress 3 and goal 10, the ratio is 0.3. That fills 30% of the bar and
                // prints "30%".
                progress = (float) progressState.achievementManager.achievements.get(i).getProgress()
                        / progressState.achievementManager.achievements.get(i).getGoal();
                progressBar.draw(batch,
                        (float) progressState.achievementManager.achievements.get(i).getProgress()
                                / progressState.achievementManager.achievements.get(i).getGoal());
            } else {
                // When the goal is zero or negative, the raw progress is the ratio, so progress 1
                // shows as a full bar at 100%.
                progressBar.draw(batch, progressState.achievementManager.achievements.get(i).getProgress());
                progress = progressState.achievementManager.achievements.get(i).getProgress();
            }
            Assets.crossBoxSprite.setPosition(panelBounds.x + 40.0f,
                    rowHeight * (i + 1) * -1 + panelTop + 80.0f);
            Assets.crossBoxSprite.draw(batch);
            Assets.coinsCopySprite.setPosition(panelBounds.x + 370.0f,
                    rowHeight * (i + 1) * -1 + panelTop + 80.0f);
            Assets.coinsCopySprite.draw(batch);
            Assets.coinStoreFont.draw(batch, "" + progressState.achievementManager.achievements.get(i).getPoints(), panelBounds.x
                    + 420.0f,
                    rowHeight * (i + 1) * -1 + panelTop + 120.0f);
            // achFont is shared through Assets, so the blue label colour is reset to white
            // afterwards. Without the reset, other text drawn with this font would stay blue.
            Assets.achFont.setColor(0.19607843f, 0.6431373f, 0.9882353f, 1.0f);
            Assets.achFont.draw(batch, "Progress", panelBounds.x + 50.0f,
                    rowHeight * (i + 1) * -1 + panelTop + 40.0f);
            Assets.achFont.setColor(1.0f, 1.0f, 1.0f, 1.0f);
            // The cast truncates, so a ratio of 0.666 prints as 66%.
            Assets.coinStoreFont.draw(batch, (int) (progress * 100) + "%",
                    panelBounds.x + 190 + Assets.progressFillSprite.getWidth(),
                    rowHeight * (i + 1) * -1 + panelTop + 40.0f);
            Assets.achTitleFont.draw(batch, progressState.achievementManager.achievements.get(i).getMessage(),
                    panelBounds.x + 100.0f, rowHeight * (i + 1) * -1 + panelTop + 120.0f);
        }
        batch.end();
        shapeRenderer.end();
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
        // This frees the level owned by the GameWorld built in the constructor.
        progressState.level.dispose();
    }

    @Override
    public void pause() {
    }

    @Override
    public void exitGame() {
    }

    @Override
    public void resume() {
        // Menu music restarts only when music is enabled, at the saved volume level.
        if (Settings.musicEnabled) {
            musicPlayer.playMusic(Assets.menuMusic, Settings.musicLevel);
        }
    }

    @Override
    public void stopMusic() {
        // The music is stopped only if it is playing.
        if (Assets.menuMusic.isPlaying()) {
            Assets.menuMusic.stop();
        }
    }

    public final class GestureHandler extends GestureDetector.GestureAdapter {
        public boolean tap(float x, float y, int count, int button) {
            // The raw pointer position is read instead of the x and y parameters. unproject maps
            // y-down screen pixels into the 800 by 480 camera space that the bounds use.
            camera.unproject(touchPoint.set(Gdx.input.getX(),
                    Gdx.input.getY(), 0.0f));
            if (Collision.contains(backButtonBounds, touchPoint.x, touchPoint.y)) {
                // A tap inside the storeNext button area starts a fresh GameScreen.
                game.setScreen(new GameScreen(game));
            }
            // Returning false leaves the tap unconsumed.
            return false;
        }
    }
}
