/*
 * Draws a banner with a message and a close box, and reports taps on that box. draw does nothing
 * until visible is set to true. onTouch hides the banner and returns true when the point hits
 * bounds, and ScoreScreen uses that to clear its paused state.
 */
package game.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import app.assets.Assets;
import app.core.Collision;

public final class ShareBanner {
    /**
     * Static, so every instance shares one close-box rectangle and each new banner resets it.
     */
    public static final Rectangle bounds = new Rectangle();
    public boolean visible;
    Sprite sprite;
    TextureRegion frame;
    float textColor;
    private String message;

    public ShareBanner() {
        this.visible = false;
        this.textColor = Color.toFloatBits(255, 209, 0, 255);
        this.message = " Beat this score and brag about it";
        this.frame = Assets.crossBoxSprite;
        // Centres the box on x 410 using integer halving: a 61-wide frame gives x 410 - 30 = 380.
        bounds.set(410 - this.frame.getRegionWidth() / 2, 170.0f, this.frame.getRegionWidth(), this.frame.getRegionHeight());
        this.sprite = new Sprite(Assets.fbBragSprite);
    }

    public final void draw(SpriteBatch spriteBatch) {
        if (this.visible) {
            this.sprite.draw(spriteBatch);
            Assets.coinStoreFont.setColor(Color.YELLOW);
            Assets.coinStoreFont.draw(spriteBatch, this.message, 205.0f, 303.0f, 400.0f, Align.center, true);
            Assets.coinStoreFont.setColor(Color.WHITE);
            // The close box is drawn at bounds so its art matches the touch area.
            spriteBatch.draw(this.frame, bounds.x, bounds.y);
        }
    }

    public final void setMessage(String str) {
        this.message = str;
    }

    public final boolean onTouch(Vector3 vector3) {
        boolean z = false;
        if (Collision.contains(bounds, vector3.x, vector3.y)) {
            this.visible = false;
            z = true;
        }
        return z;
    }
}
