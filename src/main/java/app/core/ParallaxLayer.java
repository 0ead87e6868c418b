package app.core;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;

/**
 * One tiled layer of a ParallaxBackground: speed scales the camera scroll, offset shifts the
 * tiles and spacing is the gap between neighbouring tiles.
 */
public final class ParallaxLayer {
    public Sprite sprite;
    public Vector2 speed = new Vector2();
    public Vector2 offset = new Vector2();
    public Vector2 spacing = new Vector2();

    public ParallaxLayer(Sprite sprite, Vector2 speed, Vector2 offset, Vector2 spacing) {
        this.sprite = sprite;
        this.speed.set(speed);
        this.offset.set(offset);
        this.spacing.set(spacing);
    }
}
