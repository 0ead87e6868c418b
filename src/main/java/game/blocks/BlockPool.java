package game.blocks;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;

import app.game.Entity2;
import app.gameplay.GameWorld;

import java.util.ArrayList;

public final class BlockPool extends Pool {

    GameWorld game;
    float scale;
    private ArrayList<PooledBlock> active;

    public BlockPool(final GameWorld game) {

        // Starts with room for 20 and keeps at most 60 freed blocks.
        super(20, 60);
        this.game = game;
        scale = 1f;
        active = new ArrayList<PooledBlock>();
    }

    @Override
    protected final Object newObject() {
        // max is the pool's free limit, so a new block sits at (60, 60) until spawnBlocks moves
        // it.
        return new PooledBlock(max, max);
    }

    public final void activate(final PooledBlock block) {
        active.add(block);
    }

    public final void deactivate(final PooledBlock block) {

        // Drop the block from the active list before freeing it, and free each block only once.
        active.remove(block);
        super.free(block);
    }

    public final class PooledBlock extends Entity2 {

        public PooledBlock(final float x, final float y) {

            position = new Vector2(x, y);
            bounds = new Rectangle(x, y, width, height);
        }

        public final void reset(final float newX, final float newY) {

            bounds.set(newX, newY, width, height);
            position.set(newX, newY);
        }

    }
}
