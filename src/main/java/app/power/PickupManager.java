package app.power;

import java.util.ArrayList;

import app.game.BaseGunBox;
import game.weapon.DroidGunBoxPool;
import game.weapon.EnergyGunBoxPool;
import game.weapon.LaserGunBoxPool;
import game.weapon.PaintGunBoxPool;
import game.weapon.RifleGunBoxPool;
import app.gameplay.GameWorld;

/**
 * One pool per pickup gun kind, plus the shared gun box list that Helicopter adds a box to each time
 * it drops one.
 */
public final class PickupManager {
	public GameWorld world;
	public DroidGunBoxPool droidGunBoxPool;
	public EnergyGunBoxPool energyGunBoxPool;
	public LaserGunBoxPool laserGunBoxPool;
	public RifleGunBoxPool rifleGunBoxPool;
	public PaintGunBoxPool paintGunBoxPool;
	public ArrayList<BaseGunBox> gunBoxes;

	public PickupManager(GameWorld world) {
		this.world = world;
		droidGunBoxPool = new DroidGunBoxPool(world);
		energyGunBoxPool = new EnergyGunBoxPool(world);
		laserGunBoxPool = new LaserGunBoxPool(world);
		rifleGunBoxPool = new RifleGunBoxPool(world);
		paintGunBoxPool = new PaintGunBoxPool(world);
		gunBoxes = new ArrayList<>();
	}
}
