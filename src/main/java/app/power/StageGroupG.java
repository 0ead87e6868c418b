package app.power;

import java.util.ArrayList;

import app.game.Projectile;
import app.powerups.PowerUpPool;
import app.gameplay.GameWorld;

/**
 * The power-up pool for one world plus the projectile list, which starts empty.
 */
public final class StageGroupG {
	public GameWorld world;
    public PowerUpPool powerUpPool;
	public ArrayList<Projectile> projectiles;

	public StageGroupG(GameWorld world) {
		this.world = world;
        powerUpPool = new PowerUpPool(world);
        projectiles = new ArrayList<>();
	}
}
