package app.power;

import java.util.ArrayList;

import app.game.BaseCoin;
import game.blocks.CoinPatterns;
import game.blocks.CoinPool;
import game.blocks.CoinGroupPool;
import app.gameplay.GameWorld;

/**
 * Coin patterns and pools for one world, plus the live coin and group lists. The coin-taken
 * effect starts hidden.
 */
public final class CoinGroups {
	public GameWorld world;
	public CoinPatterns patterns;
	public CoinPool coinPool;
	public ArrayList<BaseCoin> coins;
	public boolean coinTakenShowing;
	public CoinGroupPool coinGroupPool;
	public ArrayList<CoinGroupPool.CoinGroup> groups;

	public CoinGroups(GameWorld world) {
		this.world = world;
		patterns = new CoinPatterns();
		coinPool = new CoinPool(world);
		coins = new ArrayList<>();
		coinTakenShowing = false;
		coinGroupPool = new CoinGroupPool(world);
		groups = new ArrayList<>();
	}
}
