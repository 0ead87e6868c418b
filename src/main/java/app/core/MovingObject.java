/*
 * Adds velocity and acceleration vectors, both starting at zero; nothing here applies them to
 * position.
 */
package app.core;

import com.badlogic.gdx.math.Vector2;

public abstract class MovingObject extends GameObject {
	public final Vector2 velocity = new Vector2();
	public final Vector2 acceleration = new Vector2();

	public MovingObject(float x, float y, float width, float height) {
		super(x, y, width, height);
	}

}
