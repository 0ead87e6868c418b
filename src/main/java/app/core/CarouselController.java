/*
 * Shows a horizontal row of shop items inside a clipped window and moves the selection one slot at
 * a time when the user taps one of two arrow hit boxes or flings sideways. A tween only ever moves
 * the first item's sprite. Render then places every other sprite at a fixed multiple of the item
 * width to its right, so moving that one sprite scrolls the whole row. Tap and fling update index,
 * start slide and clear canSwipe, which stays false until the tween's completion callback sets it
 * back, so a new move is ignored while one is animating. The details drawn under each item
 * (upgrade segments, stat bars or a plain description) are chosen from the type of the selected
 * item, and getIndex hands that selection to callers.
 */
package app.core;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.TweenManager;
import app.assets.Assets;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

/**
 * Extends the gesture adapter so the GestureDetector built in the constructor can deliver taps and
 * flings here. touchDown, longPress, pan, zoom and pinch all return false, so none of those events
 * is claimed.
 */
public final class CarouselController extends GestureDetector.GestureAdapter {

	public static interface Listener {

	}

	/**
	 * Converts the scissor rectangles to screen space and unprojects taps, so the arrow bounds and
	 * clip rectangles are all in this camera's world units.
	 */
	private Camera camera;
	/**
	 * Shared tween manager that slide starts tweens on; a tween advances, and its completion
	 * callback fires, only while the manager's owner keeps updating it each frame.
	 */
	private TweenManager tweens;
	private Listener owner;

	/**
	 * Chains whatever processor was installed before construction with this controller's gesture
	 * detector. The earlier processor is added first, so it sees each event before the detector
	 * does.
	 */
	private InputMultiplexer inputMultiplexer;
	private GestureDetector gestureDetector;

	private Shop.Purchasable[] items;
	/**
	 * Slot of the selected item, kept within 0..itemCount-1 by the clamping in tap and fling. It
	 * also decides which font each title uses and which detail layout render draws.
	 */
	private int index;
	private final int initialIndex = 0;
	/**
	 * Allows one slide at a time: it is cleared when a slide starts and set again only by
	 * onSlideComplete.
	 */
	private boolean canSwipe = true;

	/**
	 * Width of the first item's sprite. It is used both as the spacing between slots and as the
	 * distance of one slide, so every item is laid out with this same step whatever its own width.
	 */
	private float itemWidth;
	/**
	 * Held as a float, so index < itemCount - 1 compares an int with a float and the right-arrow
	 * clamp casts it back to int.
	 */
	private float itemCount;

	/**
	 * Screen-space scissor rectangle recomputed from clipBounds on each render; kept as a field so
	 * render does not allocate one per frame.
	 */
	private Rectangle scissorBounds = new Rectangle();
	private Rectangle scissorBounds2 = new Rectangle();
	/**
	 * Window, in camera world units, that limits where the carousel is drawn; with the
	 * constructor's values it spans x 215 to 700 and y 170 to 470.
	 */
	private Rectangle clipBounds;
	public Rectangle carouselBounds;

	/**
	 * Horizontal offset from an item's left edge to its description block; textY and textWidth
	 * give that block's baseline and wrap width.
	 */
	private float textOffsetX;
	private float textY;
	private float textWidth;

	/**
	 * Runs when a slide tween completes and re-enables input; the same instance is reused for
	 * every slide.
	 */
	TweenCallback onSlideComplete;
	/**
	 * Reused vector that receives unprojected tap coordinates, so no allocation is made per tap.
	 */
	public Vector3 touchPoint;
	/**
	 * Static, so all instances share one left-arrow hit box and each new controller replaces it,
	 * while the right-arrow box belongs to each instance.
	 */
	public static Rectangle leftArrowBounds;
	public Rectangle rightArrowBounds;

	/**
	 * Builds the carousel with a fixed text layout (offset 466, baseline 285, wrap width 200),
	 * hooks its gesture detector into the global input chain and derives the arrow hit boxes from
	 * the store arrow sprites. items must hold at least one element, because setItems reads
	 * items[0] at once.
	 */
	public CarouselController(Shop.Purchasable[] items, Listener owner, TweenManager tweens, Camera camera) {
		this.camera = camera;
		this.tweens = tweens;
		setItems(items, 466, 285, 200);

		this.owner = owner;

		// Installs the chain globally through Gdx.input.setInputProcessor. If other code later
		// calls setInputProcessor again, the chain is replaced and gestures stop reaching the
		// carousel.
		inputMultiplexer = new InputMultiplexer();
		inputMultiplexer.addProcessor(Gdx.input.getInputProcessor());
		gestureDetector = new GestureDetector(this);
		inputMultiplexer.addProcessor(gestureDetector);
		Gdx.input.setInputProcessor(inputMultiplexer);

		// Set back to true only here, so a slide that never completes leaves taps and flings
		// ignored.
		onSlideComplete = new TweenCallback() {

			@Override
			public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) {
				canSwipe = true;
			}

		};
		// clipBounds limits the item drawing; carouselBounds feeds the second scissor calculation
		// at the end of render.
		clipBounds = new Rectangle(215, 170, 485, 300);
		carouselBounds = new Rectangle(170, 170, 110, 60);

		touchPoint = new Vector3();

		AtlasRegion arrowLeftAtlRegion = Assets.storeArrowFlippedSprite.getAtlasRegion();
		// The atlas region's packing offset is added to the fixed position so the hit box starts
		// where the trimmed image is drawn. Math.abs keeps the flipped sprite's width
		// non-negative.
		leftArrowBounds = new Rectangle(arrowLeftAtlRegion.offsetX + 220, arrowLeftAtlRegion.offsetY + 220, Math.abs(Assets.storeArrowFlippedSprite.getRegionWidth()), Assets.storeArrowFlippedSprite.getRegionHeight());

		AtlasRegion arrowRightAtlRegion = Assets.storeArrowSprite.getAtlasRegion();
		// Built the same way for the right arrow at x 666. tap tests this box before the left one,
		// so where the two overlap the right arrow wins.
		rightArrowBounds = new Rectangle(arrowRightAtlRegion.offsetX + 666, arrowRightAtlRegion.offsetY + 220, Assets.storeArrowSprite.getRegionWidth(), Assets.storeArrowSprite.getRegionHeight());

	}

	/**
	 * Replaces the items and resets the selection to slot 0, so swapping in a new list always
	 * lands on the first item. Only items[0] is positioned here; the other sprites take their
	 * places on the next render. An empty array throws at items[0], and canSwipe is left
	 * untouched.
	 */
	public void setItems(Shop.Purchasable[] items, float textOffsetX, float textY, float textWidth) {
		this.items = items;
		this.index = initialIndex;

		this.textOffsetX = textOffsetX;
		this.textY = textY;
		this.textWidth = textWidth;

		// Taken from the first sprite only; later sprites are not measured.
		itemWidth = this.items[0].getSprite().getWidth();
		itemCount = this.items.length;

		// With index just reset to 0 this always gives x = 0. The formula gives the resting x for
		// any slot: index 2 with width 300 would be -600.
		this.items[0].getSprite().setPosition(-(itemWidth + 0) * index, 0);
	}

	/**
	 * Starts a 0.3-second tween that moves the first sprite by one item width. moveRight true
	 * shifts the row right, bringing the previous item into view; false shifts it left toward the
	 * next. The target is computed from the sprite's current x, which is a resting position
	 * because canSwipe blocks a second slide until this one ends. For example, at x -300 with
	 * width 300, slide(false) targets -600.
	 */
	private void slide(final boolean moveRight) {
		// Move the first item by one item width; the other items are
		// positioned relative to it in render
		float newItemX = items[0].getSprite().getX();
		if (moveRight)
			newItemX += (itemWidth + 0);
		else
			newItemX -= (itemWidth + 0);
		// Tween type 1 and the two target values (newItemX, 0) are interpreted by the tween
		// accessor registered for the sprite's class. The callback restores canSwipe when the
		// tween completes.
		Timeline.createSequence()
				.push((Tween) Tween.to(items[0].getSprite(), 1, 0.3f)
						.target(newItemX, 0)
						.setCallback(onSlideComplete))
				.start(tweens);
	}

	/**
	 * Draws the carousel each frame, clipped to clipBounds. The batch must already be between
	 * begin and end, because the draw calls need that. The first item is drawn before the loop;
	 * each later item x is then placed at items[0].x + x * itemWidth, so with width 300 and the
	 * first at -300, item 1 sits at 0 and item 2 at 300.
	 */
	public void render(SpriteBatch batch) {
		batch.setProjectionMatrix(camera.combined);
		// Converts clipBounds from world units to a screen rectangle using the camera and the
		// batch transform, then pushes it so anything drawn outside the window is cut.
		ScissorStack.calculateScissors(camera, batch.getTransformMatrix(), clipBounds, scissorBounds);
		ScissorStack.pushScissors(scissorBounds);

		// Slot 0's title uses achTitleFont only while slot 0 is selected, which is the rule the
		// loop applies to the other slots. Every title is centred in an 800-wide box at y 420,
		// starting from its sprite's x.
		items[0].getSprite().draw(batch);

		(index == 0 ? Assets.achTitleFont : Assets.coinStoreFont).draw(batch, items[0].getName(), items[0].getSprite().getX(), 420, 800, Align.center, true);

		// Power-up layout: the description text, a quote 50 units right of and 130 above the
		// description, and three level segments placed 40 units right of the item.
		if ((items[index] instanceof Shop.PowerUp)) {
			Shop.PowerUp upgrade = (Shop.PowerUp) items[index];

			// Levels 0 to 2 show the description. From level 3 up, "Fully Upgraded" replaces it,
			// which is the level at which all three segments are lit.
			if (upgrade.getLevel() < 3)
				Assets.achDesFont.draw(batch, items[0].getDescription(), items[0].getSprite().getX() + textOffsetX, textY, textWidth, Align.center, true);
			else
				Assets.achDesFont.draw(batch, "Fully Upgraded", items[0].getSprite().getX() + textOffsetX, textY, textWidth, Align.center, true);
			Assets.achDesFont.draw(batch, upgrade.getQuote(), 50 + (items[0].getSprite().getX() + textOffsetX), textY + 130, textWidth, Align.center, true);
			Assets.storeUpgradeLeftPosSprite.setPosition(items[0].getSprite().getX() + 40, 0);
			Assets.storeUpgradeMidPosSprite.setPosition(items[0].getSprite().getX() + 40, 0);
			Assets.storeUpgradeRightPosSprite.setPosition(items[0].getSprite().getX() + 40, 0);

			// Segments up to the level are drawn normally; the rest are tinted black and drawn at
			// alpha 0.8. The tint is reset to white right after each draw because these are shared
			// static sprites and would otherwise stay black wherever else they are drawn. Example:
			// level 1 gives a normal left segment and darkened middle and right ones.
			switch (upgrade.getLevel()) {
				case 0:
					Assets.storeUpgradeLeftPosSprite.setColor(0, 0, 0, 1);
					Assets.storeUpgradeLeftPosSprite.draw(batch, 0.8f);
					Assets.storeUpgradeLeftPosSprite.setColor(1, 1, 1, 1);

					Assets.storeUpgradeMidPosSprite.setColor(0, 0, 0, 1);
					Assets.storeUpgradeMidPosSprite.draw(batch, 0.8f);
					Assets.storeUpgradeMidPosSprite.setColor(1, 1, 1, 1);

					Assets.storeUpgradeRightPosSprite.setColor(0, 0, 0, 1);
					Assets.storeUpgradeRightPosSprite.draw(batch, 0.8f);
					Assets.storeUpgradeRightPosSprite.setColor(1, 1, 1, 1);
					break;
				case 1:
					Assets.storeUpgradeLeftPosSprite.draw(batch);

					Assets.storeUpgradeMidPosSprite.setColor(0, 0, 0, 1);
					Assets.storeUpgradeMidPosSprite.draw(batch, 0.8f);
					Assets.storeUpgradeMidPosSprite.setColor(1, 1, 1, 1);

					Assets.storeUpgradeRightPosSprite.setColor(0, 0, 0, 1);
					Assets.storeUpgradeRightPosSprite.draw(batch, 0.8f);
					Assets.storeUpgradeRightPosSprite.setColor(1, 1, 1, 1);
					break;
				case 2:
					Assets.storeUpgradeLeftPosSprite.draw(batch);

					Assets.storeUpgradeMidPosSprite.draw(batch);

					Assets.storeUpgradeRightPosSprite.setColor(0, 0, 0, 1);
					Assets.storeUpgradeRightPosSprite.draw(batch, 0.8f);
					Assets.storeUpgradeRightPosSprite.setColor(1, 1, 1, 1);
					break;
				case 3:
					Assets.storeUpgradeLeftPosSprite.draw(batch);

					Assets.storeUpgradeMidPosSprite.draw(batch);

					Assets.storeUpgradeRightPosSprite.draw(batch);
					break;
				// Levels above 3, and negative ones, fall here and light all three segments, the
				// same as level 3.
				default:
					Assets.storeUpgradeLeftPosSprite.draw(batch);

					Assets.storeUpgradeMidPosSprite.draw(batch);

					Assets.storeUpgradeRightPosSprite.draw(batch);
					break;

			}

		}
		else if ((items[index] instanceof Shop.Background)) {
			// The number of boxes per stat bar depends on the selected slot
			switch (index) {
				// The TORQUE, HANDLING and NITRO labels sit at y 310, 270 and 240. Each row's base
				// bar is drawn 100 units right of its label, and its boxes at 120, 140 and 160
				// units right, 5 units above the bar. Slot 0 fills one box for torque and one for
				// handling, and leaves nitro with only its base bar.
				case 0:
					Assets.achDesFont.draw(batch, "TORQUE", items[0].getSprite().getX() + textOffsetX, 310);
					// print basebar
					batch.draw(Assets.storeSpecBaseSprite, items[0].getSprite().getX() + textOffsetX + 100, 290, Assets.storeSpecBaseSprite.getWidth(), Assets.storeSpecBaseSprite.getHeight());
					// print torque bar
					batch.draw(Assets.storeBikeSpecBoxSprite, (items[0].getSprite().getX() + textOffsetX) + 120, 295, Assets.storeBikeSpecBoxSprite.getWidth(), Assets.storeBikeSpecBoxSprite.getHeight());

					Assets.achDesFont.draw(batch, "HANDLING", items[0].getSprite().getX() + textOffsetX, 270);
					// print basebar
					batch.draw(Assets.storeSpecBaseSprite, items[0].getSprite().getX() + textOffsetX + 100, 260, Assets.storeSpecBaseSprite.getWidth(), Assets.storeSpecBaseSprite.getHeight());
					// print handling bar
					batch.draw(Assets.storeBikeSpecBoxSprite, (items[0].getSprite().getX() + textOffsetX) + 120, 265, Assets.storeBikeSpecBoxSprite.getWidth(), Assets.storeBikeSpecBoxSprite.getHeight());

					Assets.achDesFont.draw(batch, "NITRO", items[0].getSprite().getX() + textOffsetX, 240);
					// print baseBar
					batch.draw(Assets.storeSpecBaseSprite, items[0].getSprite().getX() + textOffsetX + 100, 230, Assets.storeSpecBaseSprite.getWidth(), Assets.storeSpecBaseSprite.getHeight());
					break;
				// Slot 1 fills one box in each of the three rows.
				case 1:
					Assets.achDesFont.draw(batch, "TORQUE", items[0].getSprite().getX() + textOffsetX, 310);
					// print basebar
					batch.draw(Assets.storeSpecBaseSprite, items[0].getSprite().getX() + textOffsetX + 100, 290, Assets.storeSpecBaseSprite.getWidth(), Assets.storeSpecBaseSprite.getHeight());
					// print torque bar
					batch.draw(Assets.storeBikeSpecBoxSprite, (items[0].getSprite().getX() + textOffsetX) + 120, 295, Assets.storeBikeSpecBoxSprite.getWidth(), Assets.storeBikeSpecBoxSprite.getHeight());

					Assets.achDesFont.draw(batch, "HANDLING", items[0].getSprite().getX() + textOffsetX, 270);
					// print basebar
					batch.draw(Assets.storeSpecBaseSprite, items[0].getSprite().getX() + textOffsetX + 100, 260, Assets.storeSpecBaseSprite.getWidth(), Assets.storeSpecBaseSprite.getHeight());
					// print handling bar
					batch.draw(Assets.storeBikeSpecBoxSprite, (items[0].getSprite().getX() + textOffsetX) + 120, 265, Assets.storeBikeSpecBoxSprite.getWidth(), Assets.storeBikeSpecBoxSprite.getHeight());

					Assets.achDesFont.draw(batch, "NITRO", items[0].getSprite().getX() + textOffsetX, 240);
					// print baseBar
					batch.draw(Assets.storeSpecBaseSprite, items[0].getSprite().getX() + textOffsetX + 100, 230, Assets.storeSpecBaseSprite.getWidth(), Assets.storeSpecBaseSprite.getHeight());
					// print nitro bar
					batch.draw(Assets.storeBikeSpecBoxSprite, (items[0].getSprite().getX() + textOffsetX) + 120, 235, Assets.storeBikeSpecBoxSprite.getWidth(), Assets.storeBikeSpecBoxSprite.getHeight());
					break;
				// Slot 2 fills two boxes for torque and handling and one for nitro.
				case 2:
					Assets.achDesFont.draw(batch, "TORQUE", items[0].getSprite().getX() + textOffsetX, 310);
					// print basebar
					batch.draw(Assets.storeSpecBaseSprite, items[0].getSprite().getX() + textOffsetX + 100, 290, Assets.storeSpecBaseSprite.getWidth(), Assets.storeSpecBaseSprite.getHeight());
					// print torque bar
					batch.draw(Assets.storeBikeSpecBoxSprite, (items[0].getSprite().getX() + textOffsetX) + 120, 295, Assets.storeBikeSpecBoxSprite.getWidth(), Assets.storeBikeSpecBoxSprite.getHeight());
					batch.draw(Assets.storeBikeSpecBoxSprite, (items[0].getSprite().getX() + textOffsetX) + 140, 295, Assets.storeBikeSpecBoxSprite.getWidth(), Assets.storeBikeSpecBoxSprite.getHeight());

					Assets.achDesFont.draw(batch, "HANDLING", items[0].getSprite().getX() + textOffsetX, 270);
					// print basebar
					batch.draw(Assets.storeSpecBaseSprite, items[0].getSprite().getX() + textOffsetX + 100, 260, Assets.storeSpecBaseSprite.getWidth(), Assets.storeSpecBaseSprite.getHeight());
					// print handling bar
					batch.draw(Assets.storeBikeSpecBoxSprite, (items[0].getSprite().getX() + textOffsetX) + 120, 265, Assets.storeBikeSpecBoxSprite.getWidth(), Assets.storeBikeSpecBoxSprite.getHeight());
					batch.draw(Assets.storeBikeSpecBoxSprite, (items[0].getSprite().getX() + textOffsetX) + 140, 265, Assets.storeBikeSpecBoxSprite.getWidth(), Assets.storeBikeSpecBoxSprite.getHeight());

					Assets.achDesFont.draw(batch, "NITRO", items[0].getSprite().getX() + textOffsetX, 240);
					// print baseBar
					batch.draw(Assets.storeSpecBaseSprite, items[0].getSprite().getX() + textOffsetX + 100, 230, Assets.storeSpecBaseSprite.getWidth(), Assets.storeSpecBaseSprite.getHeight());
					// print nitro bar
					batch.draw(Assets.storeBikeSpecBoxSprite, (items[0].getSprite().getX() + textOffsetX) + 120, 235, Assets.storeBikeSpecBoxSprite.getWidth(), Assets.storeBikeSpecBoxSprite.getHeight());
					break;
				// Slot 3 fills three boxes in every row.
				case 3:
					Assets.achDesFont.draw(batch, "TORQUE", items[0].getSprite().getX() + textOffsetX, 310);
					// print basebar
					batch.draw(Assets.storeSpecBaseSprite, items[0].getSprite().getX() + textOffsetX + 100, 290, Assets.storeSpecBaseSprite.getWidth(), Assets.storeSpecBaseSprite.getHeight());
					// print torque bar
					batch.draw(Assets.storeBikeSpecBoxSprite, (items[0].getSprite().getX() + textOffsetX) + 120, 295, Assets.storeBikeSpecBoxSprite.getWidth(), Assets.storeBikeSpecBoxSprite.getHeight());
					batch.draw(Assets.storeBikeSpecBoxSprite, (items[0].getSprite().getX() + textOffsetX) + 140, 295, Assets.storeBikeSpecBoxSprite.getWidth(), Assets.storeBikeSpecBoxSprite.getHeight());
					batch.draw(Assets.storeBikeSpecBoxSprite, (items[0].getSprite().getX() + textOffsetX) + 160, 295, Assets.storeBikeSpecBoxSprite.getWidth(), Assets.storeBikeSpecBoxSprite.getHeight());

					Assets.achDesFont.draw(batch, "HANDLING", items[0].getSprite().getX() + textOffsetX, 270);
					// print basebar
					batch.draw(Assets.storeSpecBaseSprite, items[0].getSprite().getX() + textOffsetX + 100, 260, Assets.storeSpecBaseSprite.getWidth(), Assets.storeSpecBaseSprite.getHeight());
					// print handling bar
					batch.draw(Assets.storeBikeSpecBoxSprite, (items[0].getSprite().getX() + textOffsetX) + 120, 265, Assets.storeBikeSpecBoxSprite.getWidth(), Assets.storeBikeSpecBoxSprite.getHeight());
					batch.draw(Assets.storeBikeSpecBoxSprite, (items[0].getSprite().getX() + textOffsetX) + 140, 265, Assets.storeBikeSpecBoxSprite.getWidth(), Assets.storeBikeSpecBoxSprite.getHeight());
					batch.draw(Assets.storeBikeSpecBoxSprite, (items[0].getSprite().getX() + textOffsetX) + 160, 265, Assets.storeBikeSpecBoxSprite.getWidth(), Assets.storeBikeSpecBoxSprite.getHeight());

					Assets.achDesFont.draw(batch, "NITRO", items[0].getSprite().getX() + textOffsetX, 240);
					// print baseBar
					batch.draw(Assets.storeSpecBaseSprite, items[0].getSprite().getX() + textOffsetX + 100, 230, Assets.storeSpecBaseSprite.getWidth(), Assets.storeSpecBaseSprite.getHeight());
					// print nitro bar
					batch.draw(Assets.storeBikeSpecBoxSprite, (items[0].getSprite().getX() + textOffsetX) + 120, 235, Assets.storeBikeSpecBoxSprite.getWidth(), Assets.storeBikeSpecBoxSprite.getHeight());
					batch.draw(Assets.storeBikeSpecBoxSprite, (items[0].getSprite().getX() + textOffsetX) + 140, 235, Assets.storeBikeSpecBoxSprite.getWidth(), Assets.storeBikeSpecBoxSprite.getHeight());
					batch.draw(Assets.storeBikeSpecBoxSprite, (items[0].getSprite().getX() + textOffsetX) + 160, 235, Assets.storeBikeSpecBoxSprite.getWidth(), Assets.storeBikeSpecBoxSprite.getHeight());
					break;
				// From slot 4 on, this branch draws nothing, not even the labels or base bars.
				default:
					break;
			}
		}
		else if ((items[index] instanceof Shop.Weapon)) {
			// Weapon layout: the same description or "Fully Upgraded" rule with the threshold at
			// level 3, but no quote line.
			Shop.Weapon level = (Shop.Weapon) items[index];

			if (level.getLevel() < 3)
				Assets.achDesFont.draw(batch, items[0].getDescription(), items[0].getSprite().getX() + textOffsetX, textY, textWidth, Align.center, true);
			else
				Assets.achDesFont.draw(batch, "Fully Upgraded", items[0].getSprite().getX() + textOffsetX, textY, textWidth, Align.center, true);
			// Weapon segments are anchored at the item's own x, without the 40-unit shift the
			// power-up segments get.
			Assets.storeUpgradeLeftSprite.setPosition(items[0].getSprite().getX(), 0);
			Assets.storeUpgradeMidSprite.setPosition(items[0].getSprite().getX(), 0);
			Assets.storeUpgradeRightSprite.setPosition(items[0].getSprite().getX(), 0);

			// Same lit-and-darkened pattern as the power-up segments. There is no default case, so
			// a level above 3 or below 0 draws no segments.
			switch (level.getLevel()) {
				case 0:
					Assets.storeUpgradeLeftSprite.setColor(0, 0, 0, 1);
					Assets.storeUpgradeLeftSprite.draw(batch, 0.8f);
					Assets.storeUpgradeLeftSprite.setColor(1, 1, 1, 1);

					Assets.storeUpgradeMidSprite.setColor(0, 0, 0, 1);
					Assets.storeUpgradeMidSprite.draw(batch, 0.8f);
					Assets.storeUpgradeMidSprite.setColor(1, 1, 1, 1);

					Assets.storeUpgradeRightSprite.setColor(0, 0, 0, 1);
					Assets.storeUpgradeRightSprite.draw(batch, 0.8f);
					Assets.storeUpgradeRightSprite.setColor(1, 1, 1, 1);
					break;
				case 1:
					Assets.storeUpgradeLeftSprite.draw(batch);

					Assets.storeUpgradeMidSprite.setColor(0, 0, 0, 1);
					Assets.storeUpgradeMidSprite.draw(batch, 0.8f);
					Assets.storeUpgradeMidSprite.setColor(1, 1, 1, 1);

					Assets.storeUpgradeRightSprite.setColor(0, 0, 0, 1);
					Assets.storeUpgradeRightSprite.draw(batch, 0.8f);
					Assets.storeUpgradeRightSprite.setColor(1, 1, 1, 1);
					break;
				case 2:
					Assets.storeUpgradeLeftSprite.draw(batch);

					Assets.storeUpgradeMidSprite.draw(batch);

					Assets.storeUpgradeRightSprite.setColor(0, 0, 0, 1);
					Assets.storeUpgradeRightSprite.draw(batch, 0.8f);
					Assets.storeUpgradeRightSprite.setColor(1, 1, 1, 1);
					break;
				case 3:
					Assets.storeUpgradeLeftSprite.draw(batch);

					Assets.storeUpgradeMidSprite.draw(batch);

					Assets.storeUpgradeRightSprite.draw(batch);
					break;

			}
		}
		else {
			// Any other item type shows only its description.
			Assets.achDesFont.draw(batch, items[0].getDescription(), items[0].getSprite().getX() + textOffsetX, textY, textWidth, Align.center, true);
		}

		// Places each following sprite one itemWidth further right than the previous one, measured
		// from the first sprite's x in this frame, so all of them move together while the tween
		// runs.
		for (int x = 1; x < items.length; x++) {
			items[x].getSprite().setPosition(items[0].getSprite().getX() + x * (itemWidth + 0), 0);
			items[x].getSprite().draw(batch);
			// Non-selected-slot titles use coinStoreFont, while the selected item's title uses
			// achTitleFont.
			(x == index ? Assets.achTitleFont : Assets.coinStoreFont).draw(batch, items[x].getName(), items[x].getSprite().getX(), 420, 800, Align.center, true);

			// Repeats the detail branches above for slot x, taking each text's and sprite's x
			// position from items[x].
			if ((items[index] instanceof Shop.PowerUp)) {
				Shop.PowerUp upgrade = (Shop.PowerUp) items[index];
				// Same threshold as for the first item: below 3 shows items[x]'s description, 3 or
				// more shows "Fully Upgraded".
				if (upgrade.getLevel() < 3)
					Assets.achDesFont.draw(batch, items[x].getDescription(), items[x].getSprite().getX() + textOffsetX, textY, textWidth, Align.center, true);
				else
					Assets.achDesFont.draw(batch, "Fully Upgraded", items[x].getSprite().getX() + textOffsetX, textY, textWidth, Align.center, true);
				Assets.achDesFont.draw(batch, upgrade.getQuote(), 50 + (items[x].getSprite().getX() + textOffsetX), textY + 130, textWidth, Align.center, true);
				Assets.storeUpgradeLeftPosSprite.setPosition(items[x].getSprite().getX() + 40, 0);
				Assets.storeUpgradeMidPosSprite.setPosition(items[x].getSprite().getX() + 40, 0);
				Assets.storeUpgradeRightPosSprite.setPosition(items[x].getSprite().getX() + 40, 0);

				switch (upgrade.getLevel()) {
					case 0:
						Assets.storeUpgradeLeftPosSprite.setColor(0, 0, 0, 1);
						Assets.storeUpgradeLeftPosSprite.draw(batch, 0.8f);
						Assets.storeUpgradeLeftPosSprite.setColor(1, 1, 1, 1);

						Assets.storeUpgradeMidPosSprite.setColor(0, 0, 0, 1);
						Assets.storeUpgradeMidPosSprite.draw(batch, 0.8f);
						Assets.storeUpgradeMidPosSprite.setColor(1, 1, 1, 1);

						Assets.storeUpgradeRightPosSprite.setColor(0, 0, 0, 1);
						Assets.storeUpgradeRightPosSprite.draw(batch, 0.8f);
						Assets.storeUpgradeRightPosSprite.setColor(1, 1, 1, 1);
						break;

					case 1:
						Assets.storeUpgradeLeftPosSprite.draw(batch);

						Assets.storeUpgradeMidPosSprite.setColor(0, 0, 0, 1);
						Assets.storeUpgradeMidPosSprite.draw(batch, 0.8f);
						Assets.storeUpgradeMidPosSprite.setColor(1, 1, 1, 1);

						Assets.storeUpgradeRightPosSprite.setColor(0, 0, 0, 1);
						Assets.storeUpgradeRightPosSprite.draw(batch, 0.8f);
						Assets.storeUpgradeRightPosSprite.setColor(1, 1, 1, 1);
						break;
					case 2:
						Assets.storeUpgradeLeftPosSprite.draw(batch);

						Assets.storeUpgradeMidPosSprite.draw(batch);

						Assets.storeUpgradeRightPosSprite.setColor(0, 0, 0, 1);
						Assets.storeUpgradeRightPosSprite.draw(batch, 0.8f);
						Assets.storeUpgradeRightPosSprite.setColor(1, 1, 1, 1);
						break;
					case 3:
						Assets.storeUpgradeLeftPosSprite.draw(batch);

						Assets.storeUpgradeMidPosSprite.draw(batch);

						Assets.storeUpgradeRightPosSprite.draw(batch);
						break;
					default:
						Assets.storeUpgradeLeftPosSprite.draw(batch);

						Assets.storeUpgradeMidPosSprite.draw(batch);

						Assets.storeUpgradeRightPosSprite.draw(batch);
						break;
				}

			}
			else if ((items[index] instanceof Shop.Background)) {
				// Per selected slot the box counts match the first item's layout: slot 0 one, one,
				// none; slot 1 one each; slot 2 two, two, one; slot 3 three each; from slot 4 on,
				// nothing.
				switch (index) {
					case 0:
						Assets.achDesFont.draw(batch, "TORQUE", items[x].getSprite().getX() + textOffsetX, 310);
						// print basebar
						batch.draw(Assets.storeSpecBaseSprite, items[x].getSprite().getX() + textOffsetX + 100, 290, Assets.storeSpecBaseSprite.getWidth(), Assets.storeSpecBaseSprite.getHeight());
						// print torque bar
						batch.draw(Assets.storeBikeSpecBoxSprite, (items[x].getSprite().getX() + textOffsetX) + 120, 295, Assets.storeBikeSpecBoxSprite.getWidth(), Assets.storeBikeSpecBoxSprite.getHeight());

						Assets.achDesFont.draw(batch, "HANDLING", items[x].getSprite().getX() + textOffsetX, 270);
						// print basebar
						batch.draw(Assets.storeSpecBaseSprite, items[x].getSprite().getX() + textOffsetX + 100, 260, Assets.storeSpecBaseSprite.getWidth(), Assets.storeSpecBaseSprite.getHeight());
						// print handling bar
						batch.draw(Assets.storeBikeSpecBoxSprite, (items[x].getSprite().getX() + textOffsetX) + 120, 265, Assets.storeBikeSpecBoxSprite.getWidth(), Assets.storeBikeSpecBoxSprite.getHeight());

						Assets.achDesFont.draw(batch, "NITRO", items[x].getSprite().getX() + textOffsetX, 240);
						// print baseBar
						batch.draw(Assets.storeSpecBaseSprite, items[x].getSprite().getX() + textOffsetX + 100, 230, Assets.storeSpecBaseSprite.getWidth(), Assets.storeSpecBaseSprite.getHeight());
						break;
					case 1:
						Assets.achDesFont.draw(batch, "TORQUE", items[x].getSprite().getX() + textOffsetX, 310);
						// print basebar
						batch.draw(Assets.storeSpecBaseSprite, items[x].getSprite().getX() + textOffsetX + 100, 290, Assets.storeSpecBaseSprite.getWidth(), Assets.storeSpecBaseSprite.getHeight());
						// print torque bar
						batch.draw(Assets.storeBikeSpecBoxSprite, (items[x].getSprite().getX() + textOffsetX) + 120, 295, Assets.storeBikeSpecBoxSprite.getWidth(), Assets.storeBikeSpecBoxSprite.getHeight());

						Assets.achDesFont.draw(batch, "HANDLING", items[x].getSprite().getX() + textOffsetX, 270);
						// print basebar
						batch.draw(Assets.storeSpecBaseSprite, items[x].getSprite().getX() + textOffsetX + 100, 260, Assets.storeSpecBaseSprite.getWidth(), Assets.storeSpecBaseSprite.getHeight());
						// print handling bar
						batch.draw(Assets.storeBikeSpecBoxSprite, (items[x].getSprite().getX() + textOffsetX) + 120, 265, Assets.storeBikeSpecBoxSprite.getWidth(), Assets.storeBikeSpecBoxSprite.getHeight());

						Assets.achDesFont.draw(batch, "NITRO", items[x].getSprite().getX() + textOffsetX, 240);
						// print baseBar
						batch.draw(Assets.storeSpecBaseSprite, items[x].getSprite().getX() + textOffsetX + 100, 230, Assets.storeSpecBaseSprite.getWidth(), Assets.storeSpecBaseSprite.getHeight());
						// print nitro bar
						batch.draw(Assets.storeBikeSpecBoxSprite, (items[x].getSprite().getX() + textOffsetX) + 120, 235, Assets.storeBikeSpecBoxSprite.getWidth(), Assets.storeBikeSpecBoxSprite.getHeight());
						break;
					case 2:
						Assets.achDesFont.draw(batch, "TORQUE", items[x].getSprite().getX() + textOffsetX, 310);
						// print basebar
						batch.draw(Assets.storeSpecBaseSprite, items[x].getSprite().getX() + textOffsetX + 100, 290, Assets.storeSpecBaseSprite.getWidth(), Assets.storeSpecBaseSprite.getHeight());
						// print torque bar
						batch.draw(Assets.storeBikeSpecBoxSprite, (items[x].getSprite().getX() + textOffsetX) + 120, 295, Assets.storeBikeSpecBoxSprite.getWidth(), Assets.storeBikeSpecBoxSprite.getHeight());
						batch.draw(Assets.storeBikeSpecBoxSprite, (items[x].getSprite().getX() + textOffsetX) + 140, 295, Assets.storeBikeSpecBoxSprite.getWidth(), Assets.storeBikeSpecBoxSprite.getHeight());

						Assets.achDesFont.draw(batch, "HANDLING", items[x].getSprite().getX() + textOffsetX, 270);
						// print basebar
						batch.draw(Assets.storeSpecBaseSprite, items[x].getSprite().getX() + textOffsetX + 100, 260, Assets.storeSpecBaseSprite.getWidth(), Assets.storeSpecBaseSprite.getHeight());
						// print handling bar
						batch.draw(Assets.storeBikeSpecBoxSprite, (items[x].getSprite().getX() + textOffsetX) + 120, 265, Assets.storeBikeSpecBoxSprite.getWidth(), Assets.storeBikeSpecBoxSprite.getHeight());
						batch.draw(Assets.storeBikeSpecBoxSprite, (items[x].getSprite().getX() + textOffsetX) + 140, 265, Assets.storeBikeSpecBoxSprite.getWidth(), Assets.storeBikeSpecBoxSprite.getHeight());

						Assets.achDesFont.draw(batch, "NITRO", items[x].getSprite().getX() + textOffsetX, 240);
						// print baseBar
						batch.draw(Assets.storeSpecBaseSprite, items[x].getSprite().getX() + textOffsetX + 100, 230, Assets.storeSpecBaseSprite.getWidth(), Assets.storeSpecBaseSprite.getHeight());
						// print nitro bar
						batch.draw(Assets.storeBikeSpecBoxSprite, (items[x].getSprite().getX() + textOffsetX) + 120, 235, Assets.storeBikeSpecBoxSprite.getWidth(), Assets.storeBikeSpecBoxSprite.getHeight());
						break;
					case 3:
						Assets.achDesFont.draw(batch, "TORQUE", items[x].getSprite().getX() + textOffsetX, 310);
						// print basebar
						batch.draw(Assets.storeSpecBaseSprite, items[x].getSprite().getX() + textOffsetX + 100, 290, Assets.storeSpecBaseSprite.getWidth(), Assets.storeSpecBaseSprite.getHeight());
						// print torque bar
						batch.draw(Assets.storeBikeSpecBoxSprite, (items[x].getSprite().getX() + textOffsetX) + 120, 295, Assets.storeBikeSpecBoxSprite.getWidth(), Assets.storeBikeSpecBoxSprite.getHeight());
						batch.draw(Assets.storeBikeSpecBoxSprite, (items[x].getSprite().getX() + textOffsetX) + 140, 295, Assets.storeBikeSpecBoxSprite.getWidth(), Assets.storeBikeSpecBoxSprite.getHeight());
						batch.draw(Assets.storeBikeSpecBoxSprite, (items[x].getSprite().getX() + textOffsetX) + 160, 295, Assets.storeBikeSpecBoxSprite.getWidth(), Assets.storeBikeSpecBoxSprite.getHeight());

						Assets.achDesFont.draw(batch, "HANDLING", items[x].getSprite().getX() + textOffsetX, 270);
						// print basebar
						batch.draw(Assets.storeSpecBaseSprite, items[x].getSprite().getX() + textOffsetX + 100, 260, Assets.storeSpecBaseSprite.getWidth(), Assets.storeSpecBaseSprite.getHeight());
						// print handling bar
						batch.draw(Assets.storeBikeSpecBoxSprite, (items[x].getSprite().getX() + textOffsetX) + 120, 265, Assets.storeBikeSpecBoxSprite.getWidth(), Assets.storeBikeSpecBoxSprite.getHeight());
						batch.draw(Assets.storeBikeSpecBoxSprite, (items[x].getSprite().getX() + textOffsetX) + 140, 265, Assets.storeBikeSpecBoxSprite.getWidth(), Assets.storeBikeSpecBoxSprite.getHeight());
						batch.draw(Assets.storeBikeSpecBoxSprite, (items[x].getSprite().getX() + textOffsetX) + 160, 265, Assets.storeBikeSpecBoxSprite.getWidth(), Assets.storeBikeSpecBoxSprite.getHeight());

						Assets.achDesFont.draw(batch, "NITRO", items[x].getSprite().getX() + textOffsetX, 240);
						// print baseBar
						batch.draw(Assets.storeSpecBaseSprite, items[x].getSprite().getX() + textOffsetX + 100, 230, Assets.storeSpecBaseSprite.getWidth(), Assets.storeSpecBaseSprite.getHeight());
						// print nitro bar
						batch.draw(Assets.storeBikeSpecBoxSprite, (items[x].getSprite().getX() + textOffsetX) + 120, 235, Assets.storeBikeSpecBoxSprite.getWidth(), Assets.storeBikeSpecBoxSprite.getHeight());
						batch.draw(Assets.storeBikeSpecBoxSprite, (items[x].getSprite().getX() + textOffsetX) + 140, 235, Assets.storeBikeSpecBoxSprite.getWidth(), Assets.storeBikeSpecBoxSprite.getHeight());
						batch.draw(Assets.storeBikeSpecBoxSprite, (items[x].getSprite().getX() + textOffsetX) + 160, 235, Assets.storeBikeSpecBoxSprite.getWidth(), Assets.storeBikeSpecBoxSprite.getHeight());
						break;
					default:
						break;
				}
			}
			else if ((items[index] instanceof Shop.Weapon)) {
				Shop.Weapon level = (Shop.Weapon) items[index];
				if (level.getLevel() < 3)
					Assets.achDesFont.draw(batch, items[x].getDescription(), items[x].getSprite().getX() + textOffsetX, textY, textWidth, Align.center, true);
				else
					Assets.achDesFont.draw(batch, "Fully Upgraded", items[x].getSprite().getX() + textOffsetX, textY, textWidth, Align.center, true);
				Assets.storeUpgradeLeftSprite.setPosition(items[x].getSprite().getX(), 0);
				Assets.storeUpgradeMidSprite.setPosition(items[x].getSprite().getX(), 0);
				Assets.storeUpgradeRightSprite.setPosition(items[x].getSprite().getX(), 0);

				// Same lit-and-darkened segment pattern; with no default case, levels outside 0..3
				// draw nothing.
				switch (level.getLevel()) {
					case 0:
						Assets.storeUpgradeLeftSprite.setColor(0, 0, 0, 1);
						Assets.storeUpgradeLeftSprite.draw(batch, 0.8f);
						Assets.storeUpgradeLeftSprite.setColor(1, 1, 1, 1);

						Assets.storeUpgradeMidSprite.setColor(0, 0, 0, 1);
						Assets.storeUpgradeMidSprite.draw(batch, 0.8f);
						Assets.storeUpgradeMidSprite.setColor(1, 1, 1, 1);

						Assets.storeUpgradeRightSprite.setColor(0, 0, 0, 1);
						Assets.storeUpgradeRightSprite.draw(batch, 0.8f);
						Assets.storeUpgradeRightSprite.setColor(1, 1, 1, 1);
						break;
					case 1:
						Assets.storeUpgradeLeftSprite.draw(batch);

						Assets.storeUpgradeMidSprite.setColor(0, 0, 0, 1);
						Assets.storeUpgradeMidSprite.draw(batch, 0.8f);
						Assets.storeUpgradeMidSprite.setColor(1, 1, 1, 1);

						Assets.storeUpgradeRightSprite.setColor(0, 0, 0, 1);
						Assets.storeUpgradeRightSprite.draw(batch, 0.8f);
						Assets.storeUpgradeRightSprite.setColor(1, 1, 1, 1);
						break;
					case 2:
						Assets.storeUpgradeLeftSprite.draw(batch);

						Assets.storeUpgradeMidSprite.draw(batch);

						Assets.storeUpgradeRightSprite.setColor(0, 0, 0, 1);
						Assets.storeUpgradeRightSprite.draw(batch, 0.8f);
						Assets.storeUpgradeRightSprite.setColor(1, 1, 1, 1);
						break;
					case 3:
						Assets.storeUpgradeLeftSprite.draw(batch);

						Assets.storeUpgradeMidSprite.draw(batch);

						Assets.storeUpgradeRightSprite.draw(batch);
						break;

				}
			}
			else {
				Assets.achDesFont.draw(batch, items[x].getDescription(), items[x].getSprite().getX() + textOffsetX, textY, textWidth, Align.center, true);
			}
		}
		// SpriteBatch defers its drawing, so the flush has to come before the scissor is popped;
		// popping first would send the queued sprites to the GPU without the clip.
		batch.flush();
		ScissorStack.popScissors();

		batch.setProjectionMatrix(camera.combined);
		ScissorStack.calculateScissors(camera, batch.getTransformMatrix(), carouselBounds, scissorBounds2);
		ScissorStack.pushScissors(scissorBounds2);
		batch.flush();
		ScissorStack.popScissors();
	}

	/**
	 * Returns false so the touch is not reported as handled; the detector still tracks it to
	 * recognise taps and flings.
	 */
	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}

	/**
	 * Converts the tap from screen pixels to world units, then checks the right arrow before the
	 * left one. An arrow moves the selection one slot only when canSwipe allows it and the move
	 * stays in range. Tapping the right arrow at the last slot, or the left arrow at slot 0,
	 * changes nothing and starts no slide. Always returns false, so the tap is never reported as
	 * consumed.
	 */
	@Override
	public boolean tap(float x, float y, int count, int button) {
		camera.unproject(touchPoint.set(x, y, 0));
		if (Collision.contains(rightArrowBounds, touchPoint.x, touchPoint.y)) {

			if (!canSwipe)
				return false;
			int previousIndex = index;
			if (index < itemCount - 1) {
				index++;
			}
			else {
				// At the last slot this assigns the same value again, so previousIndex equals
				// index and no slide starts. With 4 items at index 3, index stays 3.
				index = (int) itemCount - 1;
			}
			// Moving to a higher slot slides the row left (slide(false)) so the next item comes in
			// from the right; moving to a lower slot slides it right.
			if (previousIndex != index) {
				if (previousIndex < index)
					slide(false);
				else
					slide(true);
				// Cleared only after the slide has started; onSlideComplete sets it back.
				canSwipe = false;
			}
		}
		else if (Collision.contains(leftArrowBounds, touchPoint.x, touchPoint.y)) {
			if (!canSwipe)
				return false;
			int previousIndex = index;
			// Unlike the right-arrow branch there is no else here; at slot 0 index stays 0 and no
			// slide starts.
			if (index > 0) {
				index--;
			}
			if (previousIndex != index) {
				if (previousIndex < index)
					slide(false);
				else
					slide(true);
				canSwipe = false;
			}
		}
		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	/**
	 * Treats a horizontal fling faster than 10 in either direction as a one-slot move, and ignores
	 * it entirely while a slide is running. A positive velocityX (finger moving right) selects the
	 * previous slot and a negative one the next, each clamped at the ends. Example: 5 items at
	 * index 2 with velocityX -600 gives index 3 and slide(false); at index 4 the same fling
	 * changes nothing. velocityY is not read.
	 */
	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		if (canSwipe) {
			// The threshold only filters out near-zero horizontal speed, in the detector's
			// velocity units. Any fling above it moves exactly one slot, however fast it is.
			if (Math.abs(velocityX) > 10) {
				int previousIndex = index;
				if (velocityX > 0) {
					if (index > 0) {
						index--;
					}
				}
				else {
					if (index < itemCount - 1) {
						index++;
					}
				}
				// Same rule as for taps: a higher slot slides the row left and a lower one slides
				// it right. An unchanged index, at either end, starts nothing and keeps canSwipe
				// true.
				if (previousIndex != index) {
					if (previousIndex < index)
						slide(false);
					else
						slide(true);
					canSwipe = false;
				}
			}
		}
		return false;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
		return false;
	}

	/**
	 * Selected slot. It changes as soon as a tap or fling is accepted, before the slide animation
	 * finishes.
	 */
	public int getIndex() {
		return index;
	}
}
