/*
 * A Sprite used only as a text label. draw renders text at textPosition with a font chosen on each
 * call. setPosition, getX and getY read and write that position instead of the Sprite's own.
 */
package app.core;

import app.assets.Assets;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;

public final class MessageSprite extends Sprite {
    String text;
    BitmapFont font;
    Vector2 textPosition;

    public MessageSprite() {
        text = "";
        textPosition = new Vector2();
    }

    @Override
    public final void draw(Batch batch) {
        // The match is exact and case-sensitive; every other text, including the initial empty
        // string, uses the coin store font.
        if (text.equals("AcHievement Unlocked")) {
            font = Assets.achTitleFont;
        } else {
            font = Assets.coinStoreFont;
        }

        font.draw(batch, text, textPosition.x, textPosition.y);
        // The font is reset to opaque white after drawing, so a color set before draw lasts for
        // one draw only.
        font.setColor(1, 1, 1, 1);

    }

    @Override
    public final void setPosition(float x, float y) {
        this.textPosition.x = x;
        this.textPosition.y = y;
    }

    public final String getText() {
        return this.text;
    }

    public final void setText(String text) {
        this.text = text;
    }

    @Override
    public final float getX() {
        return this.textPosition.x;
    }

    @Override
    public final float getY() {
        return this.textPosition.y;
    }

}
