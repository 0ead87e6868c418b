/*
 * Models a helicopter that flies past the player, drops one weapon box per flight and flashes when
 * hit. setStartX arms a flight and setSpeed gives it a horizontal velocity. update then moves it,
 * drops the box once it passes the player, ends the flash and advances the tweens that onHit
 * starts. updateHelicopter ends the flight 30 units ahead of the player, and draw adds a colour
 * overlay while flashing.
 */
package actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.MathUtils;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.TweenManager;
import app.assets.Assets;
import app.core.MovingObject;
import app.game.Player;
import game.weapon.DroidGunBoxPool;
import game.weapon.EnergyGunBoxPool;
import game.weapon.LaserGunBoxPool;
import game.weapon.PaintGunBoxPool;
import app.gameplay.GameWorld;
import app.power.PickupManager;

public final class Helicopter extends MovingObject {
	/**
	 * active marks a flight in progress, spawned blocks a second box drop in the same flight, and
	 * flashing selects the overlay in draw.
	 */
	public boolean active = false, spawned = false, flashing = false, hit = false;
	public boolean bonusShowing;
	/**
	 * Read when the class loads, so Assets frames must be ready before Helicopter is first touched.
	 */
	public static float width = Assets.chopperFrames[0].getWidth();
	public static float height = Assets.chopperFrames[0].getHeight();
	/**
	 * Holds only the onHit tweens, and they advance only when update is called.
	 */
	TweenManager actions;
	/**
	 * Millisecond time compared with System.currentTimeMillis() to end the flash; reset to 0 when
	 * a flight ends.
	 */
	public long lastHitTime;
	GameWorld world;
	
	public Helicopter (GameWorld world) {
		// Starts off screen at (-50,-50) with bounds trimmed by 6 and 1 from the frame size;
		// update shifts them 5 units right.
		super(-50, -50, width-6, height-1);
		this.world = world;
		actions = new TweenManager();
	}
	
	public final void setSpeed(float speed) {
		velocity.set(speed, 0);
	}
	
	public final void setStartX(float startX) {
		// Clears state left from the previous flight, so a reused helicopter can drop a new box
		// and does not start flashing.
		flashing = hit = spawned = false;
		active = true;
		position.set(startX, 8);
	}
	
	public final void updateHelicopter() {
		if (position.x > world.bob.position.x + 30) {
			active = false;
			flashing = hit = false;
			lastHitTime = 0;
		}
	}
	
	@Override
	public final void update(float delta) {
		int type;
		actions.update(delta);
		
		// Fires once per flight, when the helicopter first gets more than 7 units ahead of the
		// player; the box appears at the player's x plus 10.
		if (!spawned && position.x > world.bob.position.x + 7) {
			float x = 10 + world.bob.position.x;
			PickupManager pickupManager = world.pickupManager;
			
			// pick a random gun type (2..5) that differs from the current one
			type = pickupManager.world.bob.gun.getId();
			// A roll equal to the current gun id moves to the next id, wrapping 5 to 2: with gun 3
			// a roll of 3 gives 4, and with gun 5 a roll of 5 gives 2.
			int r = MathUtils.random(2, 5);
			if (type == r) {
				if(r == 5) type = 2;
				else type = r + 1;
			} else type = r;
			
			if(type == 5) {
				PaintGunBoxPool.PaintGunBox box = (PaintGunBoxPool.PaintGunBox) pickupManager.paintGunBoxPool.obtain();
				box.reset(x, Assets.boxBaseSprite.getWidth(), Assets.boxBaseSprite.getHeight());
				// The box keeps pace at the player's run speed with a vertical speed of -12, and
				// each branch registers it in its own pool's active set and in the shared gunBoxes
				// list.
				box.setVelocity(Player.runSpeed, -12);
				pickupManager.paintGunBoxPool.addActive(box);
				pickupManager.gunBoxes.add(box);
			} else if(type == 4){
				DroidGunBoxPool.DroidGunBox box = (DroidGunBoxPool.DroidGunBox) pickupManager.droidGunBoxPool.obtain();
				box.reset(x, Assets.boxBaseSprite.getWidth(), Assets.boxBaseSprite.getHeight());
				box.setVelocity(Player.runSpeed, -12);
				pickupManager.droidGunBoxPool.addActive(box);
				pickupManager.gunBoxes.add(box);
			} else if(type == 3){
				EnergyGunBoxPool.EnergyGunBox box = (EnergyGunBoxPool.EnergyGunBox) pickupManager.energyGunBoxPool.obtain();
				box.reset(x, Assets.boxBaseSprite.getWidth(), Assets.boxBaseSprite.getHeight());
				box.setVelocity(Player.runSpeed, -12);
				pickupManager.energyGunBoxPool.addActive(box);
				pickupManager.gunBoxes.add(box);
			} else if(type == 2){
				LaserGunBoxPool.LaserGunBox box = (LaserGunBoxPool.LaserGunBox) pickupManager.laserGunBoxPool.obtain();
				box.reset(x, Assets.boxBaseSprite.getWidth(), Assets.boxBaseSprite.getHeight());
				box.setVelocity(Player.runSpeed, -12);
				pickupManager.laserGunBoxPool.addActive(box);
				pickupManager.gunBoxes.add(box);
			} 
			spawned = true;
		}
		
		position.add(velocity.x * delta, velocity.y * delta);
		
		bounds.x = position.x + 5;
		bounds.y = position.y;
		
		// A hit at 1000 ms clears flashing on the first update after 1300 ms.
		if (flashing && System.currentTimeMillis() - lastHitTime > 300) {
			flashing = false;
		}
	}
	
	@Override
	public final void draw(SpriteBatch spriteBatch, ShapeRenderer ShapeRenderer) {

        spriteBatch.begin();
    	ShapeRenderer.begin(ShapeType.Line);
    	
    	// Only frame 0 is drawn, so the helicopter is a still image and the flash overlay is drawn
    	// over it.
    	TextureAtlas.AtlasSprite sprite = (TextureAtlas.AtlasSprite)Assets.chopperAnim.getFrame(0);
    	
    	sprite.setPosition(position.x, position.y);
    	sprite.draw(spriteBatch);
    	
		if(flashing) {
			sprite = (TextureAtlas.AtlasSprite)Assets.chopperColorAnim.getFrame(0);
			sprite.setPosition(position.x, position.y);
			sprite.draw(spriteBatch);
		}
		
        spriteBatch.end();
        ShapeRenderer.end();
	}
	
	/**
	 * Places the "10 +" label and the coin copy, then tweens both in parallel over 1 second to
	 * (700,470) and (750,430). The tweens are driven by update(). bonusShowing lets GameScreen draw
	 * them and add the 10 coins once the coin copy arrives.
	 */
	public final void onHit() {
		bonusShowing = true;
		Assets.messageLabel.setText("10 +");
		Assets.coinsCopySprite.setPosition(-10, -10);
		
		Timeline.createSequence().push(Tween
				.set(Assets.messageLabel, 1).target(150, 320))
				.push(Tween.set(Assets.coinsCopySprite, 1).target(200, 300))
				.beginParallel()
				.push(Tween
						.to(Assets.messageLabel, 1, 1f).target(700, 470))
						.push(Tween.to(Assets.coinsCopySprite, 1, 1f).target(750, 430))
						.end().start(actions);
	}
}
