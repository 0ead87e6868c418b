/*
 * Holds the game world, an obstacle pool built for it, and a list of obstacles that starts empty.
 */
package app.power;

import java.util.ArrayList;

import app.game.BaseObstacle;
import app.obstacle.ObstaclePool;
import app.gameplay.GameWorld;

public final class ObstacleGroup {
	public GameWorld world;
    public ObstaclePool obstaclePool;
	public ArrayList<BaseObstacle> items;

	public ObstacleGroup(GameWorld world) {
		this.world = world;
        obstaclePool = new ObstaclePool(world);
        items = new ArrayList<>();
	}
}
