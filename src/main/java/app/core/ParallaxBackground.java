/*
 * Draws repeating sprite layers that scroll at different rates. render moves its own camera by
 * scrollSpeed times the frame delta. It then tiles each layer in rows and columns, offset by the
 * camera position scaled by that layer's speed, until the 800 by 480 view size is reached. The
 * class owns its SpriteBatch, which dispose releases.
 */
package app.core;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public final class ParallaxBackground {
    public ParallaxLayer[] layers;   
    public Camera camera;                    
    private SpriteBatch spriteBatch;
    public Vector2 scrollSpeed = new Vector2();  

    
    public ParallaxBackground(ParallaxLayer[] parallaxLayers, Vector2 scrollSpeed) {
        this.layers = parallaxLayers;
        this.scrollSpeed.set(scrollSpeed);


        // Centering the camera at half its size puts the world origin at the lower-left corner of
        // the view at the start.
        this.camera = new OrthographicCamera(800, 480);

        camera.position.set(800f / 2.0f, 480f / 2.0f, 0);

        spriteBatch = new SpriteBatch();
    }

    
    public final void render(float deltaTime) {
        // Scroll the camera
        camera.position.add(scrollSpeed.x * deltaTime, scrollSpeed.y * deltaTime, 0);

        for (ParallaxLayer layer : layers) {
            spriteBatch.setProjectionMatrix(camera.combined);
            spriteBatch.begin();

            // Java's remainder keeps the dividend's sign. Camera x 400, layer speed 0.5, width 300
            // and spacing 20 give -200 % 320 = -200, so columns are drawn at i = -200, 120, 440
            // and 760.
            float i = -camera.position.x * layer.speed.x
                    % (layer.sprite.getWidth() + layer.spacing.x);
            // With a negative scroll the start steps back one full tile, so a positive remainder
            // still leaves the first column at or left of zero.
            if (scrollSpeed.x < 0) {
                i += -(layer.sprite.getWidth() + layer.spacing.x);
            }
            do {
                float j = -camera.position.y * layer.speed.y
                        % (layer.sprite.getHeight() + layer.spacing.y);
                if (scrollSpeed.y < 0) {
                    j += -(layer.sprite.getHeight() + layer.spacing.y);
                }
                do {
                    layer.sprite.setPosition(-camera.viewportWidth / 2f + i + layer.offset.x,
                            -camera.viewportHeight / 2f + j + layer.offset.y);
                    layer.sprite.draw(spriteBatch);
                    j += layer.sprite.getHeight() + layer.spacing.y;
                } while (j < camera.viewportHeight);

                i += layer.sprite.getWidth() + layer.spacing.x;
            } while (i < camera.viewportWidth);

            spriteBatch.end();
        }
    }


    /**
     * Sets the horizontal speed and clears the vertical speed.
     */
    public final void setScrollSpeed(float scrollSpeed) {
        this.scrollSpeed.set(scrollSpeed, 0);
    }

    public final void dispose() {
        spriteBatch.dispose();
    }
}
