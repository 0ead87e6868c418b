package game.blocks;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Pool;

import app.assets.Assets;
import app.core.Collision;
import app.core.Settings;
import app.game.Entity2;
import app.gameplay.GameWorld;

import java.util.ArrayList;

/**
 *
 * BlockGroup Pool.
 *
 */
public final class GroupPool extends Pool {

    public BlockPool blockPool;
    GameWorld game;
    float pitch;
    private ArrayList<BlockGroup> groups;

    public GroupPool(GameWorld _game) {

    	super(5, 10);
    	this.game = _game;
    	// Each group pool owns its own block pool, and all of its groups take blocks from it.
    	this.blockPool = new BlockPool(_game);
    	pitch = 1;
        groups = new ArrayList<BlockGroup>();
    }

    @Override
    protected final Object newObject() {
        return new BlockGroup();
    }

    public final void activate(final BlockGroup group) {
        groups.add(group);
    }

    public final void deactivate(final BlockGroup group) {

        groups.remove(group);
        super.free(group);
    }

    /**
     *
     * BlockGroup object.
     *
     */
    public final class BlockGroup {

    	public ArrayList<Entity2> blocks;
        public Rectangle bounds;

        public BlockGroup() {

        	this.bounds = new Rectangle(0f, 0f, 0f, 0f);
            this.blocks = new ArrayList<Entity2>();
        }

    	public final void spawnBlocks(final float x, final float y, final int[][] pattern) {

    		final int size = 6;
    		activate(this);
    		blocks.clear();
    		// Bounds span the full 6x6 grid even when edge rows or columns are empty. The pattern
    		// must be at least 6x6.
    		bounds.set(x, y, Entity2.width * size, Entity2.height * size);

    		for(int a = 0; a < size; a++) {
    			for(int i = 0; i < size; i++) {
    				if(pattern[a][i] == 1) {
    					final BlockPool.PooledBlock block = (BlockPool.PooledBlock) blockPool.obtain();
    					block.position.x = x + i * Entity2.width;
    					// Row 0 is the top. With size 6, row a sits at y + (5 - a) * height, so
    					// row 0 lands at y + 5h and row 5 at y.
    					block.position.y = y + (size - 1 - a) * Entity2.height;
    					block.reset(block.position.x, block.position.y);
    					blocks.add(block);
    					blockPool.activate(block);
    					}
    				}
    			}
    	}

        public final void recycleIfBehind() {

            /* The group is now behind Bob. */
            if (bounds.x < game.bob.position.x - 4f) {

            	// Walk backwards so that removing an entry does not shift the ones still to visit.
            	for(int i = blocks.size() - 1; i >= 0; i--) {
            		blockPool.deactivate((BlockPool.PooledBlock) blocks.get(i));
            		blocks.remove(blocks.get(i));
            		}
            		deactivate(this);
            		game.level.effects.groups.remove(this);
                }
            }

    	public final void checkCollisions() {

    		// Test the whole group first, so single blocks are only checked when Bob is near.
    		if(Collision.overlaps(game.bob.bounds, bounds)) {
    			for(int i = 0; i < blocks.size(); i++) {
    				if(Collision.overlaps(game.bob.bounds, blocks.get(i).bounds)) {
    					if (Settings.sfxEnabled) {
							// Pitch climbs 0.03 per pickup and drops back to 1 once past 1.6,
							// about every 20 pickups. It is shared by all groups of this pool.
							pitch += 0.03f;
							if(pitch > 1.6f) pitch = 1f;
							Assets.collectingSound.play(0.5f, pitch, 0);
    	                }
    					
    					game.level.effects.enabled = true;
    					game.coinTakenEffect.start();
    					game.coinTakenEffect.setPosition(blocks.get(i).position.x, blocks.get(i).position.y + Entity2.height / 2f);
    					game.bob.jumpCount++;
    					blockPool.deactivate((BlockPool.PooledBlock) blocks.get(i));
    					blocks.remove(blocks.get(i));
    					i--;
    					}
    				}
    			}
    		}
    	}
    }
