/*
 * Axis-aligned rectangle tests: overlaps is strict, so rectangles that only share an edge do not
 * overlap, while contains counts points on the edge as inside.
 */
package app.core;

import com.badlogic.gdx.math.Rectangle;

/** Rectangle overlap and point containment tests. */
public final class Collision {

	public static boolean overlaps(Rectangle r1, Rectangle r2) {
		return r1.x < r2.x + r2.width && r1.x + r1.width > r2.x
				&& r1.y < r2.y + r2.height && r1.y + r1.height > r2.y;
	}

	public static boolean contains(Rectangle RECTANGLE, float x, float y) {
		return RECTANGLE.x <= x && RECTANGLE.x + RECTANGLE.width >= x
				&& RECTANGLE.y <= y && RECTANGLE.y + RECTANGLE.height >= y;
	}
}
