/*
 * Pools punch attacks that travel level with bob and end when the shared punch animation shows its
 * last frame. Punches handed to track form the active list, and releaseFirst frees the oldest.
 * Update and draw on any Punch walk every tracked punch, not just the one called, sizing hit boxes
 * from the current animation frame and placing each punch 2 units below bob. Ending a punch drops
 * the front power attack, frees the front punch and sets bob.punchReady.
 */
package app.hazards;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Pool;

import app.assets.Assets;
import app.game.BasePowerAttack;
import app.game.Player;
import app.gameplay.GameWorld;

import java.util.ArrayList;

public final class PunchPool extends Pool{

    GameWorld game;
    ShapeRenderer renderer;

    private ArrayList<Punch> active;

    @Override
    protected final Object newObject() {
        // New punches take the pool's max field for position and size.
        return new Punch(max, max, max, max);
    }

    public PunchPool(GameWorld gameWorld)
    {
        // libGDX keeps at most 4 freed punches in this pool.
        super(4, 4);
        game = gameWorld;
        renderer = game.shapeRenderer;

        this.active = new ArrayList<>();
    }

    public final void track(Punch punch)
    {
        active.add(punch);
    }

    /**
     * Frees the oldest tracked punch; throws if none is tracked.
     */
    public final void releaseFirst()
    {
        Punch punch;
        punch = active.remove(0);
        super.free (punch);
    }

    public final class Punch extends BasePowerAttack{

        public Punch(float x, float y, float width, float height) {
            super(x, y, width, height);
        }

        @Override
        public final void update(float delta) {
            Punch punch;
            // One call updates all tracked punches, so every punch gets the same frame-based size
            // and speed.
            for(int i = 0; i < PunchPool.this.active.size(); i++)
            {
                punch = PunchPool.this.active.get(i);
                // Region pixels divided by 40 give world units: an 80 by 40 pixel frame gives a 2
                // by 1 hit box.
                punch.bounds.width = Assets.punchFrames[Assets.punchAnim.frameIndex].getRegionWidth() / 40f;
                punch.bounds.height = Assets.punchFrames[Assets.punchAnim.frameIndex].getRegionHeight() / 40f;
                punch.velocity.x = Player.runSpeed;
                // Only x moves here; y is taken from bob on every update.
                punch.position.add(punch.velocity.x * delta, 0);
                punch.bounds.x = punch.position.x;
                punch.bounds.y = punch.outer().game.bob.position.y - 2f;
            }
        }

        @Override
        public final void draw(SpriteBatch batch, ShapeRenderer renderer)
        {
            for(int i = 0; i < PunchPool.this.active.size(); i++)
            {
                Punch item = PunchPool.this.active.get(i);
                batch.begin();
                renderer.begin(ShapeRenderer.ShapeType.Line);

                TextureAtlas.AtlasSprite sprite = (TextureAtlas.AtlasSprite) Assets.punchAnim.getFrame(1);
                sprite.setPosition(item.position.x, item.outer().game.bob.position.y - 2f);
                sprite.draw(batch);
                // The check compares references, so it matches only when getFrame returns the very
                // object stored last in punchFrames.
                if(sprite == Assets.punchFrames[Assets.punchFrames.length - 1])
                {
                    // Drops the front power attack and the front punch together, so both lists must
                    // keep the same order; the shared punch animation is then rewound for the next
                    // punch.
                    item.outer().game.powerUps.attacks.remove(0);
                    item.outer().releaseFirst();
                    item.outer().game.bob.punchReady = true;
                    Assets.punchAnim.frameIndex = 0;
                    Assets.punchAnim.stateTime = 0;
                }
                batch.end();
                renderer.end();

            }
        }

        // Pool that owns this item
        private PunchPool outer()
        {
            return PunchPool.this;
        }
    }
}
