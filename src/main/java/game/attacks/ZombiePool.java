package game.attacks;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasSprite;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;

import app.assets.Assets;
import app.core.Animation;
import app.core.Collision;
import app.core.Settings;
import app.game.Monster;
import app.game.Player;
import app.gameplay.GameWorld;
import app.power.PowerUps.PowerType;

import java.util.ArrayList;

/**
 *
 * Pool that creates instances of Zombie.
 *
 */
public final class ZombiePool extends Pool {

	/** The game field set to our GameWorld object. */
    GameWorld game;

    /* ArrayList of Zombie Objects. */
    private ArrayList<Zombie> active;

    /**
     * Constructor.
     * @param game		the game we set.
     */
    public ZombiePool(final GameWorld game) {
        // Starts with room for 4 and keeps at most 15 freed zombies.
        super(4, 15);
        this.game = game;
        active = new ArrayList<Zombie>();
    }

    @Override
    protected final Object newObject() {
        // max is the pool's free limit, so a new zombie starts at (15, 15) with 15 by 15 bounds
        // until it is placed.
        return new Zombie(max, max, max, max);
    }

    public final void activate(final Zombie attack) {
        active.add(attack);
    }

    public final void deactivate(final Zombie attack) {
        active.remove(attack);
        super.free(attack);
    }

    /**
     * Shared by every zombie from this pool. The cloud effect in onSpawn fires once, then stays
     * off until resetTrigger.
     */
    public boolean cloudTriggered = false;
    public final void resetTrigger() {
        cloudTriggered = false;
    }

    /**
     * The four cases match random(1, 4), which includes both ends, so exactly one sound plays
     * whenever effects are on.
     */
    public final static void playDeathSound() {

    	if (Settings.sfxEnabled) {
            switch (MathUtils.random(1, 4)) {
                case 1  : Assets.monsterDeathSound.play();
                break;
                case 2  : Assets.monsterDeath1Sound.play();
                break;
                case 3  : Assets.monsterDeath2Sound.play();
                break;
                case 4  : Assets.monsterDeath3Sound.play();
                break;
            }
        }
    }

    /**
     *
     * States available to affect the Zombie's behavior.
     *
     */
    public static enum ZombieState {

    	/**
    	 * normal walks. Each other value picks a dying or falling branch in draw.
    	 */
    	normal,
    	death,
    	deathWithDroid,
    	deathWithPaintGun,
    	fallFromLeftPlatform,
    	;
    }

    /**
     *
     * Enemy for Bob.
     *
     */
    public final class Zombie extends Monster {

		/**
		 * startTime is in milliseconds and drives the cloud-hit draw timing. hit marks a zombie
		 * already knocked, so a weapon acts on it only once.
		 */
		public long startTime;
		public boolean hit;

		/**
		 *
		 * Constructor.
		 * @param x				the x-position of the Zombie.
		 * @param y				the y-position of the Zombie.
		 * @param width			the width of the Zombie,
		 * @param height		the height of the Zombie.
		 */
		public Zombie(final float x, final float y, final float width, final float height) {

			position = new Vector2(x, y);
			velocity = new Vector2();
			bounds = new Rectangle(x, y, width, height);
			speed = 0f;
			startTime = 0;
			state = ZombieState.normal;
			// obs has no animation or sprites, so type must be set to a real enemy type before
			// draw reaches a branch that reads them.
			type = EnemyType.obs;
			hit = false;
		}

		/**
		 * Sets the Zombie's velocity.
		 * @param x		the value we set to velocity.x.
		 * @param y		the value we set to velocity.y.
		 */
		public final void setVelocity(final float x, final float y) {
			this.velocity.set(x, y);
		}

		@Override
		public final void update() {

			// The chainsaw kills on contact in any state. Otherwise a jump kills, and any other
			// contact hurts Bob. visible marks a zombie already killed, so it is neither killed
			// again nor able to hurt.
			if(game.bob.weapon == PowerType.ChainSaw) {
				if (Collision.overlaps(bounds, game.bob.bounds)) {
					if (!visible) {
						setVelocity(Player.runSpeed, 0f);
						// speed doubles as animation time, so zeroing it starts the death
						// animation at its first frame.
						speed = 0f;
						state = ZombieState.death;
						visible = true;
						playDeathSound();
						}
					}
			} else
				if(game.bob.state == Player.PlayerState.Bob_State_Jump) {
					if (Collision.overlaps(bounds, game.bob.bounds)) {
						if (!visible) {
							speed = 0f;
							state = ZombieState.death;
							visible = true;
							playDeathSound();
	                    }
					}
				} else {
					// hurt locks damage: one contact costs one health, and no more is taken
					// while it stays true.
					if(!visible && !game.bob.hurt)
						if(Collision.overlaps(bounds, game.bob.bounds)) {
							game.bob.hurt = true;
							game.bob.hurtTime = System.currentTimeMillis();
							game.bob.health--;

							// The game-over sound plays only when health lands on exactly 0.
							if(Settings.sfxEnabled && game.bob.health > 0) {
								Assets.heroHitSound.play();
								} else if(Settings.sfxEnabled && game.bob.health == 0) {
									Assets.gameOverSound.play();
	                                }
							}
				}
		}

		/**
		 * An attached obstacle makes this zombie copy its velocity. The first unattached obstacle
		 * it overlaps applies Bob's current weapon once, guarded by hit, and then stops the loop.
		 */
		@Override
		public final void onHit() {

			for(int i = 0; i < game.powerUps.attacks.size(); i++) {
				if(game.powerUps.attacks.get(i).active) {
					velocity.set(game.powerUps.attacks.get(i).velocity);
					} else {
						if (Collision.overlaps(bounds, game.powerUps.attacks.get(i).bounds)) {
							if(game.bob.weapon == PowerType.Cloudpower && !hit) {
								state = ZombieState.death;
								playDeathSound();
								hit = true;
								// Starts the clock for the timed hit-and-thunder sequence in draw.
								startTime = System.currentTimeMillis();
								velocity.set(Player.runSpeed, 0f);
								break;
								} else if(game.bob.weapon == PowerType.punch && !hit) {
									hit = true;
									// Punch knocks the zombie up and forward. Radio wave does the
									// same more slowly, works only while Bob is airborne, and
									// awards a coin.
									velocity.set(35f, 8f);
									if(Settings.sfxEnabled) {
										Assets.punchHitSound.play();
										}
									break;
									} else if(game.bob.weapon == PowerType.RadioWave && !game.bob.radioWaveReady && !hit){
										hit = true;
										game.bob.empKills++;
										velocity.set(26f, 8f);
										break;
										} else if(game.bob.weapon == PowerType.BubblePower && !hit){
											hit = true;
											// The obstacle becomes attached, so later calls copy
											// its velocity into the zombie.
											game.powerUps.attacks.get(i).active = true;
											game.bob.bubbleKills++;
											break;
											}
								}
					}
				}
			}

		@Override
		public final void onSpawn() {

			 if(game.bob.weapon == PowerType.Cloudpower) {
			    	// Fires only while the zombie is strictly between 13 and 15 units ahead of
			    	// Bob, and only once per trigger reset.
			    	if(position.x < game.bob.position.x + 15f && position.x > game.bob.position.x + 13f) {
			    		if(!cloudTriggered) {
	                        cloudTriggered = true;
							game.bob.lightningReady = true;
							game.bob.shielded = true;
			    			game.powerUps.spawnPowerUp();
			    	}
			    }
			 }
		}

		/**
		 * Lands the Zombie on the platforms it reaches.
		 */
		@Override
		public final void reset() {

			// Only zombies within 20 units ahead of Bob are landed. The first ten platforms are
			// checked in order, so there must be at least ten, and the first match wins.
			if(position.x < game.bob.position.x + 20f) {

				/* If the Attacks hit the platforms. */

				for(int f = 0; f < 10; f++) {
				 // For the four platform-start sprites, an unhit zombie 2 to 3.5 units left of the
				 // left edge falls off. One that overlaps walks left on top at 2 units per second.
				 // Other platforms land only unhit zombies, which walk at 3.
				 if((game.level.active.get(f).tile == Assets.bridgeBeginSprite)
				 || (game.level.active.get(f).tile == Assets.stonePlatformBeginSprite)
				 || (game.level.active.get(f).tile == Assets.bg3PlatformSprite)
				 || (game.level.active.get(f).tile == Assets.bg4PlatformBeginSprite)) {
					 /* Just before the left edge the Zombie falls off. */
					 if(!hit && position.x < game.level.active.get(f).hitbox.x - 2f && position.x > game.level.active.get(f).hitbox.x - 3.5f) {
						setVelocity(-3f, -8f);
						state = ZombieState.fallFromLeftPlatform;
						return;
					 }
					 if (Collision.overlaps(bounds, game.level.active.get(f).hitbox)) {
							setVelocity(-2f, 0f);
							// Snaps the zombie onto the platform's top surface.
							position.y = game.level.active.get(f).hitbox.y + game.level.active.get(f).hitbox.height;
							return;
					 	}
					} else {

						if (Collision.overlaps(bounds, game.level.active.get(f).hitbox) && !hit) {
							setVelocity(-3f, 0f);
							position.y = game.level.active.get(f).hitbox.y + game.level.active.get(f).hitbox.height;
							return;
							}

						}
					}
				}
		}

		/**
		 * Makes the Zombie cross the game world.
		 * @param delta		the time step.
		 */
		@Override
		public final void update(final float delta) {

			if(position.x < game.bob.position.x + 20f) {
				// speed accumulates elapsed seconds and is the time fed to the animations in draw.
				speed += delta;
				// Bounds are set before the move, so collisions use the previous step's position,
				// shifted 1.5 units right.
				bounds.x = position.x + 1.5f;
				bounds.y = position.y;
				// Example: velocity.x of -3 with delta 0.016 moves the zombie 0.048 units left.
				position.add(velocity.x * delta, velocity.y * delta);
				}

			// Falling 5 units behind Bob or below -5 frees the zombie and adds one to
			// bob.zombiesAvoided.
			// It is taken off the manager's list before it returns to the pool.
			if (position.x < game.bob.position.x - 5f || position.y < -5f) {
	            game.level.enemies.items.remove(this);
	            deactivate(this);
	            game.bob.zombiesAvoided++;
	        } else if (hit && (position.x > game.bob.position.x + 20f || position.y > 12f)) {
	    		// Cleared before freeing, so the reused zombie starts unhit.
	    		hit = false;
	            game.level.enemies.items.remove(this);
	            deactivate(this);
			}
			}

		/**
		 * Draws the spinning sprite.
		 * @param spriteBatch	the spriteBatch set to draw the Zombie.
		 */
		private void drawRotating(SpriteBatch spriteBatch) {
	    	// The sprite comes from the enum and is shared by every zombie of that type. The
	    	// 5-degree turn per call therefore accumulates across them, and spin speed follows the
	    	// frame rate.
	    	AtlasSprite rotatingSprite = type.getSprite();
			final float frameWidth = rotatingSprite.getWidth() / 2f;
	    	final float frameHeight = rotatingSprite.getHeight() / 2f;
	    	final float xRotationDifference = frameWidth;
	    	final float yRotationDifference = frameHeight;

	    	rotatingSprite.setOrigin(xRotationDifference, yRotationDifference);
	    	rotatingSprite.rotate(5f);
	    	rotatingSprite.setPosition(position.x, position.y - rotatingSprite.getRegionHeight() / 80f);
	    	rotatingSprite.draw(spriteBatch);
		}

		/**
		 *
		 * Draws the Zombie for its current state.
		 *
		 * @param spriteBatch			spriteBatch to draw the Zombie.
		 * @param shapeRenderer			shapeRenderer begun along with the spriteBatch.
		 *
		 */
		@Override
		public final void draw(final SpriteBatch spriteBatch, final ShapeRenderer shapeRenderer) {

			// Each zombie begins and ends its own batch, so the batch must not already be drawing
			// when this is called.
			if(position.x < game.bob.position.x + 20f) {
				spriteBatch.begin();
				shapeRenderer.begin(ShapeRenderer.ShapeType.Line);

				if(hit && game.bob.weapon == PowerType.RadioWave) {
					drawRotating(spriteBatch);
					} else if(hit && game.bob.weapon == PowerType.punch) {
						drawRotating(spriteBatch);
					} else if(hit && game.bob.weapon == PowerType.BubblePower) {
	                        AtlasSprite bubbleSprite = type.getAltSprite();
	                        bubbleSprite.setPosition(position.x - Assets.bubbleGunBubbleSprite.getWidth() / 1.5f, position.y - Assets.bubbleGunBubbleSprite.getHeight() / 3f);
	                        bubbleSprite.draw(spriteBatch);
					} else if(hit && state == ZombieState.death && game.bob.weapon == PowerType.Cloudpower) {
						// Cloud death follows the time since startTime. The hit sprite and thunder
						// show for the first 300 ms, and speed is held at 0 after 275 ms so the
						// mummy animation then starts at frame 0. The zombie is freed on mummy
						// frame 4.
						if(System.currentTimeMillis() - startTime > 300) {
							AtlasSprite mummy = (AtlasSprite) Assets.mummyAnim.getFrameAt(speed, 1);
							mummy.setPosition(position.x - mummy.getWidth() / 2f, position.y - mummy.getRegionHeight() / 80f);
							mummy.draw(spriteBatch);

							if(Assets.mummyAnim.frameIndex == 4) {
			                    game.level.enemies.items.remove(this);
			                    deactivate(this);

							}
						} else if(System.currentTimeMillis() - startTime > 275){
							speed = 0f;

		    			AtlasSprite hitSprite = (AtlasSprite) Assets.hitAnim.getFrame(0);
		    			hitSprite.setPosition(position.x - hitSprite.getWidth() / 2f, (position.y - hitSprite.getRegionHeight() / 80f) + 0.5f);
		    			hitSprite.draw(spriteBatch);

		    			AtlasSprite thunder = type.getAltSprite();
	                    thunder.setPosition(position.x - thunder.getWidth() / 2f, position.y - thunder.getRegionHeight() / 80f);
	                    thunder.draw(spriteBatch);
						} else {
		    			AtlasSprite hitSprite = (AtlasSprite) Assets.hitAnim.getFrame(0);
		    			hitSprite.setPosition(position.x - hitSprite.getWidth() / 2f, (position.y - hitSprite.getRegionHeight() / 80f) + 0.5f);
		    			hitSprite.draw(spriteBatch);

	                        AtlasSprite thunder = type.getAltSprite();
	                        thunder.setPosition(position.x - thunder.getWidth() / 2f, position.y - thunder.getRegionHeight() / 80f);
	                        thunder.draw(spriteBatch);
	                        }
						} else if(state == ZombieState.death) {
							AtlasSprite mummy = (AtlasSprite) Assets.mummyAnim.getFrameAt(speed, 1);
							mummy.setPosition(position.x, position.y - 1f);
							mummy.draw(spriteBatch);

							if(Assets.mummyAnim.frameIndex == 4) {
							    game.level.enemies.items.remove(this);
							    deactivate(this);
							}
						} else if(state == ZombieState.deathWithDroid) {
							// The explosion runs to frame 6 before the zombie is freed.
							final AtlasSprite explode = (AtlasSprite) Assets.explodeAnim.getFrameAt(speed, 1);
							explode.setPosition(position.x, position.y - 1f);
							explode.draw(spriteBatch);

							if(Assets.explodeAnim.frameIndex == 6) {
							    game.level.enemies.items.remove(this);
							    deactivate(this);
							}
						} else if(state == ZombieState.deathWithPaintGun) {
							// The paint-gun death reuses the mummy animation and its frame-4 exit.
							final AtlasSprite paintSplat = (AtlasSprite) Assets.mummyAnim.getFrameAt(speed, 1);
							paintSplat.setPosition(position.x, position.y - 1f);
							paintSplat.draw(spriteBatch);

							if(Assets.mummyAnim.frameIndex == 4) {
							    game.level.enemies.items.remove(this);
							    deactivate(this);
							}
						} else if(state == ZombieState.fallFromLeftPlatform){
							drawRotating(spriteBatch);
						} else {
			    			final AtlasSprite forrest = (AtlasSprite) type.getAnimation().getFrameAt(speed, 0);
			    			// getScale lifts the walk frame: 0.5 for enemy2 and enemy3, 0 for
			    			// enemy1.
			    			forrest.setPosition(position.x, (position.y - forrest.getRegionHeight() / 80f) + type.getScale());
			    			forrest.draw(spriteBatch);

			    			if(active) {
			    			Assets.redSplatSprite.setPosition(position.x + 1.5f, position.y + 1f);
			    			Assets.redSplatSprite.draw(spriteBatch);
                            }
			    			if(dead) {
			    			Assets.yellowSplatSprite.setPosition(position.x + 1.5f, position.y + 0.5f);
			    			Assets.yellowSplatSprite.draw(spriteBatch);
                            }
				}

				spriteBatch.end();
				shapeRenderer.end();
			}
		}
	}

	/**
	 * The constants copy the Assets fields when this enum is first loaded, so those assets must be
	 * set before then, or the constants keep nulls. altSprite is the first walk frame and is used
	 * for the bubble and thunder draws.
	 */
	public static enum EnemyType {

		obs(null, null, 0f, null),
		enemy1(Assets.zombieWalkAnim, Assets.zombie1WalkSprite, 0f, Assets.zombieWalkFrames[0]),
		enemy2(Assets.zombie2Anim, Assets.zombie2WalkSprite, 0.5f, Assets.zombie2Frames[0]),
		enemy3(Assets.zombie3Anim, Assets.zombie3WalkSprite, 0.5f, Assets.zombie3Frames[0]);

		Animation animation;
		AtlasSprite sprite;
		float scale;
		AtlasSprite altSprite;

		EnemyType(Animation frames, AtlasSprite staticImage, float inputScale, AtlasSprite altImage) {
			this.animation = frames;
			this.sprite = staticImage;
			this.scale = inputScale;
			this.altSprite = altImage;
		}

		public final Animation getAnimation() {
			return animation;
		}

		public final AtlasSprite getSprite() {
			return sprite;
		}

		public final float getScale() {
			return scale;
		}

		public final AtlasSprite getAltSprite() {
			return altSprite;
		}
	}
}
