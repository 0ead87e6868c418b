/*
 * Pools lightning strikes and draws the cloud that follows bob. Strikes handed to track are kept
 * in order, and releaseFirst frees the oldest one. The pool's draw puts the cloud over bob, adding
 * a second cloud frame while bob is shielded. Each Lightning moves by its velocity and ends
 * itself, through state shared with the power-up and enemy code, when the shared lightning
 * animation reaches frame 3.
 */
package app.hazards;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Pool;

import app.assets.Assets;
import app.game.BasePowerAttack;
import app.gameplay.GameWorld;

import java.util.ArrayList;

public final class LightningPool extends Pool{

    GameWorld game;
    ShapeRenderer renderer;

    private ArrayList<Lightning> active;

    @Override
    protected final Object newObject() {
        // New strikes take the pool's max field for position and size.
        return new Lightning(max, max, max, max);
    }

    public LightningPool(GameWorld gameWorld)
    {
        // libGDX keeps at most 4 freed strikes in this pool.
        super(4, 4);
        game = gameWorld;
        renderer = game.shapeRenderer;

        this.active = new ArrayList<>();
    }

    public final void track(Lightning lightning)
    {
        active.add(lightning);
    }

    public final void releaseFirst()
    {
        Lightning lightning;
            // Throws IndexOutOfBoundsException when no strike is tracked.
            lightning = active.remove(0);
        super.free (lightning);
    }

    public final void draw(SpriteBatch batch)
    {
        batch.begin();
        TextureAtlas.AtlasSprite sprite = Assets.cloudSprite;
        // Subtracting half the sprite width centres the cloud on bob; with bob at x 20 and a
        // 4-unit-wide cloud, the sprite starts at 18. The height is fixed at 8.3.
        sprite.setPosition(game.bob.position.x - sprite.getWidth() / 2, 8.3f);
        sprite.draw(batch);
        if(game.bob.shielded)
        {
            // The shielded frame is placed using the base cloud's width, so it lines up with the
            // cloud drawn above.
            sprite = (TextureAtlas.AtlasSprite) Assets.cloudAnim.getFrame(0);
            sprite.setPosition(game.bob.position.x - Assets.cloudSprite.getWidth() / 2, 8.3f);
        sprite.draw(batch);
        }
        batch.end();
    }

    public final class Lightning extends BasePowerAttack {
        public Lightning(float x, float y, float width, float height) {
            super(x, y, width, height);
        }

        @Override
        public final void update(float delta) {
            position.add(velocity.x * delta, velocity.y * delta);
            // The hit box sits 8 units right of and 1 unit above the strike's position.
            bounds.x = position.x + 8;
            bounds.y = position.y + 1;

        }

        @Override
        public final void draw(SpriteBatch batch, ShapeRenderer renderer) {
            batch.begin();
            renderer.begin(ShapeRenderer.ShapeType.Line);
            TextureAtlas.AtlasSprite sprite = (TextureAtlas.AtlasSprite) Assets.lightningAnim.getFrame(1);
            sprite.setPosition(position.x, position.y + 0.5f);
            sprite.draw(batch);
            // Frame 3 ends the strike: the shared lightning animation is rewound for the next
            // strike, the front strike and front power attack are dropped, and the shield is cleared.
            if(Assets.lightningAnim.frameIndex == 3)
            {
                // The zombie pool's resetTrigger also runs once for each finished strike.
                game.level.enemies.zombiePool.resetTrigger();
                Assets.lightningAnim.stateTime = 0f;
                Assets.lightningAnim.frameIndex = 0;
                releaseFirst();
                game.powerUps.attacks.remove(0);
                game.bob.shielded = false;
            }
            batch.end();
            renderer.end();
        }
    }
}
