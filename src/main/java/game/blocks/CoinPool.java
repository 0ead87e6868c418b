package game.blocks;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;

import app.game.BaseCoin;
import app.gameplay.GameWorld;

import java.util.ArrayList;

public final class CoinPool extends Pool {

    GameWorld game;
    float scale;
    private ArrayList<PooledCoin> active;

    public CoinPool(final GameWorld game) {

        // Starts with room for 20 and keeps at most 60 freed coins.
        super(20, 60);
        this.game = game;
        scale = 1f;
        active = new ArrayList<PooledCoin>();
    }

    @Override
    protected final Object newObject() {
        // max is the pool's free limit, so a new coin sits at (60, 60) until spawnCoins moves
        // it.
        return new PooledCoin(max, max);
    }

    public final void activate(final PooledCoin coin) {
        active.add(coin);
    }

    public final void deactivate(final PooledCoin coin) {

        // Drop the coin from the active list before freeing it, and free each coin only once.
        active.remove(coin);
        super.free(coin);
    }

    public final class PooledCoin extends BaseCoin {

        public PooledCoin(final float x, final float y) {

            position = new Vector2(x, y);
            bounds = new Rectangle(x, y, width, height);
        }

        public final void reset(final float newX, final float newY) {

            bounds.set(newX, newY, width, height);
            position.set(newX, newY);
        }

    }
}
