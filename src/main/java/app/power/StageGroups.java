package app.power;

import java.util.ArrayList;

import app.game.Entity2;
import game.blocks.BlockPatterns;
import game.blocks.BlockPool;
import game.blocks.GroupPool;
import app.gameplay.GameWorld;

/**
 * Block patterns and pools for one world, plus the live entity and group lists. It starts
 * disabled.
 */
public final class StageGroups {
	public GameWorld world;
	public BlockPatterns patterns;
	public BlockPool blockPool;
	public ArrayList<Entity2> entities;
	public boolean enabled;
	public GroupPool groupPool;
	public ArrayList<GroupPool.BlockGroup> groups;

	public StageGroups(GameWorld world) {
		this.world = world;
		patterns = new BlockPatterns();
		blockPool = new BlockPool(world);
		entities = new ArrayList<>();
		enabled = false;
		groupPool = new GroupPool(world);
		groups = new ArrayList<>();
	}
}
