package app.hazards;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Pool;

import app.assets.Assets;
import app.game.Body;
import app.game.Player;
import app.gameplay.GameWorld;

import java.util.ArrayList;

public final class HazardPool extends Pool{

    GameWorld game;
    ShapeRenderer renderer;

    private ArrayList<HazardItem> active;

    @Override
    protected final Object newObject() {
        return new HazardItem(max, max, max, max);
    }

    public HazardPool(GameWorld gameWorld)
    {
        // Starts with room for 4 idle items and keeps at most 4 freed ones.
        super(4, 4);
        game = gameWorld;
        renderer = game.shapeRenderer;

        this.active = new ArrayList<>();
    }

    public final void track(HazardItem hazardItem)
    {
        active.add(hazardItem);
    }

    /**
     * Frees the oldest tracked hazard; throws if none is tracked.
     */
    public final void releaseFirst()
    {
        HazardItem hazardItem;
        hazardItem = active.remove(0);
        super.free (hazardItem);
    }

    public final class HazardItem extends Body{

        public HazardItem(float x, float y, float width, float height) {
            super(x, y, width, height);
        }

        @Override
        public final void update(float delta) {
            HazardItem hazardItem;
            for(int i = 0; i < HazardPool.this.active.size(); i++)
            {
                hazardItem = HazardPool.this.active.get(i);
                // Hitbox follows the current punch frame at 40 pixels per unit, e.g. an 80-pixel
                // frame gives 2 units; y stays 2 below bob.
                hazardItem.bounds.width = Assets.punchFrames[Assets.punchAnim.frameIndex].getRegionWidth() / 40f;
                hazardItem.bounds.height = Assets.punchFrames[Assets.punchAnim.frameIndex].getRegionHeight() / 40f;
                hazardItem.velocity.x = Player.runSpeed;
                hazardItem.position.add(hazardItem.velocity.x * delta, 0);
                hazardItem.bounds.x = hazardItem.position.x;
                hazardItem.bounds.y = hazardItem.outer().game.bob.position.y - 2f;
            }
        }

        @Override
        public final void draw3(SpriteBatch batch, ShapeRenderer renderer)
        {
            for(int i = 0; i < HazardPool.this.active.size(); i++)
            {
                HazardItem item = HazardPool.this.active.get(i);
                batch.begin();
                renderer.begin(ShapeRenderer.ShapeType.Line);

                TextureAtlas.AtlasSprite sprite = (TextureAtlas.AtlasSprite) Assets.punchAnim.getFrame(1);
                sprite.setPosition(item.position.x, item.outer().game.bob.position.y - 2f);
                sprite.draw(batch);
                // Reference check: fires only when the frame returned is the very object stored
                // last in punchFrames.
                if(sprite == Assets.punchFrames[Assets.punchFrames.length - 1])
                {
                    // Drops the front obstacle and the front hazard together, so both lists must
                    // keep the same order; the shared punch animation is then rewound for the next
                    // hazard.
                    item.outer().game.powerUps.bodies.remove(0);
                    item.outer().releaseFirst();
                    item.outer().game.bob.facingRight = true;
                    Assets.punchAnim.frameIndex = 0;
                    Assets.punchAnim.stateTime = 0;
                }
                batch.end();
                renderer.end();

            }
        }

        // Pool that owns this item
        private HazardPool outer()
        {
            return HazardPool.this;
        }
    }
}
