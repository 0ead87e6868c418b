/*
 * Turns the player's equipped weapon into on-screen attacks. For Cloudpower, RadioWave and punch,
 * spawnPowerUp fires only when that weapon's ready flag on the player is true, and clears it, so
 * the next shot waits until the flag is set again. BubblePower is limited by a timer instead, and
 * ChainSaw or None spawn nothing. Each attack comes from its own pool, is tracked by it and is
 * appended to attacks, which drawPowerUps walks.
 */
package app.power;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import app.assets.Assets;
import app.core.Settings;
import app.game.BasePowerAttack;
import app.game.Player;
import app.hazards.RadioWavePool;
import app.hazards.BubblePool;
import app.hazards.PunchPool;
import app.hazards.LightningPool;
import app.gameplay.GameWorld;

/**
 * Spawns the attack for the player's current weapon and draws every attack spawned so far.
 */
public final class PowerUps {	
	GameWorld world;
    RadioWavePool radioWavePool;
    PunchPool punchPool;
    BubblePool bubblePool;
    LightningPool lightningPool;
	public ArrayList<BasePowerAttack> attacks;
	
	/**
	 * Pairs each weapon with an id and its HUD icon; None has id 0 and a null icon, so callers of
	 * getAtlasSprite must allow for null.
	 */
	public enum PowerType {
		punch(1, Assets.hudGloveSprite), RadioWave(2, Assets.hudWaveSprite), 
		Cloudpower(3, Assets.hudCloudSprite), BubblePower(4, Assets.hudBubbleSprite), 
		ChainSaw(5, Assets.hudSawSprite), None(0, null);
		
		int id;
		TextureAtlas.AtlasSprite atlasSprite;
		
		PowerType(int id, TextureAtlas.AtlasSprite atlasSprite) {
			this.id = id;
			this.atlasSprite = atlasSprite;
		}

		public final TextureAtlas.AtlasSprite getAtlasSprite() {
			return atlasSprite;
		}

		public final int getId() {
			return id;
		}
	}

	public final void drawPowerUps(SpriteBatch spriteBatch, ShapeRenderer ShapeRenderer) {
		for (int i = 0; i < attacks.size(); i++) {
			attacks.get(i).draw(spriteBatch, ShapeRenderer);
		}
		
		// Lightning shots are also drawn through the lightning pool, but only while Cloudpower is held.
		if(world.bob.weapon == PowerUps.PowerType.Cloudpower) lightningPool.draw(spriteBatch);
	}

	public PowerUps(GameWorld world) {
		radioWavePool = new RadioWavePool(world);
        punchPool = new PunchPool(world);
        bubblePool = new BubblePool(world);
        lightningPool = new LightningPool(world);
        attacks = new ArrayList<>();
		this.world = world;
	}

    /**
     * Both start at 0, so the first bubble fires at once; after that each bubble sets a 450 ms gap
     * measured from its own spawn time.
     */
    public long lastBubbleTime = 0, bubbleCooldown = 0;
	public final void spawnPowerUp() {
		if (world.bob.weapon == PowerType.Cloudpower) {
			if (world.bob.lightningReady) {
				world.bob.lightningReady = false;
			
				LightningPool.Lightning lightning = (LightningPool.Lightning) lightningPool.obtain();
				float x = world.bob.position.x + 1;

				float width = Assets.lightningFrames[0].getWidth();
				float height = Assets.lightningFrames[0].getHeight();
				
				// Lightning starts just ahead of the player at a fixed height of 2, with a hitbox
				// 9 narrower and 3 shorter than the frame, and moves at the player's run speed.
				lightning.bounds.set(x, 2, width-9, height-3);
				lightning.position.set(x, 2);
				lightning.velocity.set(Player.runSpeed, 0);
				lightningPool.track(lightning);
				attacks.add(lightning);

				if (Settings.sfxEnabled) Assets.thunderSound.play();
			}
			
		} else if (world.bob.weapon == PowerType.RadioWave) {
			if (world.bob.radioWaveReady) {
				world.bob.radioWaveReady = false;
	
				RadioWavePool.RadioWave radioWave = radioWavePool.obtain();
				
				float x = world.bob.position.x + 2;
				float y = world.bob.position.y;
				// The region size is divided by 40 for the hitbox: an 80-pixel-wide region gives a
				// width of 2.
				float width = Assets.radioWaveSprite85.getRegionWidth()/40f;
				float height = Assets.radioWaveSprite85.getRegionHeight()/40f;

				radioWave.bounds.set(x, y, width, height);
				radioWave.position.set(x, y);
				radioWave.velocity.set(Player.runSpeed, 0);
				radioWavePool.track(radioWave);
				attacks.add(radioWave);
	
				if (Settings.sfxEnabled) Assets.empWaveSound.play();
			}
			
		} else if (world.bob.weapon == PowerType.punch) {
			if (world.bob.punchReady) {
				world.bob.punchReady = false;
	
				PunchPool.Punch punch = (PunchPool.Punch) punchPool.obtain();
				float x = world.bob.position.x;
				float y = world.bob.position.y;
				float width = Assets.punchFrames[0].getWidth();
				float height = Assets.punchFrames[0].getHeight();
				
				// No velocity is set for the punch; its hitbox sits at the player's x and its
				// position one unit further right, both 2 below the player.
				punch.bounds.set(x, y-2, width, height);
				punch.position.set(x + 1, y-2);
				punchPool.track(punch);
				attacks.add(punch);
			}
			
		} else if (world.bob.weapon == PowerType.BubblePower) {
			if (System.currentTimeMillis() - lastBubbleTime > bubbleCooldown) {
	
				BubblePool.Bubble bubble = (BubblePool.Bubble) bubblePool.obtain();
				lastBubbleTime = System.currentTimeMillis();
				
				float x = world.bob.position.x;
				float y = world.bob.position.y;
				float width = Assets.bubbleGunBubbleSprite.getWidth();
				float height = Assets.bubbleGunBubbleSprite.getHeight();

				bubble.bounds.set(x+1, y-2, width, height);
				bubble.position.set(x+1, y-2);
				
				// Restarts the animation at frame 0 with the shared bubble frames, so a bubble
				// taken from the pool does not carry over an earlier one's state.
				bubble.active = false;
				bubble.animation.frameIndex = 0;
				bubble.animation.stateTime = 0;
				bubble.animation.keyFrames = Assets.bubbleAnim.keyFrames;
				bubble.animation.frameDuration = Assets.bubbleAnim.frameDuration;
				bubblePool.track(bubble);
				attacks.add(bubble);
				
				bubbleCooldown = 450;
	
				if (Settings.sfxEnabled) Assets.bubbleSound.play();
			}
		}
	}
}
