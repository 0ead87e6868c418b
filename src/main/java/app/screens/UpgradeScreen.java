/*
 * A game store screen that lets the player buy, equip and upgrade shop items with saved coins,
 * then draws the store each frame. A CarouselController steps through the current array of
 * Shop.Purchasable values, and tab taps swap that array between backgrounds, bikes, weapons and
 * power-ups. Every tap first changes screens or tabs and then runs the buy or equip logic on the
 * item the carousel is showing. That logic writes the result to the Settings statics and saves it
 * at once, and for weapons and power-ups it also pushes the new level into GunManager.Gun or
 * PowerUpPool.PowerUpType. Drawing happens after input in the same render call, so a purchase
 * shows on the frame it was made.
 */
package app.screens;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import achievements.AchievementManager;
import app.assets.Assets;
import app.assets.MusicPlayer;
import app.core.BaseScreen;
import app.core.CarouselController;
import app.core.Collision;
import app.core.GameBase;
import app.core.Settings;
import app.core.Shop;
import app.powerups.PowerUpPool;
import app.gameplay.GameScreen;
import app.gameplay.GameWorld;
import app.power.GunManager;

/**
 * Handles all input and drawing inside render. Back, Menu and the tab and buy buttons are
 * hit-tested by hand against rectangles, not through an input processor.
 */
public final class UpgradeScreen extends BaseScreen {

    /**
     * An empty anonymous implementation, so this screen adds nothing of its own to the carousel's
     * callbacks.
     */
    private CarouselController.Listener listener = new CarouselController.Listener() {
    };

    /**
     * Passed to the carousel and advanced only in render, so carousel tweens move only while this
     * screen is rendered.
     */
    private TweenManager tweens = new TweenManager();

    /**
     * Sized 800 by 480 and centred at (400, 240) in the constructor, so world coordinates run from
     * (0, 0) at bottom left to (800, 480). Every hit rectangle and draw position in this file uses
     * that space.
     */
    OrthographicCamera camera = new OrthographicCamera(800f, 480f);
    SpriteBatch batch;
    /**
     * Reused for every tap to hold the unprojected touch, so no vector is allocated per touch.
     */
    Vector3 touchPoint;
    ShapeRenderer shapeRenderer;

    /**
     * Built once in the constructor from atlas region data and never moved, so they match the
     * sprites only while those sprites keep their atlas layout.
     */
    Rectangle firstTabBounds, secondTabBounds, thirdTabBounds, fourthTabBounds, fifthTabBounds, backButtonBounds, menuButtonBounds, buyButtonBounds, infoButtonBounds;

    /**
     * The items of the active tab, each a values() array of one Shop enum. The carousel index
     * selects an entry here, and each purchase branch maps that index to fixed Settings fields by
     * position.
     */
    public Shop.Purchasable items[];

    /**
     * Holds the current index into items. Each lookup of the shown item goes through getIndex(),
     * so any change the carousel makes to the index is seen on the next read.
     */
    private CarouselController selector;

    /**
     * Used here only for its achievementManager, which is updated each frame and shows hints after
     * purchases.
     */
    public GameWorld world;

    /**
     * Null when the screen was opened with a GameBase. Back then opens a new MainMenuScreen instead.
     */
    BaseScreen previousScreen;

    /**
     * Shared body of both public constructors. The byte parameter is unused and only gives this
     * constructor a distinct signature.
     */
    private UpgradeScreen(GameBase game, byte ign) {
        super(game);

        // Centres the camera on the 800x480 view so that unprojected touches and sprite positions
        // share one coordinate space.
        camera.position.set(400f, 240f, 0);
        // The batch and shape renderer come from the game and are shared, so this screen uses them
        // but does not dispose them.
        batch = game.batch;
        touchPoint = new Vector3();

        shapeRenderer = game.shapeRenderer;

        musicPlayer = new MusicPlayer(this);


        // Each hit area takes its x and y from the atlas region's offsetX and offsetY and its size
        // from the region width and height. A change to the packed atlas therefore moves the touch
        // areas too.
        firstTabBounds = new Rectangle(Assets.storeBikesSprite.getAtlasRegion().offsetX, Assets.storeBikesSprite.getAtlasRegion().offsetY, Assets.storeBikesSprite.getRegionWidth(), Assets.storeBikesSprite.getRegionHeight());
        secondTabBounds = new Rectangle(Assets.storePowersSprite.getAtlasRegion().offsetX, Assets.storePowersSprite.getAtlasRegion().offsetY, Assets.storePowersSprite.getRegionWidth(), Assets.storePowersSprite.getRegionHeight());
        thirdTabBounds = new Rectangle(Assets.storePowerSprite.getAtlasRegion().offsetX, Assets.storePowerSprite.getAtlasRegion().offsetY, Assets.storePowerSprite.getRegionWidth(), Assets.storePowerSprite.getRegionHeight());
        fourthTabBounds = new Rectangle(Assets.storeWeaponsSprite.getAtlasRegion().offsetX, Assets.storeWeaponsSprite.getAtlasRegion().offsetY, Assets.storeWeaponsSprite.getRegionWidth(), Assets.storeWeaponsSprite.getRegionHeight());
        fifthTabBounds = new Rectangle(Assets.storeCoinsSprite.getAtlasRegion().offsetX, Assets.storeWeaponsSprite.getAtlasRegion().offsetY, Assets.storeCoinsSprite.getRegionWidth(), Assets.storeCoinsSprite.getRegionHeight());

        backButtonBounds = new Rectangle(Assets.storeBackSprite.getAtlasRegion().offsetX, Assets.storeBackSprite.getAtlasRegion().offsetY, Assets.storeBackSprite.getRegionWidth(), Assets.storeBackSprite.getRegionHeight());
        menuButtonBounds = new Rectangle(Assets.storeNextSprite.getAtlasRegion().offsetX, Assets.storeNextSprite.getAtlasRegion().offsetY, Assets.storeNextSprite.getRegionWidth(), Assets.storeNextSprite.getRegionHeight());

        buyButtonBounds = new Rectangle(Assets.storeBuySprite.getAtlasRegion().offsetX, Assets.storeBuySprite.getAtlasRegion().offsetY, Assets.storeBuySprite.getRegionWidth(), Assets.storeBuySprite.getRegionHeight());
        infoButtonBounds = new Rectangle(Assets.storeUpgradeSprite.getAtlasRegion().offsetX, Assets.storeUpgradeSprite.getAtlasRegion().offsetY, Assets.storeUpgradeSprite.getRegionWidth(), Assets.storeUpgradeSprite.getRegionHeight());

        // The screen opens on the background tab, matching the items that the first tab reloads.
        items = Shop.Background.values();

        // The carousel gets the same array that items holds and the shared tween manager. Tab taps
        // later replace both through setItems.
        selector = new CarouselController(items, listener, tweens, camera);

        // A fresh GameWorld is built for every screen instance. Only its achievementManager is
        // used: it is updated each frame, and its tracker gets the purchase achievements and
        // drives the popup.
        world = new GameWorld(game);
    }

    /**
     * Used when no screen should be returned to. previousScreen stays null, so Back and goBack
     * build a new MainMenuScreen.
     */
    public UpgradeScreen(GameBase game) {
        this(game, (byte) 0);
    }

    /**
     * Opens the store from another screen. That screen is stored so Back can return to the same
     * instance instead of building a new one.
     */
    public UpgradeScreen(BaseScreen phoneStore) {
        this(phoneStore.game, (byte) 0);

        // Set after the shared constructor finishes, because the delegated this(...) call has to
        // come first.
        previousScreen = phoneStore;
    }

    /**
     * Order per frame: advance the tweens and achievements, handle at most one tap, then clear and
     * draw. Input changes Settings and items before drawing, so the frame shows the new state.
     */
    @Override
    final public void render(float delta) {
        // Advanced before input and drawing so the carousel renders at this frame's tween
        // position.
        tweens.update(delta);
        // Updated every frame, even without a touch, so achievements granted by a purchase in an
        // earlier frame keep being processed.
        world.achievementManager.update();


        // justTouched is true only on the frame a touch starts, so holding a finger down buys or
        // upgrades once, not on every frame.
        if (Gdx.input.justTouched()) {
            // Converts screen pixels, with y growing downward, into camera coordinates with y
            // growing upward. For example a tap at the centre of an 800x480 window maps to (400,
            // 240).
            camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            // setScreen runs here, but the rest of this render call still goes on: the item logic
            // and drawing below run for this frame too.
            if (Collision.contains(backButtonBounds, touchPoint.x, touchPoint.y)) {
                if (previousScreen != null) {
                    game.setScreen(previousScreen);
                } else {
                    game.setScreen(new MainMenuScreen(game));
                }
            } else if (Collision.contains(menuButtonBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new GameScreen(game));
            } else if (Collision.contains(firstTabBounds, touchPoint.x, touchPoint.y)) {
                // Swaps the item array and tells the carousel about it. The three numbers are
                // passed as they are for this tab, and the weapon and power-up tabs share one set.
                items = Shop.Background.values();
                selector.setItems(items, 466, 285, 200);
            } else if (Collision.contains(fourthTabBounds, touchPoint.x, touchPoint.y)) {
                items = Shop.Weapon.values();
                selector.setItems(items, 270, 208, 400);
            } else if (Collision.contains(secondTabBounds, touchPoint.x, touchPoint.y)) {
                items = Shop.Bike.values();
                selector.setItems(items, 439, 300, 200);
            } else if (Collision.contains(thirdTabBounds, touchPoint.x, touchPoint.y)) {
                items = Shop.PowerUp.values();
                selector.setItems(items, 270, 208, 400);
            }

            // Runs after any tab switch in the same tap, so it looks at the item the carousel
            // shows after setItems. A tap on a tab rectangle that also lies inside the buy or
            // upgrade rectangle would act on the new tab's item.
            if (items[selector.getIndex()] instanceof Shop.Background) {
                // True when the item is owned, or when it is locked and costs more than the coins
                // held. The else branch below therefore runs only for a locked item the player can
                // afford. For example, with 500 coins a locked item at 300 goes to the purchase,
                // while one at 600 comes here and does nothing, because the inner check requires
                // it to be unlocked.
                if (items[selector.getIndex()].isUnlocked() || items[selector.getIndex()].getPrice() > Settings.coins) {
                    // Equipping needs the item to be owned and not already selected. Tapping buy
                    // on the equipped background does nothing.
                    if(!items[selector.getIndex()].isSelected() && items[selector.getIndex()].isUnlocked()) {
                        if (Collision.contains(buyButtonBounds, touchPoint.x, touchPoint.y)) {

                            // Clears all four background selection flags and saves each one, so
                            // exactly one saved flag is true after the switch below sets it.
                            Settings.bg1Selected = false;
                            Settings.saveBoolean(Settings.bikeRedSelectedKey, Settings.bg1Selected);
                            Settings.bg2Selected = false;
                            Settings.saveBoolean(Settings.bikeYellowSelectedKey, Settings.bg2Selected);
                            Settings.bg3Selected = false;
                            Settings.saveBoolean(Settings.bikeBlueSelectedKey, Settings.bg3Selected);
                            Settings.bg4Selected = false;
                            Settings.saveBoolean(Settings.bikeBlackSelectedKey, Settings.bg4Selected);
                            // Clears the selected state on the enum entries as well as in
                            // Settings, skipping locked ones. The loop reads entries 0 to 3, so
                            // this tab's array must hold at least four items.
                            for (int i = 0; i < 4; i++) {
                                if (items[i].isUnlocked()) { items[i].setSelected(false); }
                            }
                            // Maps the carousel position to a Settings flag by order: position 0
                            // sets bg1Selected and position 3 sets bg4Selected. Reordering the
                            // enum changes which flag is saved.
                            switch (selector.getIndex()) {
                                case 0: {
                                    Settings.bg1Selected = true;
                                    Settings.saveBoolean(Settings.bikeRedSelectedKey, Settings.bg1Selected);
                                    break;
                                }
                                case 1: {
                                    Settings.bg2Selected = true;
                                    Settings.saveBoolean(Settings.bikeYellowSelectedKey, Settings.bg2Selected);
                                    break;
                                }
                                case 2: {
                                    Settings.bg3Selected = true;
                                    Settings.saveBoolean(Settings.bikeBlueSelectedKey, Settings.bg3Selected);
                                    break;
                                }
                                case 3: {
                                    Settings.bg4Selected = true;
                                    Settings.saveBoolean(Settings.bikeBlackSelectedKey, Settings.bg4Selected);
                                    break;
                                }
                                default:
                                    break;
                            }
                            // Marks the enum entry only after the flags are saved, so the enum and
                            // Settings end with the same single selection.
                            items[selector.getIndex()].setSelected(true);
                        }
                    }
                }
                else {
                    // Reached only for a locked background whose price is at most the coins held.
                    if (Collision.contains(buyButtonBounds, touchPoint.x, touchPoint.y)) {
                        // Each case sets and saves the unlock flag, then takes the price from
                        // coins and saves the new balance. With 500 coins and a price of 300, the
                        // saved balance becomes 200. The check above makes sure the balance never
                        // drops below zero.
                        switch (selector.getIndex()) {
                            case 0: {
                                Settings.bg1Unlocked = true;
                                Settings.saveBoolean(Settings.bikeRedKey, Settings.bg1Unlocked);
                                Settings.coins = Settings.coins - items[selector.getIndex()].getPrice();
                                Settings.saveInt(Settings.coinCollectsKey, Settings.coins);

                                break;
                            }
                            case 1: {
                                Settings.bg2Unlocked = true;
                                Settings.saveBoolean(Settings.bikeYellowKey, Settings.bg2Unlocked);
                                Settings.coins = Settings.coins - items[selector.getIndex()].getPrice();
                                Settings.saveInt(Settings.coinCollectsKey, Settings.coins);
                                break;
                            }
                            case 2: {
                                Settings.bg3Unlocked = true;
                                Settings.saveBoolean(Settings.bikeBlueKey, Settings.bg3Unlocked);
                                Settings.coins = Settings.coins - items[selector.getIndex()].getPrice();
                                Settings.saveInt(Settings.coinCollectsKey, Settings.coins);
                                break;
                            }
                            case 3: {
                                Settings.bg4Unlocked = true;
                                Settings.saveBoolean(Settings.bikeBlackKey, Settings.bg4Unlocked);
                                Settings.coins = Settings.coins - items[selector.getIndex()].getPrice();
                                Settings.saveInt(Settings.coinCollectsKey, Settings.coins);
                                break;
                            }
                            default: break;

                        }

                        // Unlocks the enum entry after the switch, even when the index matched no
                        // case. In that case the entry is unlocked but no coins are taken.
                        items[selector.getIndex()].unlock();
                    }
                }
            }
            else if (items[selector.getIndex()] instanceof Shop.Bike) {
                // Same split as for backgrounds: owned, or too expensive, goes to the equip path,
                // and an affordable locked bike goes to the purchase.
                if (items[selector.getIndex()].isUnlocked() || items[selector.getIndex()].getPrice() > Settings.coins) {
                    if(!items[selector.getIndex()].isSelected() && items[selector.getIndex()].isUnlocked()) {
                        if (Collision.contains(buyButtonBounds, touchPoint.x, touchPoint.y)) {

                            // Clears and saves all five bike selection flags before one is set, so
                            // at most one is saved as selected.
                            Settings.batmanSelected = false;
                            Settings.saveBoolean(Settings.batmanSelectedKey, Settings.batmanSelected);
                            Settings.girlSelected = false;
                            Settings.saveBoolean(Settings.girlSelectedKey, Settings.girlSelected);
                            Settings.ghostRiderSelected = false;
                            Settings.saveBoolean(Settings.ghostRiderSelectedKey, Settings.ghostRiderSelected);
                            Settings.pigSelected = false;
                            Settings.saveBoolean(Settings.pigSelectedKey, Settings.pigSelected);
                            Settings.defaultSelected = false;
                            Settings.saveBoolean(Settings.defaultSelectedKey, Settings.defaultSelected);
                            // Reads entries 0 to 4, so the bike tab's array must hold at least
                            // five items.
                            for (int i = 0; i < 5; i++) {
                                if (items[i].isUnlocked()) { items[i].setSelected(false); }
                            }
                            // The order of positions to flags here is: 0 default, 1 girl, 2 pig, 3
                            // batman, 4 ghostRider. The purchase switch below uses the same order
                            // for positions 1 to 4.
                            switch (selector.getIndex()) {
                                case 0: {
                                    Settings.defaultSelected = true;
                                    Settings.saveBoolean(Settings.defaultSelectedKey, Settings.defaultSelected);
                                    break;
                                }
                                case 1: {
                                    Settings.girlSelected = true;
                                    Settings.saveBoolean(Settings.girlSelectedKey, Settings.girlSelected);
                                    break;
                                }
                                case 2: {
                                    Settings.pigSelected = true;
                                    Settings.saveBoolean(Settings.pigSelectedKey, Settings.pigSelected);
                                    break;
                                }
                                case 3: {
                                    Settings.batmanSelected = true;
                                    Settings.saveBoolean(Settings.batmanSelectedKey, Settings.batmanSelected);
                                    break;
                                }
                                case 4: {
                                    Settings.ghostRiderSelected = true;
                                    Settings.saveBoolean(Settings.ghostRiderSelectedKey, Settings.ghostRiderSelected);
                                    break;
                                }
                                default:
                                    break;
                            }
                            // Marks the tapped bike as selected on the enum after all entries and
                            // flags are cleared.
                            items[selector.getIndex()].setSelected(true);
                        }
                    }
                }
                else {
                    // The purchase path for an affordable locked bike. Each case counts the
                    // purchase, saves which position was bought last, saves the unlock flag and
                    // takes the price.
                    if (Collision.contains(buyButtonBounds, touchPoint.x, touchPoint.y)) {
                        // Index 0 has no case, so no flag, count or coins change for it here.
                        // unlock() below is still called.
                        switch (selector.getIndex()) {

                            case 1: {
                                Settings.girlUnlocked = true;
                                // avtarBuyCount counts bikes bought and is saved before the coins
                                // change. The achievement checks below read it after the switch.
                                Settings.avtarBuyCount++;
                                Settings.saveInt(Settings.avtarBuyKey, Settings.avtarBuyCount);
                                // Stores the position of the latest bike bought, 1 to 4, rather
                                // than a running total, so each purchase overwrites the last
                                // value.
                                Settings.avtarBuyNameCount = 1;
                                Settings.saveInt(Settings.avtarBuyNameCountKey, Settings.avtarBuyNameCount);
                                Settings.saveBoolean(Settings.girlNameKey, Settings.girlUnlocked);
                                Settings.coins = Settings.coins - items[selector.getIndex()].getPrice();
                                Settings.saveInt(Settings.coinCollectsKey, Settings.coins);

                                break;
                            }
                            case 2: {
                                Settings.pigUnlocked = true;
                                Settings.avtarBuyCount++;
                                Settings.saveInt(Settings.avtarBuyKey, Settings.avtarBuyCount);
                                Settings.avtarBuyNameCount = 2;
                                Settings.saveInt(Settings.avtarBuyNameCountKey, Settings.avtarBuyNameCount);
                                Settings.saveBoolean(Settings.pigNameKey, Settings.pigUnlocked);
                                Settings.coins = Settings.coins - items[selector.getIndex()].getPrice();
                                Settings.saveInt(Settings.coinCollectsKey, Settings.coins);
                                break;
                            }
                            case 3: {
                                Settings.batmanUnlocked = true;
                                Settings.avtarBuyNameCount = 3;
                                Settings.avtarBuyCount++;
                                Settings.saveInt(Settings.avtarBuyKey, Settings.avtarBuyCount);
                                Settings.saveInt(Settings.avtarBuyNameCountKey, Settings.avtarBuyNameCount);
                                Settings.saveBoolean(Settings.batmanKey, Settings.batmanUnlocked);
                                Settings.coins = Settings.coins - items[selector.getIndex()].getPrice();
                                Settings.saveInt(Settings.coinCollectsKey, Settings.coins);
                                break;
                            }
                            case 4: {
                                Settings.ghostRiderUnlocked = true;
                                Settings.avtarBuyCount++;
                                Settings.saveInt(Settings.avtarBuyKey, Settings.avtarBuyCount);
                                Settings.avtarBuyNameCount = 4;
                                Settings.saveInt(Settings.avtarBuyNameCountKey, Settings.avtarBuyNameCount);
                                Settings.saveBoolean(Settings.ghostRiderNameKey, Settings.ghostRiderUnlocked);
                                Settings.coins = Settings.coins - items[selector.getIndex()].getPrice();
                                Settings.saveInt(Settings.coinCollectsKey, Settings.coins);
                                break;
                            }
                            default: break;

                        }
                        // Checked on every bike purchase. The fourth bought, or any later one,
                        // requests achievement 21, and only the first requests achievement 9. The
                        // counts 2 and 3 request nothing.
                        if (Settings.avtarBuyCount >= 4) {
                            world.achievementManager.tracker.ensureAchievement21();
                        } else if (Settings.avtarBuyCount == 1) {
                            world.achievementManager.tracker.ensureAchievement9();
                        }

                        // Unlocking the enum entry after the counters keeps the achievement checks
                        // independent of the item's own state.
                        items[selector.getIndex()].unlock();
                    }
                }
            }
            else if (items[selector.getIndex()] instanceof Shop.Weapon) {

                // The same owned-or-too-expensive split as the other tabs. Inside it, a tap on the
                // buy button equips and a tap on the upgrade button upgrades.
                if (items[selector.getIndex()].isUnlocked() || items[selector.getIndex()].getPrice() > Settings.coins) {
                    // Equipping requires an owned weapon that is not already selected and a tap on
                    // the buy button. Otherwise the else-if below tries an upgrade.
                    if (!items[selector.getIndex()].isSelected() && items[selector.getIndex()].isUnlocked()
                            && Collision.contains(buyButtonBounds, touchPoint.x, touchPoint.y)) {

                        // Clears and saves all four weapon selection flags so only the one set
                        // below stays true.
                        Settings.leserSelected = false;
                        Settings.saveBoolean(Settings.leserSelectedKey, Settings.leserSelected);
                        Settings.droidSelected = false;
                        Settings.saveBoolean(Settings.droidSelectedKey, Settings.droidSelected);
                        Settings.energySelected = false;
                        Settings.saveBoolean(Settings.energySelectedKey, Settings.energySelected);
                        Settings.paintSelected = false;
                        Settings.saveBoolean(Settings.paintSelectedKey, Settings.paintSelected);

                        // Reads entries 0 to 3, so the weapon tab's array must hold at least four
                        // items.
                        for (int i = 0; i < 4; i++) {
                            if (items[i].isUnlocked()) {
                                items[i].setSelected(false);
                            }
                        }

                        // The order of positions to flags is 0 leser, 1 droid, 2 paint, 3 energy,
                        // which is not the order the flags were cleared in above. The purchase and
                        // upgrade switches below use the same position order.
                        switch (selector.getIndex()) {
                            case 0: {
                                Settings.leserSelected = true;
                                Settings.saveBoolean(Settings.leserSelectedKey, Settings.leserSelected);
                                break;
                            }
                            case 1: {
                                Settings.droidSelected = true;
                                Settings.saveBoolean(Settings.droidSelectedKey, Settings.droidSelected);
                                break;
                            }
                            case 2: {
                                Settings.paintSelected = true;
                                Settings.saveBoolean(Settings.paintSelectedKey, Settings.paintSelected);
                                break;
                            }
                            case 3: {
                                Settings.energySelected = true;
                                Settings.saveBoolean(Settings.energySelectedKey, Settings.energySelected);
                                break;
                            }
                            default:
                                break;
                        }
                        // Keeps the enum's selected mark in step with the saved flag.
                        items[selector.getIndex()].setSelected(true);

                    } else if (items[selector.getIndex()].isUnlocked() && Collision.contains(infoButtonBounds, touchPoint.x, touchPoint.y)) {

                        // The upgrade rectangle is built from storeUpgradeSprite, which render
                        // draws only for an owned weapon below level 3. A hidden button can still
                        // be tapped, so the level check below is what blocks further upgrades.
                        Shop.Weapon weapon = (Shop.Weapon) items[selector.getIndex()];

                        // Upgrades are allowed from level 1 or 2 only, and only when the next
                        // level's price is affordable. A weapon at level 2 with a next price of
                        // 400 and 450 coins becomes level 3 and leaves 50 coins. At level 3
                        // nothing happens.
                        if (weapon.getLevel() > 0 && weapon.getLevel() < 3 && weapon.getNextPrice() <= Settings.coins) {
                            switch (selector.getIndex()) {
                                case 0: {
                                    // Coins are taken before weapon.setLevel, so the charge uses
                                    // the cost read for the level checked above.
                                    Settings.coins = Settings.coins - weapon.getNextPrice();

                                    // The saved level is the source of truth. The gun gets it
                                    // first and applyLevel makes it take effect, then it is saved,
                                    // and the shop entry is updated to match.
                                    Settings.leserLevel += 1;
                                    GunManager.Gun.hasLeser.setLevel(Settings.leserLevel);
                                    GunManager.Gun.hasLeser.applyLevel();
                                    Settings.saveInt(Settings.leserUpgradeKey, Settings.leserLevel);

                                    // Updating the shop entry after the charge means getNextPrice
                                    // returns the next tier's price from the next frame on.
                                    weapon.setLevel(Settings.leserLevel);

                                    // The new balance is saved after the level is, so both are
                                    // written before the tap is done.
                                    Settings.saveInt(Settings.coinCollectsKey, Settings.coins);

                                    break;
                                }
                                case 1: {
                                    Settings.coins = Settings.coins - weapon.getNextPrice();

                                    Settings.droidLevel++;
                                    GunManager.Gun.hasDroidGun.setLevel(Settings.droidLevel);
                                    GunManager.Gun.hasDroidGun.applyLevel();
                                    Settings.saveInt(Settings.droidUpgradeKey, Settings.droidLevel);

                                    weapon.setLevel(Settings.droidLevel);

                                    Settings.saveInt(Settings.coinCollectsKey, Settings.coins);

                                    break;
                                }
                                case 2: {
                                    Settings.coins = Settings.coins - weapon.getNextPrice();

                                    Settings.paintLevel++;
                                    GunManager.Gun.hasPaintGun.setLevel(Settings.paintLevel);
                                    GunManager.Gun.hasPaintGun.applyLevel();
                                    Settings.saveInt(Settings.paintUpgradeKey, Settings.paintLevel);

                                    weapon.setLevel(Settings.paintLevel);

                                    Settings.saveInt(Settings.coinCollectsKey, Settings.coins);

                                    break;
                                }
                                case 3: {
                                    Settings.coins = Settings.coins - weapon.getNextPrice();

                                    Settings.energyLevel += 1;
                                    GunManager.Gun.hasEnergyGun.setLevel(Settings.energyLevel);
                                    GunManager.Gun.hasEnergyGun.applyLevel();
                                    Settings.saveInt(Settings.energyUpgradeKey, Settings.energyLevel);

                                    weapon.setLevel(Settings.energyLevel);

                                    Settings.saveInt(Settings.coinCollectsKey, Settings.coins);
                                    break;

                                }
                                default:
                                    break;

                            }
                        }
                    }
                } else {
                    // Reached only for a locked weapon whose base price is at most the coins held.
                    if (Collision.contains(buyButtonBounds, touchPoint.x, touchPoint.y)) {

                        // Cast here because each case sets a level on the shop entry, which the
                        // base Purchasable type does not offer.
                        Shop.Weapon weapon = (Shop.Weapon) items[selector.getIndex()];

                        switch (selector.getIndex()) {
                            case 0: {
                                Settings.leserUnlocked = true;
                                // gunBuyCount counts weapons bought. Each case bumps and saves it
                                // before charging the base price.
                                Settings.gunBuyCount++;
                                Settings.saveInt(Settings.gunBuyKey, Settings.gunBuyCount);
                                Settings.saveBoolean(Settings.leserKey, Settings.leserUnlocked);
                                Settings.coins = Settings.coins - items[selector.getIndex()].getPrice();
                                Settings.saveInt(Settings.coinCollectsKey, Settings.coins);

                                // Buying raises the saved level by one, so a weapon stored at
                                // level 0 becomes level 1. That is the lowest level the upgrade
                                // path accepts.
                                Settings.leserLevel += 1;
                                GunManager.Gun.hasLeser.setLevel(Settings.leserLevel);
                                GunManager.Gun.hasLeser.applyLevel();
                                Settings.saveInt(Settings.leserUpgradeKey, Settings.leserLevel);

                                weapon.setLevel(Settings.leserLevel);

                                break;
                            }
                            case 1: {
                                Settings.droidUnlocked = true;
                                Settings.gunBuyCount++;
                                Settings.saveInt(Settings.gunBuyKey, Settings.gunBuyCount);
                                Settings.saveBoolean(Settings.droidKey, Settings.droidUnlocked);
                                Settings.coins = Settings.coins - items[selector.getIndex()].getPrice();
                                Settings.saveInt(Settings.coinCollectsKey, Settings.coins);

                                Settings.droidLevel++;
                                GunManager.Gun.hasDroidGun.setLevel(Settings.droidLevel);
                                GunManager.Gun.hasDroidGun.applyLevel();
                                Settings.saveInt(Settings.droidUpgradeKey, Settings.droidLevel);

                                weapon.setLevel(Settings.droidLevel);

                                break;
                            }
                            case 2: {
                                Settings.paintUnlocked = true;
                                Settings.gunBuyCount++;
                                Settings.saveInt(Settings.gunBuyKey, Settings.gunBuyCount);
                                Settings.saveBoolean(Settings.paintKey, Settings.paintUnlocked);
                                Settings.coins = Settings.coins - items[selector.getIndex()].getPrice();
                                Settings.saveInt(Settings.coinCollectsKey, Settings.coins);

                                Settings.paintLevel++;
                                GunManager.Gun.hasPaintGun.setLevel(Settings.paintLevel);
                                GunManager.Gun.hasPaintGun.applyLevel();
                                Settings.saveInt(Settings.paintUpgradeKey, Settings.paintLevel);


                                weapon.setLevel(Settings.paintLevel);
                                break;
                            }
                            case 3: {
                                Settings.energyUnlocked = true;
                                Settings.gunBuyCount++;
                                Settings.saveInt(Settings.gunBuyKey, Settings.gunBuyCount);
                                Settings.saveBoolean(Settings.energyKey, Settings.energyUnlocked);
                                Settings.coins = Settings.coins - items[selector.getIndex()].getPrice();
                                Settings.saveInt(Settings.coinCollectsKey, Settings.coins);

                                Settings.energyLevel++;
                                GunManager.Gun.hasEnergyGun.setLevel(Settings.energyLevel);
                                GunManager.Gun.hasEnergyGun.applyLevel();
                                Settings.saveInt(Settings.energyUpgradeKey, Settings.energyLevel);

                                weapon.setLevel(Settings.energyLevel);

                                break;
                            }
                            default:
                                break;
                        }
                        // The fourth weapon bought, or any later one, requests achievement 36. The
                        // second requests achievement 25, but only while ach9 in RunAchievement is
                        // not yet done.
                        if (Settings.gunBuyCount >= 4) {
                            world.achievementManager.tracker.ensureAchievement36();
                        } else if (Settings.gunBuyCount == 2 && !AchievementManager.RunAchievement.ach9.isDone()) {
                            world.achievementManager.tracker.ensureAchievement25();
                        }

                        // Unlocked last, after level and counters, in the same order as the other
                        // tabs.
                        items[selector.getIndex()].unlock();
                    }
                }
            }
            else if (items[selector.getIndex()] instanceof Shop.PowerUp) {

                // Unlike the other tabs, the purchase condition is tested directly: the item must
                // be locked and its price at most the coins held.
                if (!items[selector.getIndex()].isUnlocked() && items[selector.getIndex()].getPrice() <= Settings.coins) {
                    if (Collision.contains(buyButtonBounds, touchPoint.x, touchPoint.y)) {

                        // Cast so the shop entry's level can be set to match the saved one after
                        // buying.
                        Shop.PowerUp powerUp = (Shop.PowerUp) items[selector.getIndex()];

                        switch (selector.getIndex()) {
                            case 0: {
                                Settings.cloudUnlocked = true;
                                Settings.saveBoolean(Settings.cloudKey, Settings.cloudUnlocked);
                                Settings.coins = Settings.coins - items[selector.getIndex()].getPrice();
                                Settings.saveInt(Settings.coinCollectsKey, Settings.coins);
                                // Buying also raises the saved level by one. setLevel and then
                                // computeDuration update the pooled power-up type, so the duration
                                // is computed from the new level.
                                Settings.cloudLevel++;
                                PowerUpPool.PowerUpType.cloudIcon.setLevel(Settings.cloudLevel);
                                // computeDuration must run after setLevel, or the duration would
                                // come from the previous level.
                                PowerUpPool.PowerUpType.cloudIcon.computeDuration();
                                Settings.saveInt(Settings.cloudUpgradeKey, Settings.cloudLevel);

                                // The shop entry gets the same level as Settings, so its next
                                // price and upgrade state match what was saved.
                                powerUp.setLevel(Settings.cloudLevel);

                                break;
                            }
                            case 1: {
                                Settings.punchUnlocked = true;
                                Settings.saveBoolean(Settings.punchKey, Settings.punchUnlocked);
                                Settings.coins = Settings.coins - items[selector.getIndex()].getPrice();
                                Settings.saveInt(Settings.coinCollectsKey, Settings.coins);
                                Settings.punchLevel++;
                                PowerUpPool.PowerUpType.punchIcon.setLevel(Settings.punchLevel);
                                PowerUpPool.PowerUpType.punchIcon.computeDuration();
                                Settings.saveInt(Settings.punchUpgradeKey, Settings.punchLevel);

                                powerUp.setLevel(Settings.punchLevel);

                                break;
                            }
                            case 2: {
                                Settings.radioWaveUnlocked = true;
                                Settings.saveBoolean(Settings.radioWaveKey, Settings.radioWaveUnlocked);
                                Settings.coins = Settings.coins - items[selector.getIndex()].getPrice();
                                Settings.saveInt(Settings.coinCollectsKey, Settings.coins);
                                Settings.radioWaveLevel++;
                                PowerUpPool.PowerUpType.radioWaveIcon.setLevel(Settings.radioWaveLevel);
                                PowerUpPool.PowerUpType.radioWaveIcon.computeDuration();
                                Settings.saveInt(Settings.radioWaveUpgradeKey, Settings.radioWaveLevel);

                                powerUp.setLevel(Settings.radioWaveLevel);

                                break;
                            }
                            case 3: {
                                Settings.bubbleUnlocked = true;
                                Settings.saveBoolean(Settings.bubbleKey, Settings.bubbleUnlocked);
                                Settings.coins = Settings.coins - items[selector.getIndex()].getPrice();
                                Settings.saveInt(Settings.coinCollectsKey, Settings.coins);
                                Settings.bubbleLevel++;
                                PowerUpPool.PowerUpType.bubbleIcon.setLevel(Settings.bubbleLevel);
                                PowerUpPool.PowerUpType.bubbleIcon.computeDuration();
                                Settings.saveInt(Settings.bubbleUpgradeKey, Settings.bubbleLevel);

                                powerUp.setLevel(Settings.bubbleLevel);

                                break;
                            }
                            case 4: {
                                Settings.chainSawUnlocked = true;
                                Settings.saveBoolean(Settings.chainSawKey, Settings.chainSawUnlocked);
                                Settings.coins = Settings.coins - items[selector.getIndex()].getPrice();
                                Settings.saveInt(Settings.coinCollectsKey, Settings.coins);
                                Settings.chainSawLevel++;
                                PowerUpPool.PowerUpType.sawIcon.setLevel(Settings.chainSawLevel);
                                PowerUpPool.PowerUpType.sawIcon.computeDuration();
                                Settings.saveInt(Settings.chainSawUpgradeKey, Settings.chainSawLevel);

                                powerUp.setLevel(Settings.chainSawLevel);

                                break;
                            }
                            default:
                                break;
                        }

                        // The enum entry is unlocked after the switch, so the next tap on the same
                        // button goes to the upgrade branch.
                        items[selector.getIndex()].unlock();
                    }
                } else if (items[selector.getIndex()].isUnlocked() && Collision.contains(buyButtonBounds, touchPoint.x, touchPoint.y)) {

                    // An owned power-up tapped on the same buy button is upgraded here. The
                    // upgrade sprite is drawn only below level 3, and the level check below
                    // enforces that limit.
                    Shop.PowerUp powerUp = (Shop.PowerUp) items[selector.getIndex()];

                    // Same limit as weapons: levels 1 and 2 can move up one step if the next price
                    // is affordable. For example level 1, next price 200 and 250 coins gives level
                    // 2 and 50 coins.
                    if (powerUp.getLevel() > 0 && powerUp.getLevel() < 3 && powerUp.getNextPrice() <= Settings.coins) {
                        switch (selector.getIndex()) {
                            case 0: {
                                // Coins are taken before the level and shop entry change, so
                                // getNextPrice here is the price for the level that was checked.
                                Settings.coins = Settings.coins - powerUp.getNextPrice();
                                Settings.cloudLevel++;
                                PowerUpPool.PowerUpType.cloudIcon.setLevel(Settings.cloudLevel);
                                PowerUpPool.PowerUpType.cloudIcon.computeDuration();
                                Settings.saveInt(Settings.cloudUpgradeKey, Settings.cloudLevel);

                                powerUp.setLevel(Settings.cloudLevel);

                                Settings.saveInt(Settings.coinCollectsKey, Settings.coins);
                                break;
                            }
                            case 1: {
                                Settings.coins = Settings.coins - powerUp.getNextPrice();
                                Settings.punchLevel++;
                                PowerUpPool.PowerUpType.punchIcon.setLevel(Settings.punchLevel);
                                PowerUpPool.PowerUpType.punchIcon.computeDuration();
                                Settings.saveInt(Settings.punchUpgradeKey, Settings.punchLevel);

                                powerUp.setLevel(Settings.punchLevel);

                                Settings.saveInt(Settings.coinCollectsKey, Settings.coins);
                                break;
                            }
                            case 2: {
                                Settings.coins = Settings.coins - powerUp.getNextPrice();
                                Settings.radioWaveLevel++;
                                PowerUpPool.PowerUpType.radioWaveIcon.setLevel(Settings.radioWaveLevel);
                                PowerUpPool.PowerUpType.radioWaveIcon.computeDuration();
                                Settings.saveInt(Settings.radioWaveUpgradeKey, Settings.radioWaveLevel);

                                powerUp.setLevel(Settings.radioWaveLevel);

                                Settings.saveInt(Settings.coinCollectsKey, Settings.coins);
                                break;
                            }
                            case 3: {
                                Settings.coins = Settings.coins - powerUp.getNextPrice();
                                Settings.bubbleLevel++;
                                PowerUpPool.PowerUpType.bubbleIcon.setLevel(Settings.bubbleLevel);
                                PowerUpPool.PowerUpType.bubbleIcon.computeDuration();
                                Settings.saveInt(Settings.bubbleUpgradeKey, Settings.bubbleLevel);

                                powerUp.setLevel(Settings.bubbleLevel);

                                Settings.saveInt(Settings.coinCollectsKey, Settings.coins);
                                break;
                            }
                            case 4: {
                                Settings.coins = Settings.coins - powerUp.getNextPrice();
                                Settings.chainSawLevel++;
                                PowerUpPool.PowerUpType.sawIcon.setLevel(Settings.chainSawLevel);
                                PowerUpPool.PowerUpType.sawIcon.computeDuration();
                                Settings.saveInt(Settings.chainSawUpgradeKey, Settings.chainSawLevel);

                                powerUp.setLevel(Settings.chainSawLevel);

                                Settings.saveInt(Settings.coinCollectsKey, Settings.coins);
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }

                // every power-up at level 3 or more
                if (Settings.cloudLevel >= 3 && Settings.punchLevel >= 3 && Settings.radioWaveLevel >= 3
                        && Settings.bubbleLevel >= 3 && Settings.chainSawLevel >= 3
                        && !AchievementManager.MiscAchievement.ach11.isDone()) {
                    // Requires every saved power-up level to be at least 3 and MiscAchievement
                    // ach11 not yet done. The tap that upgrades the last power-up to level 3 also
                    // passes this check, since it runs after the switch.
                    world.achievementManager.tracker.ensureAchievement33();
                }
            }
        }



        // Only the colour buffer is cleared, and the full-screen menu background drawn first
        // covers the whole view.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        // Refreshes the camera matrices and gives them to the batch so that all drawing uses the
        // same 800x480 space as the hit tests.
        batch.setProjectionMatrix(camera.combined);


        // Blending is enabled so the darkening overlay and the dimmed arrows, both drawn with
        // alpha below 1, blend over what is under them.
        batch.enableBlending();
        batch.begin();
        // Begun with the batch and ended after it, at the end of render, so both renderers are
        // open over the same span.
        shapeRenderer.begin(ShapeRenderer.ShapeType.Line);



        // The order of draw calls sets the layering: background, then the 0.8-alpha black overlay,
        // then tabs, panel, logo and carousel, then buttons and text on top.
        Assets.menuBgSprite.draw(batch);
        // The tint is set every frame before drawing, so any colour another screen left on this
        // shared sprite is replaced.
        Assets.bgDarkSprite.setColor(0f, 0f, 0f, 0.8f);
        Assets.bgDarkSprite.draw(batch);
        Assets.storeBikesSprite.draw(batch);
        Assets.storePowersSprite.draw(batch);
        Assets.storeWeaponsSprite.draw(batch);
        Assets.storePowerSprite.draw(batch);
        Assets.settingsStoreBaseSprite.draw(batch);
        Assets.storeLogoSprite.draw(batch);
        // The carousel draws its items inside this batch pass, so it must come after begin and
        // before the arrows and price text.
        selector.render(batch);

        // Entries are compared by reference. On the last item the right arrow is drawn at 0.2
        // alpha to show there is nothing further. If the array holds one item, this branch wins
        // over the first-item branch.
        if (items[items.length - 1] == items[selector.getIndex()]) {
            Assets.storeArrowFlippedSprite.setPosition(210, 220);
            Assets.storeArrowFlippedSprite.draw(batch);
            Assets.storeArrowSprite.setPosition(666, 220);
            Assets.storeArrowSprite.draw(batch, 0.2f);
        }
        else if (items[0] == items[selector.getIndex()]) {
            Assets.storeArrowFlippedSprite.setPosition(210, 220);
            Assets.storeArrowFlippedSprite.draw(batch, 0.2f);
            Assets.storeArrowSprite.setPosition(666, 220);
            Assets.storeArrowSprite.draw(batch);
        }
        else {
            // Between the ends both arrows are drawn at full alpha. All three branches use the
            // same fixed positions, 210 and 666 at y 220.
            Assets.storeArrowFlippedSprite.setPosition(210, 220);
            Assets.storeArrowFlippedSprite.draw(batch);
            Assets.storeArrowSprite.setPosition(666, 220);
            Assets.storeArrowSprite.draw(batch);
        }



        Assets.storeBackSprite.draw(batch);
        Assets.storeNextSprite.draw(batch);


        // For an owned weapon, the price of its next level is shown where a locked item would show
        // its base price.
        if (items[selector.getIndex()] instanceof Shop.Weapon) {

            Shop.Weapon weapon = (Shop.Weapon) items[selector.getIndex()];

            // A next price of 0 or less hides the price line, which covers weapons with no further
            // tier.
            if (items[selector.getIndex()].isUnlocked() && weapon.getNextPrice() > 0) {
                Assets.achDesFont.draw(batch, "Price:", 245, 170);
                // Lays out a price line: the label at x 245, the coin icon at 235 plus the width
                // of "Price: ", and the number just right of the icon. The same layout is used for
                // every price shown on this screen.
                Assets.coinsCopy2Sprite.setPosition(235 + new GlyphLayout(Assets.achDesFont, "Price: ").width, 135);
                Assets.coinsCopy2Sprite.draw(batch);
                Assets.achDesFont.draw(batch, "" + weapon.getNextPrice(), 235 + new GlyphLayout(Assets.achDesFont, "Price: ").width + Assets.coinsCopy2Sprite.getWidth(), 170);
            }

            // The upgrade button is drawn only below level 3, but its rectangle still takes taps,
            // as the upgrade branch above shows.
            if (items[selector.getIndex()].isUnlocked() && weapon.getLevel() < 3) {
                Assets.storeUpgradeSprite.draw(batch);
            }
        }
        else if (items[selector.getIndex()] instanceof Shop.PowerUp) {

            // Owned power-ups show their next-level price the same way weapons do.
            Shop.PowerUp powerUp = (Shop.PowerUp) items[selector.getIndex()];

            if (items[selector.getIndex()].isUnlocked() && powerUp.getNextPrice() > 0) {
                Assets.achDesFont.draw(batch, "Price:", 245, 170);
                Assets.coinsCopy2Sprite.setPosition(235 + new GlyphLayout(Assets.achDesFont, "Price: ").width, 135);
                Assets.coinsCopy2Sprite.draw(batch);
                Assets.achDesFont.draw(batch, "" + powerUp.getNextPrice(), 235 + new GlyphLayout(Assets.achDesFont, "Price: ").width + Assets.coinsCopy2Sprite.getWidth(), 170);
            }
        }

        // Locked power-ups show the power-up upgrade sprite as their buy button. Every other
        // locked item shows the buy sprite, and both are hit-tested with buyButtonBounds.
        if (!items[selector.getIndex()].isUnlocked()) {
            if (items[selector.getIndex()] instanceof Shop.PowerUp) {
                Assets.storeUpgradePowerupSprite.draw(batch);
            } else {
                Assets.storeBuySprite.draw(batch);
            }
        }
        else {
            // Owned power-ups keep the upgrade button until level 3, and other owned items show
            // the equip button in the same place.
            if (items[selector.getIndex()] instanceof Shop.PowerUp) {
                Shop.PowerUp powerUp = (Shop.PowerUp) items[selector.getIndex()];
                if (powerUp.getLevel() < 3){
                    Assets.storeUpgradePowerupSprite.draw(batch);
                }
            } else {
                Assets.storeEquipSprite.draw(batch);
            }
        }
        // The selected mark comes from the enum entry, which the equip branches keep in step with
        // the saved flags.
        if (items[selector.getIndex()].isSelected()) {
            Assets.storeSelectedSprite.draw(batch);
        }



        // The balance is drawn after input has run, so coins spent this frame show at once.
        Assets.storeTotalCoinsSprite.draw(batch);

        // Centres the balance on x 585 by taking half its glyph width. A number 40 units wide
        // starts at 565.
        Assets.achDesFont.draw(batch, "" + Settings.coins, 585 - new GlyphLayout(Assets.achDesFont, "" + Settings.coins).width / 2, 420);
        Assets.coinsCopySprite.setPosition(620, 385);
        Assets.coinsCopySprite.draw(batch);

        // Locked items show their base purchase price, in the same place the next-level price uses
        // for owned items.
        if (!items[selector.getIndex()].isUnlocked()) {
            Assets.achDesFont.draw(batch, "Price:", 245, 170);
            Assets.coinsCopy2Sprite.setPosition(235 + new GlyphLayout(Assets.achDesFont, "Price: ").width, 135);
            Assets.coinsCopy2Sprite.draw(batch);
            Assets.achDesFont.draw(batch, "" + items[selector.getIndex()].getPrice(), 235 + new GlyphLayout(Assets.achDesFont, "Price: ").width + Assets.coinsCopy2Sprite.getWidth(), 170);
        }

        // While the tracker's soundOn flag is set, the achievement popup box and its labels are
        // drawn on top of the store.
        if (world.achievementManager.tracker.soundOn) {
            Assets.boxGreenGameplaySprite.draw(batch);
            Assets.messageLabel.draw(batch);
            Assets.titleLabel.draw(batch);
            Assets.checkBoxSprite.draw(batch);
            // Clears the flag once the box's y passes 551, which stops the popup being drawn on
            // later frames.
            if (Assets.boxGreenGameplaySprite.getY() > 551) {
                world.achievementManager.tracker.soundOn = false;
            }

        }



        // The batch is ended before the shape renderer, both after all drawing for this frame.
        batch.end();
        shapeRenderer.end();

    }

    @Override
    final public void show() {
    }

    @Override
    final public void pause() {
    }

    /**
     * Same target as the on-screen Back button: the stored screen if there is one, otherwise a new
     * MainMenuScreen.
     */
    @Override
    final public void goBack() {
        if (previousScreen != null) {
            game.setScreen(previousScreen);
        } else {
            game.setScreen(new MainMenuScreen(game));
        }
    }

    /**
     * Plays the menu music at the saved level when music is on. When it is off, the volume is set
     * to 0 and the track is not stopped, so it can be heard again without restarting.
     */
    @Override
    final public void updateMusic() {
        if (Settings.musicEnabled) {
            MusicPlayer.playMusic(Assets.menuMusic, Settings.musicLevel);
        } else {
            Assets.menuMusic.setVolume(0f);
        }
    }

    /**
     * Stops the track only if it is playing, so calling this while it is already stopped does
     * nothing.
     */
    @Override
    final public void stopMusic() {
        if (Assets.menuMusic.isPlaying()) {
            Assets.menuMusic.stop();
        }
    }


}
