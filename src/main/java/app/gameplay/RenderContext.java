/*
 * Groups what is needed to draw a GameWorld: the sprite batch and shape renderer passed in, a new
 * FPS logger, and a 20 by 12 unit orthographic camera centred at (10, 6), which puts the world
 * origin at the bottom-left corner.
 */
package app.gameplay;

import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

// A class for the view of our world
public final class RenderContext {

    GameWorld world;

    ShapeRenderer shapes;
    OrthographicCamera camera;
    SpriteBatch batch;
    FPSLogger fpsLogger;

    public RenderContext(SpriteBatch batch, GameWorld world, ShapeRenderer shapeRenderer ){
        this.world = world;
        this.shapes = shapeRenderer;
        this.camera = new OrthographicCamera(20,12);
        camera.position.set(10, 6, 0);
        this.batch = batch ;
        this.fpsLogger = new FPSLogger();

    }
}
