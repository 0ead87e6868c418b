package app.power;

import java.util.ArrayList;

import app.game.Monster;
import game.attacks.ZombiePool;
import app.gameplay.GameWorld;

/**
 * The zombie pool for one world plus the monster list, which starts empty.
 */
public final class EnemyGroup {
	public GameWorld world;
    public ZombiePool zombiePool;
	public ArrayList<Monster> items;

	public EnemyGroup(GameWorld world) {
		this.world = world;
        zombiePool = new ZombiePool(world);
        items = new ArrayList<>();
	}
}
