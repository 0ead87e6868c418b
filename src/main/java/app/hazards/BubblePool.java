/*
 * Pools bubble attacks that move with bob and rise until they pass the top of the play area.
 * Bubbles handed to track are kept in order, and releaseFirst frees the oldest one back to the
 * pool. Each Bubble steers by bob's position in the shared GameWorld, and on leaving the top it
 * also drops the front entry of game.powerUps.attacks.
 */
package app.hazards;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Pool;

import app.assets.Assets;
import app.core.Animation;
import app.game.BasePowerAttack;
import app.game.Player;
import app.gameplay.GameWorld;

import java.util.ArrayList;

public final class BubblePool extends Pool{

    GameWorld game;
    ShapeRenderer renderer;

    private ArrayList<Bubble> active;

    @Override
    protected final Object newObject() {
        // New bubbles take the pool's max field, an int widened to float, for position and size.
        return new Bubble(max, max, max, max);
    }

    public BubblePool(GameWorld gameWorld)
    {
        // Starts with room for 4 free bubbles; libGDX keeps at most 6 freed ones and discards any
        // beyond that.
        super(4, 6);
        game = gameWorld;
        renderer = game.shapeRenderer;

        this.active = new ArrayList<>();
    }

    public final void track(Bubble bubble)
    {
        active.add(bubble);
    }

    public final void releaseFirst()
    {
        Bubble bubble;
        // Removing index 0 throws IndexOutOfBoundsException when no bubble is tracked.
        bubble = active.remove(0);
        super.free (bubble);
    }

    public final class Bubble extends BasePowerAttack {
        public Animation animation;

        public Bubble(float x, float y, float width, float height) {
            super(x, y, width, height);
            // this.active is the bubble's own inherited flag, not the pool's list of the same
            // name.
            this.active = false;
            // Each bubble gets its own Animation instance, so frames advance per bubble.
            animation = new Animation(Assets.bubbleAnim);
        }

        @Override
        public final void update(float delta) {
            // Vertical speed grows per update, not per second, and is snapped back to 10 once
            // above it: from 0 at +0.8 it reaches 10.4 after 13 updates, then drops to 10.
            if(position.x > game.bob.position.x + 13)
            {
                velocity.x = Player.runSpeed + 8;
                if(velocity.y > 10)
                    velocity.y = 10;
                else
                    velocity.y += .8f;
            }
            else
            {
                // Within 7 units ahead of bob the bubble does not rise; from 7 to 13 units it
                // gains 0.5 per update.
                if(position.x < game.bob.position.x + 7)
                    velocity.y = 0;
                else if(velocity.y > 10)
                    velocity.y = 10;
                else
                    velocity.y += .5f;
                velocity.x = Player.runSpeed + 20;
            }
            position.add(velocity.x * delta, velocity.y * delta);
            bounds.x = position.x;
            bounds.y = position.y;

            // Above 12.5 the front power attack and front bubble are dropped, which need not be this
            // bubble, so both lists must keep the same order.
            if(position.y > 12.5f)
            {
                game.powerUps.attacks.remove(0);
                releaseFirst();
            }
        }

        @Override
        public final void draw(SpriteBatch batch, ShapeRenderer renderer) {
            batch.begin();
            renderer.begin(ShapeRenderer.ShapeType.Line);
            TextureAtlas.AtlasSprite sprite = (TextureAtlas.AtlasSprite) animation.getFrame(1);
            batch.draw(sprite, position.x, position.y, sprite.getWidth(), sprite.getHeight());
            batch.end();
            renderer.end();
        }
    }
}
