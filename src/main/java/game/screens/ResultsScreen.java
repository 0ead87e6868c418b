/*
 * End-of-run results screen built on ScoreScreen. It shows coins collected, this run's distance
 * and the all-time best, and maps four tap areas to new screens. ScoreScreen's constructor,
 * handleInput and render call back into layoutButtons, the on-methods, drawButtons and drawResults
 * defined here. Leaving for the main menu or a new GameScreen also saves the in-memory Facebook
 * login flag.
 */
package game.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;

import app.assets.Assets;
import app.core.GameBase;
import app.core.Settings;
import app.gameplay.GameScreen;
import app.screens.AchievementListScreen;
import app.screens.MainMenuScreen;
import app.screens.UpgradeScreen;

public final class ResultsScreen extends ScoreScreen {
    ShapeRenderer shapes;
    public int coinsCollected;

    public ResultsScreen(GameBase gameBase, String distance, int coinsCollected) {
        // super runs ScoreScreen's constructor, which calls layoutButtons before any field here is
        // assigned. That works only because layoutButtons reads just static Assets. initStage runs
        // next, after initialDistance has been set.
        super(gameBase, distance, gameBase.batch);
        initStage();
        setSprites(Assets.fbPersonalSprite, Assets.fbPersonalOnSprite);
        this.shapes = new ShapeRenderer();
        this.coinsCollected = coinsCollected;
        setDebugRenderer(this.shapes);
    }

    @Override
    public final void layoutButtons() {
        // The bounds use atlas offsets because an AtlasSprite placed at the origin draws its art
        // at offsetX and offsetY. actionBounds pads the personal sprite by 10 on every side: a
        // 100x50 region at offset (30, 40) gives a 120x70 rectangle at (20, 30).
        TextureAtlas.AtlasRegion personalRegion = Assets.fbPersonalSprite.getAtlasRegion();
        this.actionBounds = new Rectangle(personalRegion.offsetX - 10.0f, personalRegion.offsetY - 10.0f, Assets.fbPersonalSprite.getRegionWidth() + 20, Assets.fbPersonalSprite.getRegionHeight() + 20);
        TextureAtlas.AtlasRegion storeRegion = Assets.fbStoreButtonSprite.getAtlasRegion();
        this.menuBounds = new Rectangle(storeRegion.offsetX, storeRegion.offsetY, Assets.fbStoreButtonSprite.getRegionWidth(), Assets.fbStoreButtonSprite.getRegionHeight());
        TextureAtlas.AtlasRegion achievementsRegion = Assets.fbAchievementsButtonSprite.getAtlasRegion();
        this.shareBounds = new Rectangle(achievementsRegion.offsetX, achievementsRegion.offsetY, Assets.fbAchievementsButtonSprite.getRegionWidth(), Assets.fbAchievementsButtonSprite.getRegionHeight());
        // Both arrow areas sit 165 below the achievements button's offsetY, at x 160 and 510.
        // drawButtons draws fbMenuSprite and fbNextSprite at exactly these spots.
        this.leftBounds = new Rectangle(160.0f, achievementsRegion.offsetY - 165.0f, Assets.fbMenuSprite.getRegionWidth(), Assets.fbMenuSprite.getRegionHeight());
        this.rightBounds = new Rectangle(510.0f, achievementsRegion.offsetY - 165.0f, Assets.fbNextSprite.getRegionWidth(), Assets.fbNextSprite.getRegionHeight());
    }

    @Override
    public final void onPlay() {
        // handleInput calls this for taps in leftBounds, where fbMenuSprite is drawn.
        this.game.setScreen(new MainMenuScreen(this.game));
        Settings.saveBoolean(Settings.facebookLoginKey, Settings.facebookLoggedIn);
    }

    @Override
    public final void onMenu() {
        // Called for taps in menuBounds, the store button area. UpgradeScreen is handed this
        // screen.
        this.game.setScreen(new UpgradeScreen(this));
    }

    @Override
    public final void onHelp() {
        // Called for taps in shareBounds, the achievements button area.
        this.game.setScreen(new AchievementListScreen(this));
    }

    @Override
    public final void onStore() {
        // Called for taps in rightBounds, where fbNextSprite is drawn. It starts a new GameScreen.
        this.game.setScreen(new GameScreen(this.game));
        Settings.saveBoolean(Settings.facebookLoginKey, Settings.facebookLoggedIn);
    }

    @Override
    public final void drawButtons() {
        // Drawn back to front: the menu background, then an 80 percent opaque black overlay, then
        // chains and buttons, so the buttons stay undimmed.
        Assets.menuBgSprite.draw(this.batch);
        Assets.bgDarkSprite.setPosition(0.0f, 0.0f);
        Assets.bgDarkSprite.setColor(0.0f, 0.0f, 0.0f, 0.8f);
        Assets.bgDarkSprite.draw(this.batch);
        Assets.fbLogoSprite.setPosition(-10.0f, 0.0f);
        Assets.fbLogoSprite.draw(this.batch);
        Assets.fbAchievementChainSprite.setPosition(0.0f, 0.0f);
        Assets.fbAchievementChainSprite.draw(this.batch);
        Assets.fbStoreChainSprite.setPosition(10.0f, 0.0f);
        Assets.fbStoreChainSprite.draw(this.batch);
        // Placed at the origin, this button's art lands at its atlas offsets, which matches
        // shareBounds.
        Assets.fbAchievementsButtonSprite.setPosition(0.0f, 0.0f);
        Assets.fbAchievementsButtonSprite.draw(this.batch);
        Assets.fbStoreButtonSprite.setPosition(10.0f, 0.0f);
        Assets.fbStoreButtonSprite.draw(this.batch);
        this.batch.draw(Assets.fbMenuSprite, this.leftBounds.x, this.leftBounds.y);
        this.batch.draw(Assets.fbNextSprite, this.rightBounds.x, this.rightBounds.y);
    }

    @Override
    public final void drawResults() {
        // Row spacing is 1.5 times the font's cap height (what the old getBounds("Ag").height gave).
        // A height of 20 puts each value 30 below its label.
        float lineGap = Assets.coinStoreFont.getCapHeight() * 1.5f;
        // Three label and value pairs are drawn, each centred across the full 800 width. The
        // labels are red at y 370, 290 and 210, with the values in white below them.
        Assets.coinStoreFont.setColor(1.0f, 0.0f, 0.0f, 1.0f);
        Assets.coinStoreFont.draw(this.batch, "COINS COLLECTED", 0.0f, 370.0f, 800.0f, Align.center, true);
        Assets.coinStoreFont.setColor(Color.WHITE);
        Assets.coinStoreFont.draw(this.batch, "" + this.coinsCollected, 0.0f, 370.0f - lineGap, 800.0f, Align.center, true);
        Assets.coinStoreFont.setColor(1.0f, 0.0f, 0.0f, 1.0f);
        Assets.coinStoreFont.draw(this.batch, "CURRENT DISTANCE", 0.0f, 290.0f, 800.0f, Align.center, true);
        Assets.coinStoreFont.setColor(Color.WHITE);
        Assets.coinStoreFont.draw(this.batch, "" + this.currentDistance, 0.0f, 290.0f - lineGap, 800.0f, Align.center, true);
        Assets.coinStoreFont.setColor(1.0f, 0.0f, 0.0f, 1.0f);
        Assets.coinStoreFont.draw(this.batch, "All Time Best", 0.0f, 210.0f, 800.0f, Align.center, true);
        Assets.coinStoreFont.setColor(Color.WHITE);
        Assets.coinStoreFont.draw(this.batch, "" + this.allTimeBest, 0.0f, 210.0f - lineGap, 800.0f, Align.center, true);
        // The font is shared through Assets, so its scale and colour are reset for the next code
        // that uses it.
        Assets.coinStoreFont.getData().setScale(1.0f);
        Assets.coinStoreFont.setColor(Color.WHITE);
    }

    @Override
    public final void onBack() {
        this.game.setScreen(new MainMenuScreen(this.game));
        Settings.saveBoolean(Settings.facebookLoginKey, Settings.facebookLoggedIn);
    }

    @Override
    public final void update(float delta) {
        // Input is read first and the frame drawn after, even when a tap has just switched
        // screens.
        handleInput();
        render(delta);
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void hide() {
    }
}
