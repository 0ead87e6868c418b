/*
 * Lets the Tween Engine animate Sprite properties. getValues reads the attribute picked by the
 * type code into values and returns how many slots it filled, and setValues writes those slots
 * back. Codes 1 to 6 stand for position, centre, scale, rotation, opacity and tint.
 */
package app.assets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

import aurelienribon.tweenengine.TweenAccessor;

public class SpriteAccessor<T extends Sprite> implements TweenAccessor {
    @Override
    public final int getValues(Object target, int type, float[] values) {

        Sprite sprite = (Sprite) target;
        int numValues = 2;

        switch (type) {
            case 1: // position
                values[0] = sprite.getX();
                values[1] = sprite.getY();
                break;
            case 2: // centre position
                // Centre is the corner plus half the size: x 10 with width 20 gives 20, and
                // setValues subtracts the half again to get back x 10.
                values[0] = sprite.getX() + (sprite.getWidth() / 2f);
                values[1] = sprite.getY() + (sprite.getHeight() / 2f);
                break;
            case 3: // scale
                values[0] = sprite.getScaleX();
                values[1] = sprite.getScaleY();
                break;
            case 4: // rotation
                values[0] = sprite.getRotation();
                // Single-value attributes return 1, so the engine interpolates only values[0].
                numValues = 1;
                break;
            case 5: // opacity
                values[0] = sprite.getColor().a;
                numValues = 1;
                break;
            case 6: // tint
                values[0] = sprite.getColor().r;
                values[1] = sprite.getColor().g;
                values[2] = sprite.getColor().b;
                numValues = 3;
                break;
            default:
                assert false;
                // Unknown codes fail the assertion when assertions are on and otherwise return -1.
                numValues = -1;
        }
        return numValues;
    }

    @Override
    public final void setValues(Object target, int type, float[] values) {

        Sprite sprite = (Sprite) target;

        switch (type) {
            case 1: // position
                sprite.setPosition(values[0], values[1]);
                break;
            case 2: // centre position
                sprite.setPosition(values[0] - sprite.getWidth()/2f, values[1] - sprite.getHeight()/2f);
                break;
            case 3: // scale
                sprite.setScale(values[0], values[1]);
                break;
            case 4: // rotation
                sprite.setRotation(values[0]);
                break;
            case 5: // opacity
                // Only alpha changes; the other colour channels are read back and kept.
                Color temp1 = sprite.getColor();
                temp1.set(temp1.r, temp1.g, temp1.b, values[0]);
                sprite.setColor(temp1);
                break;
            case 6: // tint
                Color temp2 = sprite.getColor();
                // Writes only red, green and blue, leaving alpha as opacity set it.
                temp2.set(values[0], values[1], values[2], temp2.a);
                sprite.setColor(temp2);
                break;
            default:
                assert false;
        }
    }
}
