package app.power;

import java.util.ArrayList;

import app.game.Shooter;
import app.obstacle.ObstaclePool;
import app.gameplay.GameWorld;

/**
 * The obstacle pool for one world plus the shooter list, which starts empty.
 */
public final class StageGroupE {
	public GameWorld world;
    public ObstaclePool obstaclePool;
	public ArrayList<Shooter> shooters;

	public StageGroupE(GameWorld world) {
		this.world = world;
        obstaclePool = new ObstaclePool(world);
        shooters = new ArrayList<>();
	}
}
