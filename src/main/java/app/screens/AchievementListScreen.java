/*
 * Shows every achievement whose isDone() is true as rows that scroll vertically, clipped to the
 * panel of the done-achievements sprite. The list is collected once, at construction, from the
 * run, coin and misc groups in that order. Pan gestures move a scroll target, and render eases the
 * drawn scroll position toward it and pulls it back when it runs past either end. Each row is laid
 * out from its own base y. A tap on the close area or the back key goes to the parent screen when
 * one was given, and otherwise to a new MainMenuScreen.
 */
package app.screens;

import static app.assets.Assets.*;

import achievements.AchievementManager;
import achievements.AchievementManager.Achievement;
import achievements.AchievementManager.CoinAchievement;
import achievements.AchievementManager.MiscAchievement;
import achievements.AchievementManager.RunAchievement;
import app.core.BaseScreen;
import app.core.Collision;
import app.core.GameBase;
import app.gameplay.GameWorld;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

/**
 * Scrollable list of completed achievements; back or the close area returns to the parent screen,
 * or to MainMenuScreen when there is none.
 */
public final class AchievementListScreen extends BaseScreen {

	/**
	 * Easing weight for the scroll. Render updates it each frame and keeps it well below 1 at
	 * normal frame times.
	 */
	public float lerpTime;
	/**
	 * Filled once in the constructor, so achievements completed while this screen is open appear
	 * only on a newly built screen.
	 */
	public ArrayList<Achievement> completedItems;
	OrthographicCamera camera;
	SpriteBatch batch;
	ShapeRenderer shapeRenderer;
	float originX;
	float originY;
	Rectangle scissorOut;
	/**
	 * Row count used only for the lower scroll bound, and render sets it again each frame.
	 */
	int itemCount;
	float rowHeight;
	TextureAtlas.AtlasRegion headerRegion;
	/**
	 * List viewport in camera space, taken from the header sprite's atlas offset and width with 30
	 * px cut from its height. The scissor clip and every row's y are both derived from it.
	 */
	Rectangle viewArea;
	GestureDetector gestureDetector;
	ListGestureHandler gestureHandler;
	Vector2 scrollPosition;
	Vector2 scrollTarget;
	Achievement[] itemsArray;
	float topY;
	AchievementManager achievementData;
	boolean panStarted;
	Rectangle closeArea;
	/**
	 * Only the constructor taking a BaseScreen sets this. Tap falls back to MainMenuScreen while
	 * it is null.
	 */
	BaseScreen parentScreen;
	Vector3 touchPoint;

	/**
	 * Leaves parentScreen null, so both the back key and the close area lead to MainMenuScreen.
	 */
	public AchievementListScreen(final GameBase g) {
		this(g, null);
	}

	public AchievementListScreen(BaseScreen parent) {
		this(parent.game, parent);
		parentScreen = parent;
	}

	/**
	 * Shared setup. The back-key handler below captures parent, while tap reads the parentScreen
	 * field instead.
	 */
	private AchievementListScreen(final GameBase g, final BaseScreen parent) {
		super(g);
		headerRegion = achDoneSprite.getAtlasRegion();
		panStarted = false;
		originX = headerRegion.offsetX;
		originY = headerRegion.offsetY;
		scissorOut = new Rectangle();
		viewArea = new Rectangle(headerRegion.offsetX, headerRegion.offsetY,
				headerRegion.getRegionWidth(),
				headerRegion.getRegionHeight() - 30);
		itemCount = 0;
		topY = viewArea.y + viewArea.height;
		rowHeight = achNotDoneBaseSprite.getHeight();
		achievementData = new AchievementManager(new GameWorld(g));
		camera = new OrthographicCamera(800, 480);
		camera.position.set(400, 240, 0f);
		batch = g.batch;
		touchPoint = new Vector3();
		shapeRenderer = g.shapeRenderer;
		gestureHandler = new ListGestureHandler();
		scrollPosition = new Vector2();
		scrollTarget = new Vector2();
		completedItems = new ArrayList<Achievement>();
		// Within each group, completed entries keep values() order.
		itemsArray = RunAchievement.values();

		for (int i = 0; i < itemsArray.length; i++)
			if (itemsArray[i].isDone())
				completedItems.add(itemsArray[i]);
		itemsArray = CoinAchievement.values();

		for (int i = 0; i < itemsArray.length; i++)
			if (itemsArray[i].isDone())
				completedItems.add(itemsArray[i]);

		itemsArray = MiscAchievement.values();

		for (int i = 0; i < itemsArray.length; i++)
			if (itemsArray[i].isDone())
				completedItems.add(itemsArray[i]);
		TextureAtlas.AtlasRegion reg = storeBackSprite.getAtlasRegion();

		closeArea = new Rectangle(reg.offsetX, reg.offsetY,
				storeBackSprite.getRegionWidth(),
				storeBackSprite.getRegionHeight());
		// The back key is handled here rather than in ListGestureHandler. setCatchBackKey below
		// makes the back key reach this handler instead of being acted on by the platform.
		gestureDetector = new GestureDetector(gestureHandler) {
			@Override
			public boolean keyDown(int keycode) {
				if (keycode == Input.Keys.BACK) {
					if (parent != null)
						g.setScreen(parent);
					else
						g.setScreen(new MainMenuScreen(g));
				}
				return false;
			}
		};

		Gdx.input.setInputProcessor(gestureDetector);
		Gdx.input.setCatchBackKey(true);
	}

	public final class ListGestureHandler extends GestureDetector.GestureAdapter {

		public final boolean tap(final float x, final float y, final int count, final int button) {
			// Reads the current pointer position instead of the x and y arguments, and maps it
			// into the 800 by 480 camera space that closeArea is in.
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),0));
			if(Collision.contains(closeArea, touchPoint.x, touchPoint.y))
			{
				if(parentScreen != null)
					game.setScreen(parentScreen);
				else
					game.setScreen(new MainMenuScreen(game));
			}
			return false;
		}

		public final boolean pan(final float x, final float y, final float deltaX,
				final float deltaY) {
			// The first pan event on this screen only sets panStarted, and later moves of 5 px or
			// less in y are dropped. Otherwise the target moves by twice the finger's y delta,
			// with the opposite sign.
			if (Math.abs(deltaY) > 5 && panStarted)
				scrollTarget.y -= deltaY * 2;
			else
				panStarted = true;
			return false;
		}
	}

	@Override
	public final void render(float delta) {
		// A single item counts as two so the lower bound below stays 0 rather than -rowHeight. For
		// example, with one row, (2 - 2) * rowHeight = 0, so any upward drag is pulled back.
		if (completedItems.size() == 1)
			itemCount = 2;
		else
			itemCount = completedItems.size();
		// More than 145 px past the top, the target snaps to 0. Past the last-row limit, the
		// target is set one row back from where the list is: with 5 rows of 200 px the limit is
		// 600, so a position of 650 gets a target of 450.
		if (scrollPosition.y < -145) {
			scrollTarget.y = 0;
		} else if (scrollPosition.y > (itemCount - 2) * rowHeight) {
			scrollTarget.y = -rowHeight + scrollPosition.y;
		}
		// After the lerp, lerpTime becomes (lerpTime + delta) * 0.7, which settles near delta * 7
		// / 3, about 0.037 at delta 0.016. The list therefore closes a small, steady share of the
		// gap each frame, and the reset to 0 runs only if that value ever exceeds 1.
		if (lerpTime <= 1f) {
			scrollPosition.lerp(scrollTarget, lerpTime);
			camera.update();
			lerpTime += delta;
			lerpTime *= 0.7f;
		} else
			lerpTime = 0f;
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
		achDoneSprite.draw(batch);
		storeBackSprite.draw(batch);
		batch.setProjectionMatrix(camera.combined);

		// Render items.
		if(completedItems.size() == 0) achTitleFont.draw(batch,"Nothing is Completed", viewArea.x+130, topY-rowHeight-30);
		ScissorStack
				.calculateScissors(camera, batch.getTransformMatrix(),
						viewArea, scissorOut);
		// Rows drawn under this clip are cut off wherever they scroll outside viewArea.
		ScissorStack.pushScissors(scissorOut);
		for (int i = 0; i < completedItems.size(); i++) {

			// Every element of row i is offset from the base y topY - rowHeight * (i + 1) +
			// scrollPosition.y. Rows therefore stack downward from the top of the view and all
			// move together with the scroll.
			batch.draw(achBaseSprite, viewArea.x + 20, topY - rowHeight
					* (i + 1) + scrollPosition.y,
					achNotDoneBaseSprite.getWidth(),
					achNotDoneBaseSprite.getHeight());
			coinStoreFont.draw(batch,
					"" + completedItems.get(i).getPoints(), viewArea.x
							+ 420, topY - rowHeight * (i + 1)
							+ scrollPosition.y + 150);
			coinsCopySprite.setPosition(viewArea.x + 370, topY - rowHeight
					* (i + 1) + scrollPosition.y + 110);
			coinsCopySprite.draw(batch);
			achDesFont.draw(batch, completedItems.get(i)
					.getDescription(), viewArea.x + 50, topY - rowHeight
					* (i + 1) + scrollPosition.y + 100, 400,
					Align.center, true);
			batch.draw(checkBoxSprite, viewArea.x + 40, topY - rowHeight
					* (i + 1) + 100 + scrollPosition.y, checkBoxSprite
					.getRegionWidth(), checkBoxSprite
					.getRegionHeight());
			// The Progress label is tinted blue, and the font is then reset to white so that later
			// achFont draws are not tinted.
			achFont.setColor(0.19607843f, 0.6431373f, 0.9882353f, 1f);
			achFont.draw(batch, "Progress", viewArea.x + 50, topY
					- rowHeight * (i + 1) + scrollPosition.y + 40);
			achFont.setColor(1f, 1f, 1f, 1f);
			batch.draw(progressFillSprite, viewArea.x
					+ 170, topY - rowHeight * (i + 1) + 10
					+ scrollPosition.y, progressFillSprite
					.getRegionWidth(), progressFillSprite
					.getRegionHeight());
			// Every row is a completed achievement, so the progress text is fixed at 100%.
			coinStoreFont.draw(batch, "100%", viewArea.x + 190 + progressFillSprite.getWidth(), topY - rowHeight
					* (i + 1) + 40 + scrollPosition.y );
			achTitleFont.setColor(1f, 1f, 1f, 1f);
			achTitleFont.draw(batch,
					completedItems.get(i).getMessage(), viewArea.x + 100,
					topY - rowHeight * (i + 1) + 140 + scrollPosition.y);
			achTitleFont.setColor(1f, 1f, 1f, 1f);

		}
		// Flush the batch and revert to normal rendering.
		batch.flush();
		// Popped only after the flush above, so the queued row draws render while the clip is
		// active. Draws left for batch.end would render unclipped.
		ScissorStack.popScissors();
		batch.end();
		shapeRenderer.end();
	}

	@Override
	public final void show() {

	}

    @Override
    public final void pause() {

        
            // Pausing stops the menu music, and resume here does not restart it.
            menuMusic.pause();
        
    }

    @Override
    public final void resume() {

    }

    @Override
    public final void hide() {

    }

    @Override
    public final void dispose() {

    }

}
