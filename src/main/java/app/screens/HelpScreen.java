/*
 * Shows four help pages side by side, each 800 px wide, as a horizontal strip scrolled by dragging
 * or by the arrow buttons. Pan gestures move a scroll target and pick the current page from it.
 * Render polls taps on the arrows and the back area, snaps overscroll, and eases the drawn
 * position toward the target before drawing the pages, arrows and back button. The back area and
 * the back key both open a new MainMenuScreen. When music is enabled, menu music starts on
 * construction and on resume; it is paused on pause and stopped on dispose.
 */
package app.screens;

import static app.assets.Assets.*;

import app.assets.MusicPlayer;
import app.core.BaseScreen;
import app.core.Collision;
import app.core.GameBase;
import app.core.Settings;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

public final class HelpScreen extends BaseScreen
{

    /**
     * Easing weight for the strip, updated in render each frame.
     */
    public float transitionTime;

    Vector3 touchPoint;

    OrthographicCamera camera;

    /**
     * Tap targets in camera space. The arrow boxes sit where the arrow sprites are drawn, 200 px
     * up at x 0 and at x 770.
     */
    Rectangle leftArrowArea, backArea;

    SpriteBatch batch;

    /**
     * Index 0 to 3 of the page the arrows step from. Both pan and arrow taps set it.
     */
    int currentPage;

    Rectangle rightArrowArea;

    Rectangle viewArea;

    float originX, originY;

    TextureAtlas.AtlasRegion firstPageRegion;

    ShapeRenderer shapeRenderer;

    Rectangle scissorOut;

    /**
     * Page k is fully in view when scrollPosition.x is -800 * k, so arrow targets run from 0 down
     * to -2400.
     */
    Vector2 scrollPosition, scrollTarget;

    int pageWidth;

    PageSwipeHandler gestureListener;

    /**
     * False until the first pan event, which only sets it. Nothing clears it, so only the first
     * drag on this screen loses an event.
     */
    boolean dragStarted;

    GestureDetector gestureDetector;

    public HelpScreen(final GameBase g)
    {
        super(g);
        dragStarted = false;
        firstPageRegion = helpPage1Sprite.getAtlasRegion();
        originX = firstPageRegion.offsetX;
        originY = firstPageRegion.offsetY;
        scissorOut = new Rectangle();
        // The whole 800 by 480 screen is the scissor area, so pages are clipped only at the screen
        // edges.
        viewArea = new Rectangle(0, 0, 800, 480);
        currentPage = 0;
        pageWidth = 800;
        camera = new OrthographicCamera(800, 480);
        camera.position.set(400, 240, 0f);
        batch = g.batch;
        touchPoint = new Vector3();
        shapeRenderer = g.shapeRenderer;
        gestureListener = new PageSwipeHandler();
        scrollPosition = new Vector2();
        scrollTarget = new Vector2();

        musicPlayer = new MusicPlayer(this);

        // The back key is handled here. setCatchBackKey below makes the back key reach this
        // handler instead of being acted on by the platform.
        gestureDetector = new GestureDetector(gestureListener)
        {
            @Override
            public boolean keyDown(int keycode)
            {
                if (keycode == Input.Keys.BACK)
                {
                    g.setScreen(new MainMenuScreen(g));
                }
                return false;
            }
        };
        leftArrowArea = new Rectangle(0, 0 + 200,
            storeArrowSprite.getRegionWidth(), storeArrowSprite.getRegionHeight());
        rightArrowArea = new Rectangle(770, 0 + 200,
            storeArrowSprite.getRegionWidth(), storeArrowSprite.getRegionHeight());

        TextureAtlas.AtlasRegion reg = storeBackSprite.getAtlasRegion();

        // The back hit box uses the back sprite's atlas offset moved 70 px down, with the sprite's
        // own size.
        backArea = new Rectangle(reg.offsetX, reg.offsetY - 70,
            storeBackSprite.getRegionWidth(), storeBackSprite.getRegionHeight());
        Gdx.input.setInputProcessor(gestureDetector);
        Gdx.input.setCatchBackKey(true);
        // With music off, only the track's volume is set to 0; it is neither started nor stopped
        // here.
        if (Settings.musicEnabled)
        {
            musicPlayer.playMusic(
                menuMusic,
                Settings.musicLevel);
        }
        else
            menuMusic.setVolume(0);
    }

    public final class PageSwipeHandler extends GestureDetector.GestureAdapter
    {

        public final boolean pan(final float x, final float y, final float deltaX, final float deltaY)
        {
            if (dragStarted)
            {
                // The target moves five times the finger's x delta in the same direction, so
                // dragging left, a negative deltaX, moves toward later pages.
                scrollTarget.x += deltaX * 5;
            }
            else
                dragStarted = true;
            // The page is picked from the target's distance from 0 in 800 px bands, with the same
            // bands on both sides: -1000 and 1000 both give page 1. A target exactly on a band
            // edge, or beyond 3200 either way, matches no branch and leaves currentPage unchanged.
            if (scrollTarget.x > 0 && scrollTarget.x < 800)
            {
                currentPage = 0;
            }
            else if (scrollTarget.x > 800 && scrollTarget.x < 1600)
            {
                currentPage = 1;
            }
            else if (scrollTarget.x > 1600 && scrollTarget.x < 2400)
            {
                currentPage = 2;
            }
            else if (scrollTarget.x > 2400 && scrollTarget.x < 3200)
            {
                currentPage = 3;
            }
            else if (scrollTarget.x > -800 && scrollTarget.x < 0)
            {
                currentPage = 0;
            }
            else if (scrollTarget.x > -1600 && scrollTarget.x < -800)
            {
                currentPage = 1;
            }
            else if (scrollTarget.x > -2400 && scrollTarget.x < -1600)
            {
                currentPage = 2;
            }
            else if (scrollTarget.x > -3200 && scrollTarget.x < -2400)
            {
                currentPage = 3;
            }
            return false;
        }
    }

    @Override
    public final void render(float delta)
    {
        // Overscroll is elastic: more than 300 px before page 0 returns to 0, and more than 300 px
        // past the last page (which starts at -3 * 800 = -2400) returns to -2400. The page
        // follows, so the arrows move on from the page shown.
        if (scrollPosition.x > 300)
        {
            scrollTarget.x = 0;
            currentPage = 0;
        }
        if (scrollPosition.x < -2700)
        {
            scrollTarget.x = -2400;
            currentPage = 3;
        }
        // Each frame the weight becomes (transitionTime + delta) * 0.7. At delta 0.016 it settles
        // near 0.037, so the strip closes under 4% of the remaining gap per frame, and the reset
        // to 0 runs only if the weight exceeds 1.
        if (transitionTime <= 1f)
        {
            scrollPosition.lerp(scrollTarget, transitionTime);
            camera.update();
            transitionTime += delta;
            transitionTime *= 0.7f;
        }
        else
            transitionTime = 0f;

        // Arrow and back taps are polled here each frame rather than through the gesture handler,
        // and the touch is first unprojected into camera space.
        if (Gdx.input.justTouched())
        {
            this.camera.unproject(this.touchPoint.set(Gdx.input.getX(),
                Gdx.input.getY(), 0));
            if (Collision.contains(leftArrowArea, this.touchPoint.x,
                this.touchPoint.y))
            {
                // Each step clamps the page to 0..3 and sets the target to -800 * page. For
                // example, on page 2 the right arrow gives page 3 and target -2400, and pressing
                // it again keeps both.
                currentPage--;
                if (currentPage < 0)
                    currentPage = 0;
                scrollTarget.x = currentPage * -pageWidth;
            }
            else if (Collision.contains(rightArrowArea, this.touchPoint.x,
                this.touchPoint.y))
            {
                currentPage++;
                if (currentPage > 3)
                    currentPage = 3;
                scrollTarget.x = currentPage * -pageWidth;
            }
            else if (Collision.contains(backArea, this.touchPoint.x,
                this.touchPoint.y))
            {
                game.setScreen(new MainMenuScreen(game));
            }
        }

        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Camera update.
        camera.update();

        // SpriteBatch and scissors.
        batch.setProjectionMatrix(camera.combined);
        batch.enableBlending();
        batch.begin();

        // Render background.
        shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
        menuBgSprite.draw(batch);
        bgDarkSprite.setPosition(0, 0);
        bgDarkSprite.setColor(0f, 0f, 0f, 0.8f);
        bgDarkSprite.draw(batch);
        batch.setProjectionMatrix(camera.combined);

        // Render items.
        ScissorStack.calculateScissors(camera, batch.getTransformMatrix(),
            viewArea, scissorOut);
        ScissorStack.pushScissors(scissorOut);

        // Page i is drawn at i * 800 plus the scroll offset. At scrollPosition.x = -800, the
        // second page sits at x 0 and the first sits at -800, off screen.
        for (int i = 0; i < 4; i++)
        {
            if (i == 0)
            {
                helpPage1Sprite.setPosition(
                    viewArea.x + i * pageWidth + scrollPosition.x, 0);
                helpPage1Sprite.draw(batch);
            }
            else if (i == 1)
            {
                helpPage2Sprite.setPosition(
                    viewArea.x + i * pageWidth + scrollPosition.x, 0);
                helpPage2Sprite.draw(batch);
            }
            else if (i == 2)
            {
                helpPage3Sprite.setPosition(
                    viewArea.x + i * pageWidth + scrollPosition.x, 0);
                helpPage3Sprite.draw(batch);
            }
            else
            {
                helpPage4Sprite
                    .setPosition(viewArea.x + i * pageWidth + scrollPosition.x,
                        0);
                helpPage4Sprite.draw(batch);
            }
        }

        // Arrows and the back button are drawn at fixed positions after the pages, so they sit on
        // top and do not scroll.
        storeArrowFlippedSprite.setPosition(0, 0 + 200);
        storeArrowFlippedSprite.draw(batch);
        storeArrowSprite.setPosition(770,
            0 + 200);
        storeArrowSprite.draw(batch);
        batch.draw(storeBackSprite, 0, 0, storeBackSprite.getRegionWidth(),
            storeBackSprite.getRegionHeight());
        // Flush the batch and revert to normal rendering.
        batch.flush();
        // Popped after the flush, so the queued page draws are clipped while the scissor is still
        // active.
        ScissorStack.popScissors();
        batch.end();
        shapeRenderer.end();
    }

    @Override
    public final void show()
    {

    }

    @Override
    public final void pause()
    {
        menuMusic.pause();
    }

    @Override
    public final void resume()
    {
        // Music restarts on resume only when enabled, the same check the constructor makes.
        if (Settings.musicEnabled)
        {
            musicPlayer.playMusic(menuMusic, Settings.musicLevel);
        }
    }

    @Override
    public final void hide()
    {

    }

    @Override
    public final void dispose()
    {
        // Stops the menu music only when it is playing.
        if (menuMusic.isPlaying())
            menuMusic.stop();
    }

}
