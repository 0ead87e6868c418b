package app.power;

import java.util.ArrayList;

import app.game.Monster;
import game.attacks.AttackPool;
import app.gameplay.GameWorld;

/**
 * The attack pool for one world plus the monster list, which starts empty.
 */
public final class StageGroupD {
	public GameWorld world;
    public AttackPool attackPool;
	public ArrayList<Monster> items;

	public StageGroupD(GameWorld world) {
		this.world = world;
        attackPool = new AttackPool(world);
        items = new ArrayList<>();
	}
}
