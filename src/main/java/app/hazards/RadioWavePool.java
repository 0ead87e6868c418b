/*
 * Pools and animates radio-wave attacks. The pool creates and recycles RadioWave items and keeps
 * the ones in play in an ordered list, and each wave's update and draw walk that whole list. Waves
 * enter play through track and leave through release, which frees the oldest. Update sets movement
 * and collision bounds, while draw renders a fading trail of ring sprites chosen by the shared
 * Assets.radioAnim frame index. When that index reaches 16, draw removes the first power attack
 * from the world, releases the oldest wave, marks the player's wave as ready again and rewinds the
 * animation.
 */
package app.hazards;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Pool;

import app.assets.Assets;
import app.game.BasePowerAttack;
import app.gameplay.GameWorld;

import java.util.ArrayList;

public final class RadioWavePool extends Pool<RadioWavePool.RadioWave> {
	/**
	 * World the waves reach through outer() for the player (bob) and the power-up attack list.
	 */
	GameWorld game;
	ShapeRenderer renderer;
	
	public RadioWavePool(GameWorld gameWorld)
	{
		// Initial capacity 4 and a max of 4, so the pool stores at most four freed waves for
		// reuse; newObject also reads this max.
		super(4,4);
		this.game = gameWorld;
		// Dereferences gameWorld, so a null world throws a NullPointerException here.
		this.renderer = gameWorld.shapeRenderer;
		this.active = new ArrayList<RadioWave>();
	}
	
	/**
	 * Waves in play, oldest first; index 0 is the one release frees. Only waves in this list are
	 * moved, drawn or recycled.
	 */
	private ArrayList<RadioWavePool.RadioWave> active;
	
	@Override
	protected final RadioWavePool.RadioWave newObject()
	{
		// Every size and position argument is the pool's max (4), so a fresh item starts 4 by 4 at
		// x 4, and BasePowerAttack gets y 5 after the constructor adds 1.
		return new RadioWavePool.RadioWave(max, max, max, max);
	}
	
	
	/**
	 * A wave from obtain() is not updated or drawn until it is tracked here. There is no duplicate
	 * check, so a wave tracked twice is listed twice and is moved and drawn twice per pass.
	 */
	public final void track(RadioWavePool.RadioWave radioWave)
	{
		active.add(radioWave);
	}
	
	/**
	 * Removes the oldest tracked wave and hands it to Pool.free, which keeps it for reuse only
	 * while fewer than max (4) are stored. On an empty list, remove(0) throws
	 * IndexOutOfBoundsException.
	 */
	public final void release()
	{
		free(active.remove(0));
	}
	
	/**
	 * Inner (non-static) class, so each wave keeps a link to its pool. Its update and draw act on
	 * the pool's whole active list and the static Assets animation, not only on this wave.
	 */
	public final class RadioWave extends BasePowerAttack
	{
		
		/**
		 * The y passed in is raised by 1 before BasePowerAttack stores it, so a wave built at y 4
		 * starts at y 5.
		 */
		public RadioWave(float width, float height, float x, float y) {
			super(width, height, x, y + 1);
		}
		
		@Override
		public final void update(float delta)
		{
			// Every call walks all tracked waves, so calling update once per wave moves each wave
			// once for every tracked wave.
			for (int i = 0; i < RadioWavePool.this.active.size(); i++) {
				RadioWave wave = RadioWavePool.this.active.get(i);
				// Bounds follow the current animation frame, so radioAnim.frameIndex must be a valid
				// index into radioFrames.
				wave.bounds.width = Assets.radioFrames[Assets.radioAnim.frameIndex].getWidth() - 0.5f;
				wave.bounds.height = Assets.radioFrames[Assets.radioAnim.frameIndex].getHeight() - 0.3f;
				// Only x moves; with velocity.x 10 and delta 0.016, x advances 0.16 and y stays
				// put.
				wave.position.add(wave.velocity.x * delta, 0);
				// bounds.x is taken from the current frame sprite's x, as set by the most recent
				// draw (wave x plus that frame's offset), not from position.x.
				wave.bounds.x = Assets.radioFrames[Assets.radioAnim.frameIndex].getX();
				// With position.y 5, the box bottom sits at 3.
				wave.bounds.y = wave.position.y - 2f;
			}
		}
		
		@Override
		public final void draw(SpriteBatch infBatch, ShapeRenderer shapeRenderer)
		{
			// The batch and shape renderer are begun and ended once per wave, so infBatch must not
			// already be drawing when draw is called, because SpriteBatch.begin throws if it is.
			for (int i = 0; i < RadioWavePool.this.active.size(); i++) {
				RadioWave wave = RadioWavePool.this.active.get(i);
				// Shared baseline for every ring; position.y 5 gives r 3.5.
				float r = wave.position.y - 1.5f;
				infBatch.begin();
				shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
				((TextureAtlas.AtlasSprite) Assets.radioAnim.getFrame(1)).setPosition(wave.position.x, wave.outer().game.bob.position.y);
				// Each frame index draws a trail, with older rings fainter and further back. For
				// frame 3, rings 1 to 3 draw at alpha 0.3, 0.5 and 0.8 and ring 4 at full opacity
				// at x + 2. Any index outside 0 to 16 draws nothing and triggers no cleanup.
				if (Assets.radioAnim.frameIndex == 0) {
					// The three radioWaveSprite pieces are drawn only in frames 0 and 1, just
					// behind the wave at x - 1, x - 0.8 and x - 0.5.
					Assets.radioWaveSprite10.setPosition(wave.position.x - 1f, r);
					Assets.radioWaveSprite10.draw(infBatch);
					Assets.radioWaveSprite15.setPosition(wave.position.x - 0.8f, r);
					Assets.radioWaveSprite15.draw(infBatch);
					Assets.radioWaveSprite20.setPosition(wave.position.x - 0.5f, r);
					Assets.radioWaveSprite20.draw(infBatch);
					Assets.radioFrames[0].setPosition(wave.position.x, r);
					Assets.radioFrames[0].draw(infBatch);
					Assets.radioFrames[1].setPosition(wave.position.x + 0.5f, r);
					Assets.radioFrames[1].draw(infBatch);
				} else if (Assets.radioAnim.frameIndex == 1) {
					Assets.radioWaveSprite10.setPosition(wave.position.x - 1f, r);
					Assets.radioWaveSprite10.draw(infBatch);
					Assets.radioWaveSprite15.setPosition(wave.position.x - 0.8f, r);
					Assets.radioWaveSprite15.draw(infBatch);
					Assets.radioWaveSprite20.setPosition(wave.position.x - 0.5f, r);
					Assets.radioWaveSprite20.draw(infBatch);
					Assets.radioFrames[0].setPosition(wave.position.x, r);
					Assets.radioFrames[0].draw(infBatch, 0.2f);
					Assets.radioFrames[1].setPosition(wave.position.x + 0.5f, r);
					Assets.radioFrames[1].draw(infBatch, 0.5f);
					Assets.radioFrames[2].setPosition(wave.position.x + 1f, r);
					Assets.radioFrames[2].draw(infBatch);
				} else if (Assets.radioAnim.frameIndex == 2) {
					Assets.radioFrames[1].setPosition(wave.position.x + 0.5f, r);
					Assets.radioFrames[1].draw(infBatch, 0.5f);
					Assets.radioFrames[2].setPosition(wave.position.x + 1f, r);
					Assets.radioFrames[2].draw(infBatch, 0.8f);
					Assets.radioFrames[3].setPosition(wave.position.x + 1.5f, r);
					Assets.radioFrames[3].draw(infBatch);
				} else if (Assets.radioAnim.frameIndex == 3) {
					Assets.radioFrames[1].setPosition(wave.position.x + 0.5f, r);
					Assets.radioFrames[1].draw(infBatch, 0.3f);
					Assets.radioFrames[2].setPosition(wave.position.x + 1f, r);
					Assets.radioFrames[2].draw(infBatch, 0.5f);
					Assets.radioFrames[3].setPosition(wave.position.x + 1.5f, r);
					Assets.radioFrames[3].draw(infBatch, 0.8f);
					Assets.radioFrames[4].setPosition(wave.position.x + 2f, r);
					Assets.radioFrames[4].draw(infBatch);
				} else if (Assets.radioAnim.frameIndex == 4) {
					Assets.radioFrames[2].setPosition(wave.position.x + 1f, r);
					Assets.radioFrames[2].draw(infBatch, 0.3f);
					Assets.radioFrames[3].setPosition(wave.position.x + 1.5f, r);
					Assets.radioFrames[3].draw(infBatch, 0.7f);
					Assets.radioFrames[4].setPosition(wave.position.x + 2f, r);
					Assets.radioFrames[4].draw(infBatch, 0.8f);
					Assets.radioFrames[5].setPosition(wave.position.x + 2.5f, r);
					Assets.radioFrames[5].draw(infBatch);
				} else if (Assets.radioAnim.frameIndex == 5 || Assets.radioAnim.frameIndex == 6) {
					Assets.radioFrames[3].setPosition(wave.position.x + 1.5f, r);
					Assets.radioFrames[3].draw(infBatch, 0.6f);
					Assets.radioFrames[4].setPosition(wave.position.x + 2f, r);
					Assets.radioFrames[4].draw(infBatch, 0.7f);
					Assets.radioFrames[5].setPosition(wave.position.x + 2.5f, r);
					Assets.radioFrames[5].draw(infBatch, 0.8f);
					Assets.radioFrames[6].setPosition(wave.position.x + 3.5f, r);
					Assets.radioFrames[6].draw(infBatch);
				} else if (Assets.radioAnim.frameIndex == 7) {
					Assets.radioFrames[3].setPosition(wave.position.x + 1.5f, r);
					Assets.radioFrames[3].draw(infBatch, 0.3f);
					Assets.radioFrames[4].setPosition(wave.position.x + 2f, r);
					Assets.radioFrames[4].draw(infBatch, 0.5f);
					Assets.radioFrames[5].setPosition(wave.position.x + 2.5f, r);
					Assets.radioFrames[5].draw(infBatch, 0.7f);
					Assets.radioFrames[6].setPosition(wave.position.x + 3.5f, r);
					Assets.radioFrames[6].draw(infBatch, 0.9f);
					Assets.radioFrames[7].setPosition(wave.position.x + 4.5f, r);
					Assets.radioFrames[7].draw(infBatch);
				} else if (Assets.radioAnim.frameIndex == 8) {
					Assets.radioFrames[3].setPosition(wave.position.x + 1.5f, r);
					Assets.radioFrames[3].draw(infBatch, 0.1f);
					Assets.radioFrames[4].setPosition(wave.position.x + 2f, r);
					Assets.radioFrames[4].draw(infBatch, 0.3f);
					Assets.radioFrames[5].setPosition(wave.position.x + 2.5f, r);
					Assets.radioFrames[5].draw(infBatch, 0.5f);
					Assets.radioFrames[6].setPosition(wave.position.x + 3.5f, r);
					Assets.radioFrames[6].draw(infBatch, 0.7f);
					Assets.radioFrames[7].setPosition(wave.position.x + 5f, r);
					Assets.radioFrames[7].draw(infBatch, 0.88f);
					Assets.radioFrames[8].setPosition(wave.position.x + 6.5f, r);
					Assets.radioFrames[8].draw(infBatch);
				} else if (Assets.radioAnim.frameIndex == 9) {
					Assets.radioFrames[4].setPosition(wave.position.x + 2f, r);
					Assets.radioFrames[4].draw(infBatch, 0.1f);
					Assets.radioFrames[5].setPosition(wave.position.x + 2.5f, r);
					Assets.radioFrames[5].draw(infBatch, 0.3f);
					Assets.radioFrames[6].setPosition(wave.position.x + 3.5f, r);
					Assets.radioFrames[6].draw(infBatch, 0.4f);
					Assets.radioFrames[7].setPosition(wave.position.x + 5f, r);
					Assets.radioFrames[7].draw(infBatch, 0.6f);
					Assets.radioFrames[8].setPosition(wave.position.x + 6.5f, r);
					Assets.radioFrames[8].draw(infBatch, 0.8f);
					Assets.radioFrames[9].setPosition(wave.position.x + 8f, r);
					Assets.radioFrames[9].draw(infBatch);
				} else if (Assets.radioAnim.frameIndex == 10) {
					Assets.radioFrames[5].setPosition(wave.position.x + 2.5f, r);
					Assets.radioFrames[5].draw(infBatch, 0.1f);
					Assets.radioFrames[6].setPosition(wave.position.x + 3.5f, r);
					Assets.radioFrames[6].draw(infBatch, 0.2f);
					Assets.radioFrames[7].setPosition(wave.position.x + 5f, r);
					Assets.radioFrames[7].draw(infBatch, 0.4f);
					Assets.radioFrames[8].setPosition(wave.position.x + 6.5f, r);
					Assets.radioFrames[8].draw(infBatch, 0.6f);
					Assets.radioFrames[9].setPosition(wave.position.x + 8f, r);
					Assets.radioFrames[9].draw(infBatch, 0.9f);
					Assets.radioFrames[10].setPosition(wave.position.x + 9.5f, r);
					Assets.radioFrames[10].draw(infBatch);
				} else if (Assets.radioAnim.frameIndex == 11) {
					Assets.radioFrames[6].setPosition(wave.position.x + 3.5f, r);
					Assets.radioFrames[6].draw(infBatch, 0.1f);
					Assets.radioFrames[7].setPosition(wave.position.x + 5f, r);
					Assets.radioFrames[7].draw(infBatch, 0.3f);
					Assets.radioFrames[8].setPosition(wave.position.x + 6.5f, r);
					Assets.radioFrames[8].draw(infBatch, 0.4f);
					Assets.radioFrames[9].setPosition(wave.position.x + 8f, r);
					Assets.radioFrames[9].draw(infBatch, 0.6f);
					Assets.radioFrames[10].setPosition(wave.position.x + 9.5f, r);
					Assets.radioFrames[10].draw(infBatch, 0.7f);
					Assets.radioFrames[11].setPosition(wave.position.x + 11f, r);
					Assets.radioFrames[11].draw(infBatch);
				} else if (Assets.radioAnim.frameIndex == 12) {
					Assets.radioFrames[7].setPosition(wave.position.x + 5f, r);
					Assets.radioFrames[7].draw(infBatch, 0.1f);
					Assets.radioFrames[8].setPosition(wave.position.x + 6.5f, r);
					Assets.radioFrames[8].draw(infBatch, 0.3f);
					Assets.radioFrames[9].setPosition(wave.position.x + 8f, r);
					Assets.radioFrames[9].draw(infBatch, 0.4f);
					Assets.radioFrames[10].setPosition(wave.position.x + 9.5f, r);
					Assets.radioFrames[10].draw(infBatch, 0.5f);
					Assets.radioFrames[11].setPosition(wave.position.x + 11f, r);
					Assets.radioFrames[11].draw(infBatch, 0.8f);
					Assets.radioFrames[12].setPosition(wave.position.x + 12.5f, r);
					Assets.radioFrames[12].draw(infBatch, 0.9f);
				} else if (Assets.radioAnim.frameIndex == 13) {
					Assets.radioFrames[9].setPosition(wave.position.x + 8f, r);
					Assets.radioFrames[9].draw(infBatch, 0.2f);
					Assets.radioFrames[10].setPosition(wave.position.x + 9.5f, r);
					Assets.radioFrames[10].draw(infBatch, 0.3f);
					Assets.radioFrames[11].setPosition(wave.position.x + 11f, r);
					Assets.radioFrames[11].draw(infBatch, 0.6f);
					Assets.radioFrames[12].setPosition(wave.position.x + 11f, r);
					Assets.radioFrames[12].draw(infBatch, 0.7f);
					Assets.radioFrames[13].setPosition(wave.position.x + 12.5f, r);
					Assets.radioFrames[13].draw(infBatch, 0.9f);
				} else if (Assets.radioAnim.frameIndex == 14) {
					Assets.radioFrames[10].setPosition(wave.position.x + 9.5f, r);
					Assets.radioFrames[10].draw(infBatch, 0.1f);
					Assets.radioFrames[11].setPosition(wave.position.x + 11f, r);
					Assets.radioFrames[11].draw(infBatch, 0.4f);
					Assets.radioFrames[12].setPosition(wave.position.x + 11f, r);
					Assets.radioFrames[12].draw(infBatch, 0.5f);
					Assets.radioFrames[13].setPosition(wave.position.x + 12.5f, r);
					Assets.radioFrames[13].draw(infBatch, 0.7f);
					Assets.radioFrames[14].setPosition(wave.position.x + 14f, r);
					Assets.radioFrames[14].draw(infBatch, 0.9f);
				} else if (Assets.radioAnim.frameIndex == 15) {
					Assets.radioFrames[14].setPosition(wave.position.x + 14f, r);
					Assets.radioFrames[14].draw(infBatch, 0.9f);
					Assets.radioFrames[15].setPosition(wave.position.x + 15.5f, r);
					Assets.radioFrames[15].draw(infBatch, 0.95f);
				}
				
				// Last frame reached: drop the front power attack, recycle this wave and reset the animation
				if (Assets.radioAnim.frameIndex == 16) {
					// Removes the first power attack in the list. With none, remove(0) throws.
					wave.outer().game.powerUps.attacks.remove(0);
					// Frees the wave at index 0, which is the current wave only when i is 0. Later
					// waves then shift down one place while the loop goes on.
					wave.outer().release();
					// Tells the player a new radio wave can be fired.
					wave.outer().game.bob.radioWaveReady = true;
					// The animation state is static and shared, so this rewind restarts the trail
					// for every tracked wave, not only this one.
					Assets.radioAnim.frameIndex = 0;
					Assets.radioAnim.stateTime = 0;
				}
				// Both must be ended before the next iteration calls begin again, or libGDX throws
				// an IllegalStateException.
				infBatch.end();
				shapeRenderer.end();
			}
		}
		
		
		/**
		 * Gives the enclosing pool to code that holds only an item, such as the cleanup in draw.
		 */
		private RadioWavePool outer() {
			return RadioWavePool.this;
		}
	}
}
