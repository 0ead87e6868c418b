/*
 * Abstract moving power attack that adds only an active flag to MovingObject.
 */
package app.game;

import app.core.MovingObject;

abstract public class BasePowerAttack extends MovingObject {

    public boolean active;
    public BasePowerAttack(float x, float y, float r, float b) {
        super(x, y, r, b);
    }
}
