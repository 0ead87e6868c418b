package app.power;

import java.util.ArrayList;

import app.game.BasePowerUp;
import app.powerups.PowerUpPool;
import app.gameplay.GameWorld;

/**
 * The power-up pool for one world plus the power-up list, which starts empty.
 */
public final class PowerUpGroup {
	public GameWorld world;
    public PowerUpPool powerUpPool;
	public ArrayList<BasePowerUp> items;

	public PowerUpGroup(GameWorld world) {
		this.world = world;
        powerUpPool = new PowerUpPool(world);
        items = new ArrayList<>();
	}
}
