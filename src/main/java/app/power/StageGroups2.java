package app.power;

import java.util.ArrayList;

import app.game.Actor;
import game.weapon.DroidGunPool;
import game.weapon.EnergyGunPool;
import game.weapon.LaserPool;
import game.weapon.PaintPool;
import game.weapon.RiflePool;
import app.gameplay.GameWorld;

/**
 * One pool per pickup gun kind, plus the shared actor list that Helicopter adds a pickup to each time it
 * drops one.
 */
public final class StageGroups2 {
	public GameWorld world;
	public DroidGunPool droidGunPool;
	public EnergyGunPool energyGunPool;
	public LaserPool laserPool;
	public RiflePool riflePool;
	public PaintPool paintPool;
	public ArrayList<Actor> actors;

	public StageGroups2(GameWorld world) {
		this.world = world;
		droidGunPool = new DroidGunPool(world);
		energyGunPool = new EnergyGunPool(world);
		laserPool = new LaserPool(world);
		riflePool = new RiflePool(world);
		paintPool = new PaintPool(world);
		actors = new ArrayList<>();
	}
}
