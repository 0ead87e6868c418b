package app.power;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import app.assets.Assets;
import app.core.Settings;
import app.game.Body;
import app.game.Player;
import app.hazards.EffectPool;
import app.hazards.FlyingEnemyPool;
import app.hazards.HazardPool;
import app.hazards.ShotPool;
import app.gameplay.GameWorld;

/**
 * Spawns the attack for the player's current weapon and draws every body spawned so far.
 */
public final class PowerUps {	
	GameWorld world;
    EffectPool effectPool;
    HazardPool hazardPool;
    FlyingEnemyPool flyingEnemyPool;
    ShotPool shotPool;
	public ArrayList<Body> bodies;
	
	/**
	 * Ids 1 to 5 pair a weapon with its HUD sprite. None has id 0 and a null sprite.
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
		for (int i = 0; i < bodies.size(); i++) {
			bodies.get(i).draw3(spriteBatch, ShapeRenderer);
		}
		
		// Lightning shots are also drawn through the shot pool, but only while Cloudpower is held.
		if(world.bob.weapon == PowerUps.PowerType.Cloudpower) shotPool.draw(spriteBatch);
	}

	public PowerUps(GameWorld world) {
		effectPool = new EffectPool(world);
        hazardPool = new HazardPool(world);
        flyingEnemyPool = new FlyingEnemyPool(world);
        shotPool = new ShotPool(world);
        bodies = new ArrayList<>();
		this.world = world;
	}

    /**
     * Times are in milliseconds. The cooldown starts at 0 so the first bubble fires at once, and
     * is 450 after that.
     */
    public long lastBubbleTime = 0, bubbleCooldown = 0;
	public final void spawnPowerUp() {
		if (world.bob.weapon == PowerType.Cloudpower) {
			// Each weapon uses up its player flag as a one-shot trigger: one attack per time the
			// flag is set.
			if (world.bob.invincible) {
				world.bob.invincible = false;
			
				ShotPool.Shot shot = (ShotPool.Shot) shotPool.obtain();
				float x = world.bob.position.x + 1;

				float width = Assets.lightningFrames[0].getWidth();
				float height = Assets.lightningFrames[0].getHeight();
				
				// The hitbox is the frame less 9 in width and 3 in height, fixed at y=2.
				shot.bounds.set(x, 2, width-9, height-3);
				shot.position.set(x, 2);
				shot.velocity.set(Player.runSpeed, 0);
				shotPool.track(shot);
				bodies.add(shot);

				if (Settings.sfxEnabled) Assets.thunderSound.play();
			}
			
		} else if (world.bob.weapon == PowerType.RadioWave) {
			if (world.bob.grounded) {
				world.bob.grounded = false;
	
				EffectPool.EffectItem effect = effectPool.obtain();
				
				float x = world.bob.position.x + 2;
				float y = world.bob.position.y;
				// Region pixels divided by 40 give world units, so an 80-pixel region is 2 units.
				float width = Assets.radioWaveSprite85.getRegionWidth()/40f;
				float height = Assets.radioWaveSprite85.getRegionHeight()/40f;

				effect.bounds.set(x, y, width, height);
				effect.position.set(x, y);
				effect.velocity.set(Player.runSpeed, 0);
				effectPool.track(effect);
				bodies.add(effect);
	
				if (Settings.sfxEnabled) Assets.empWaveSound.play();
			}
			
		} else if (world.bob.weapon == PowerType.punch) {
			if (world.bob.facingRight) {
				world.bob.facingRight = false;
	
				HazardPool.HazardItem punch = (HazardPool.HazardItem) hazardPool.obtain();
				float x = world.bob.position.x;
				float y = world.bob.position.y;
				float width = Assets.punchFrames[0].getWidth();
				float height = Assets.punchFrames[0].getHeight();
				
				// The hitbox sits 2 below the player. The drawn position is 1 further right than
				// the bounds.
				punch.bounds.set(x, y-2, width, height);
				punch.position.set(x + 1, y-2);
				hazardPool.track(punch);
				bodies.add(punch);
			}
			
		} else if (world.bob.weapon == PowerType.BubblePower) {
			// At most one bubble per cooldown window.
			if (System.currentTimeMillis() - lastBubbleTime > bubbleCooldown) {
	
				FlyingEnemyPool.FlyingEnemy enemy = (FlyingEnemyPool.FlyingEnemy) flyingEnemyPool.obtain();
				lastBubbleTime = System.currentTimeMillis();
				
				float x = world.bob.position.x;
				float y = world.bob.position.y;
				float width = Assets.bubbleGunBubbleSprite.getWidth();
				float height = Assets.bubbleGunBubbleSprite.getHeight();

				enemy.bounds.set(x+1, y-2, width, height);
				enemy.position.set(x+1, y-2);
				
				// The bubble starts inactive, with its animation rewound to the first bubble
				// frame.
				enemy.active = false;
				enemy.animation.frameIndex = 0;
				enemy.animation.stateTime = 0;
				enemy.animation.keyFrames = Assets.bubbleAnim.keyFrames;
				enemy.animation.frameDuration = Assets.bubbleAnim.frameDuration;
				flyingEnemyPool.track(enemy);
				bodies.add(enemy);
				
				bubbleCooldown = 450;
	
				if (Settings.sfxEnabled) Assets.bubbleSound.play();
			}
		}
	}
}
