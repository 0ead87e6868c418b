/*
 * Pools coin groups laid out from a 6x6 pattern. spawnCoins marks a group active and takes one
 * coin per marked cell from this pool's own CoinPool. checkCollisions collects the coins Bob
 * touches. Once a group's left edge is more than 4 units behind Bob, recycleIfBehind returns its
 * coins and the group to their pools and drops the group from game.level.coins.groups.
 */
package game.blocks;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Pool;

import app.assets.Assets;
import app.core.Collision;
import app.core.Settings;
import app.game.BaseCoin;
import app.gameplay.GameWorld;

import java.util.ArrayList;

/**
 *
 * CoinGroup Pool.
 *
 */
public final class CoinGroupPool extends Pool {

    public CoinPool coinPool;
    GameWorld game;
    /**
     * Pitch of the collect sound, shared by every group of this pool; it starts at 1 and rises
     * only while sound effects are on.
     */
    float pitch;
    private ArrayList<CoinGroup> groups;

    public CoinGroupPool(GameWorld _game) {

    	// Starts with room for 5 groups and keeps at most 10 freed ones.
    	super(5, 10);
    	this.game = _game;
    	// Each group pool owns its own coin pool, and all of its groups take coins from it.
    	this.coinPool = new CoinPool(_game);
    	pitch = 1;
        groups = new ArrayList<CoinGroup>();
    }

    @Override
    protected final Object newObject() {
        return new CoinGroup();
    }

    public final void activate(final CoinGroup group) {
        groups.add(group);
    }

    public final void deactivate(final CoinGroup group) {

        groups.remove(group);
        super.free(group);
    }

    /**
     *
     * CoinGroup object.
     *
     */
    public final class CoinGroup {

    	public ArrayList<BaseCoin> coins;
        public Rectangle bounds;

        public CoinGroup() {

        	this.bounds = new Rectangle(0f, 0f, 0f, 0f);
            this.coins = new ArrayList<BaseCoin>();
        }

    	public final void spawnCoins(final float x, final float y, final int[][] pattern) {

    		// Only the first six rows and columns of pattern are read, so it must be at least 6 by
    		// 6.
    		final int size = 6;
    		activate(this);
    		coins.clear();
    		bounds.set(x, y, BaseCoin.width * size, BaseCoin.height * size);

    		for(int a = 0; a < size; a++) {
    			for(int i = 0; i < size; i++) {
    				if(pattern[a][i] == 1) {
    					final CoinPool.PooledCoin coin = (CoinPool.PooledCoin) coinPool.obtain();
    					coin.position.x = x + i * BaseCoin.width;
    					// Row 0 goes highest: for a = 0 the coin sits 5 coin heights above y, and
    					// for a = 5 it sits at y.
    					coin.position.y = y + (size - 1 - a) * BaseCoin.height;
    					coin.reset(coin.position.x, coin.position.y);
    					coins.add(coin);
    					coinPool.activate(coin);
    					}
    				}
    			}
    	}

        public final void recycleIfBehind() {

            /* The group is now behind Bob. */
            if (bounds.x < game.bob.position.x - 4f) {

            	for(int i = coins.size() - 1; i >= 0; i--) {
            		coinPool.deactivate((CoinPool.PooledCoin) coins.get(i));
            		coins.remove(coins.get(i));
            		}
            		deactivate(this);
            		game.level.coins.groups.remove(this);
                }
            }

    	public final void checkCollisions() {

    		// Test the whole group first, so single coins are only checked when Bob is near.
    		if(Collision.overlaps(game.bob.bounds, bounds)) {
    			for(int i = 0; i < coins.size(); i++) {
    				if(Collision.overlaps(game.bob.bounds, coins.get(i).bounds)) {
    					if (Settings.sfxEnabled) {
							pitch += 0.03f;
							// Each coin adds 0.03, so starting from 1 it takes roughly twenty
							// coins to pass 1.6 and drop back to 1.
							if(pitch > 1.6f) pitch = 1f;
							Assets.collectingSound.play(0.5f, pitch, 0);
    	                }
    					
    					game.level.coins.coinTakenShowing = true;
    					game.coinTakenEffect.start();
    					game.coinTakenEffect.setPosition(coins.get(i).position.x, coins.get(i).position.y + BaseCoin.height / 2f);
    					game.bob.coinsCollected++;
    					coinPool.deactivate((CoinPool.PooledCoin) coins.get(i));
    					coins.remove(coins.get(i));
    					// The removal shifted the next coin into index i, so step back to test it.
    					i--;
    					}
    				}
    			}
    		}
    	}
    }
