package app.screens;

import app.util.actions.ActionPool;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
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
import app.power.EnemyManager;

/**
 * Store screen with four item tabs and a carousel. Each touch is handled in render(): switch tab,
 * buy, equip or upgrade the centred item, then persist the change through Settings.
 */
public final class UpgradeScreen extends BaseScreen {

    /**
     * Overrides nothing, so carousel events are ignored here. Touches are read directly in
     * render().
     */
    private CarouselController.Listener listener = new CarouselController.Listener() {
    };

    /**
     * Advanced once per frame at the top of render(); the carousel is built with this pool.
     */
    private ActionPool tweens = new ActionPool();

    /**
     * Fixed 800x480 view. Every position and hit rectangle on this screen is in these units,
     * whatever the real screen size.
     */
    OrthographicCamera camera = new OrthographicCamera(800f, 480f);
    SpriteBatch batch;
    Vector3 touchPoint;
    ShapeRenderer shapeRenderer;

    /**
     * Hit areas are in camera units and are compared against the touch point unprojected in
     * render().
     */
    Rectangle firstTabBounds, secondTabBounds, thirdTabBounds, fourthTabBounds, fifthTabBounds, backButtonBounds, menuButtonBounds, buyButtonBounds, infoButtonBounds;

    /**
     * Always the list the carousel shows. items[selector.getIndex()] is the centred item, so this
     * array and the selector's list must be replaced together.
     */
    public Shop.Purchasable items[];

    private CarouselController selector;

    /**
     * Used here only for its hudController, which is updated each frame and shows hints after
     * purchases.
     */
    public GameWorld overlay;

    /**
     * Null when the screen was opened with a GameBase. Back then opens a new EnemyPool instead.
     */
    BaseScreen previousScreen;

    /**
     * The byte argument is ignored. It only gives this shared constructor a different signature
     * from the public UpgradeScreen(GameBase).
     */
    private UpgradeScreen(GameBase game, byte ign) {
        super(game);

        // Centring the camera on half of 800x480 puts world (0,0) at the bottom-left corner, so
        // sprite coordinates read as screen coordinates.
        camera.position.set(400f, 240f, 0);
        batch = game.batch;
        touchPoint = new Vector3();

        shapeRenderer = game.shapeRenderer;

        musicPlayer = new MusicPlayer(this);


        // Each rectangle takes the atlas region's offset as its corner and the region's packed
        // size as its extent.
        firstTabBounds = new Rectangle(Assets.storeBikesSprite.getAtlasRegion().offsetX, Assets.storeBikesSprite.getAtlasRegion().offsetY, Assets.storeBikesSprite.getRegionWidth(), Assets.storeBikesSprite.getRegionHeight());
        secondTabBounds = new Rectangle(Assets.storePowersSprite.getAtlasRegion().offsetX, Assets.storePowersSprite.getAtlasRegion().offsetY, Assets.storePowersSprite.getRegionWidth(), Assets.storePowersSprite.getRegionHeight());
        thirdTabBounds = new Rectangle(Assets.storePowerSprite.getAtlasRegion().offsetX, Assets.storePowerSprite.getAtlasRegion().offsetY, Assets.storePowerSprite.getRegionWidth(), Assets.storePowerSprite.getRegionHeight());
        fourthTabBounds = new Rectangle(Assets.storeWeaponsSprite.getAtlasRegion().offsetX, Assets.storeWeaponsSprite.getAtlasRegion().offsetY, Assets.storeWeaponsSprite.getRegionWidth(), Assets.storeWeaponsSprite.getRegionHeight());
        fifthTabBounds = new Rectangle(Assets.storeCoinsSprite.getAtlasRegion().offsetX, Assets.storeWeaponsSprite.getAtlasRegion().offsetY, Assets.storeCoinsSprite.getRegionWidth(), Assets.storeCoinsSprite.getRegionHeight());

        backButtonBounds = new Rectangle(Assets.storeBackSprite.getAtlasRegion().offsetX, Assets.storeBackSprite.getAtlasRegion().offsetY, Assets.storeBackSprite.getRegionWidth(), Assets.storeBackSprite.getRegionHeight());
        menuButtonBounds = new Rectangle(Assets.storeNextSprite.getAtlasRegion().offsetX, Assets.storeNextSprite.getAtlasRegion().offsetY, Assets.storeNextSprite.getRegionWidth(), Assets.storeNextSprite.getRegionHeight());

        buyButtonBounds = new Rectangle(Assets.storeBuySprite.getAtlasRegion().offsetX, Assets.storeBuySprite.getAtlasRegion().offsetY, Assets.storeBuySprite.getRegionWidth(), Assets.storeBuySprite.getRegionHeight());
        infoButtonBounds = new Rectangle(Assets.storeUpgradeSprite.getAtlasRegion().offsetX, Assets.storeUpgradeSprite.getAtlasRegion().offsetY, Assets.storeUpgradeSprite.getRegionWidth(), Assets.storeUpgradeSprite.getRegionHeight());

        // The screen always opens on the Background list, matching the first tab.
        items = Shop.Background.values();

        // Carousel and screen share the same items array and the same camera.
        selector = new CarouselController(items, listener, tweens, camera);

        overlay = new GameWorld(game);
    }

    public UpgradeScreen(GameBase game) {
        this(game, (byte) 0);
    }

    /**
     * Remembers the caller so back and goBack() return to it.
     */
    public UpgradeScreen(BaseScreen phoneStore) {
        this(phoneStore.game, (byte) 0);

        previousScreen = phoneStore;
    }

    /**
     * Per frame: advance tweens and the HUD, handle at most one touch, then draw. Input is handled
     * before drawing, so a purchase shows in the same frame.
     */
    @Override
    final public void render(float delta) {
        tweens.update(delta);
        overlay.hudController.update();


        // justTouched() is true for one frame per touch, so one tap buys or upgrades once.
        if (Gdx.input.justTouched()) {
            // Converts window pixels, which have y pointing down, into the 800x480 camera space
            // used by every bounds rectangle.
            camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            // setScreen does not return from render(). The item logic below still runs for this
            // touch against this screen's state.
            if (Collision.contains(backButtonBounds, touchPoint.x, touchPoint.y)) {
                if (previousScreen != null) {
                    game.setScreen(previousScreen);
                } else {
                    game.setScreen(new EnemyPool(game));
                }
            } else if (Collision.contains(menuButtonBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new GameScreen(game));
            } else if (Collision.contains(firstTabBounds, touchPoint.x, touchPoint.y)) {
                // The tab checks are an else-if chain, so one touch switches to at most one list.
                // The three numbers passed to setItems differ per list and go to the carousel with
                // it.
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

            // Item rules depend on the enum type of the centred item, not on which tab was
            // touched.
            if (items[selector.getIndex()] instanceof Shop.Background) {
                // Owned or unaffordable leads to the equip path, and equipping also needs
                // ownership. Not owned and affordable falls to the else branch and buys. Coins
                // therefore never go below zero on a buy.
                if (items[selector.getIndex()].isOwned() || items[selector.getIndex()].getPrice() > Settings.coins) {
                    if(!items[selector.getIndex()].isSelected() && items[selector.getIndex()].isOwned()) {
                        if (Collision.contains(buyButtonBounds, touchPoint.x, touchPoint.y)) {

                            // Equipping is exclusive. All four flags are cleared and saved before
                            // exactly one is set, so at most one background stays equipped.
                            Settings.background1Equipped = false;
                            Settings.save(Settings.BACKGROUND1_EQUIPPED_KEY, Settings.background1Equipped);
                            Settings.background2Equipped = false;
                            Settings.save(Settings.BACKGROUND2_EQUIPPED_KEY, Settings.background2Equipped);
                            Settings.background3Equipped = false;
                            Settings.save(Settings.BACKGROUND3_EQUIPPED_KEY, Settings.background3Equipped);
                            Settings.background4Equipped = false;
                            Settings.save(Settings.BACKGROUND4_EQUIPPED_KEY, Settings.background4Equipped);
                            // Assumes the list holds at least four entries, in the same order as
                            // the cases below. Index i must stay the same background in both
                            // places.
                            for (int i = 0; i < 4; i++) {
                                if (items[i].isOwned()) { items[i].setSelected(false); }
                            }
                            // The carousel index picks the flag. Reordering Shop.Background would
                            // equip a different background than the one shown.
                            switch (selector.getIndex()) {
                                case 0: {
                                    Settings.background1Equipped = true;
                                    Settings.save(Settings.BACKGROUND1_EQUIPPED_KEY, Settings.background1Equipped);
                                    break;
                                }
                                case 1: {
                                    Settings.background2Equipped = true;
                                    Settings.save(Settings.BACKGROUND2_EQUIPPED_KEY, Settings.background2Equipped);
                                    break;
                                }
                                case 2: {
                                    Settings.background3Equipped = true;
                                    Settings.save(Settings.BACKGROUND3_EQUIPPED_KEY, Settings.background3Equipped);
                                    break;
                                }
                                case 3: {
                                    Settings.background4Equipped = true;
                                    Settings.save(Settings.BACKGROUND4_EQUIPPED_KEY, Settings.background4Equipped);
                                    break;
                                }
                                default:
                                    break;
                            }
                            // The in-memory selection is set after the saved flag, so the drawn
                            // "selected" marker matches what was persisted.
                            items[selector.getIndex()].setSelected(true);
                        }
                    }
                }
                else {
                    // The buy and equip actions share buyButtonBounds. Render draws either the buy
                    // or the equip sprite in that spot, depending on ownership.
                    if (Collision.contains(buyButtonBounds, touchPoint.x, touchPoint.y)) {
                        switch (selector.getIndex()) {
                            case 0: {
                                Settings.background1Bought = true;
                                Settings.save(Settings.BACKGROUND1_BOUGHT_KEY, Settings.background1Bought);
                                // The price was checked against coins above, so the result is zero
                                // or more. For example, 500 coins minus a price of 300 leaves 200.
                                Settings.coins = Settings.coins - items[selector.getIndex()].getPrice();
                                Settings.save(Settings.COINS_KEY, Settings.coins);

                                break;
                            }
                            case 1: {
                                Settings.background2Bought = true;
                                Settings.save(Settings.BACKGROUND2_BOUGHT_KEY, Settings.background2Bought);
                                Settings.coins = Settings.coins - items[selector.getIndex()].getPrice();
                                Settings.save(Settings.COINS_KEY, Settings.coins);
                                break;
                            }
                            case 2: {
                                Settings.background3Bought = true;
                                Settings.save(Settings.BACKGROUND3_BOUGHT_KEY, Settings.background3Bought);
                                Settings.coins = Settings.coins - items[selector.getIndex()].getPrice();
                                Settings.save(Settings.COINS_KEY, Settings.coins);
                                break;
                            }
                            case 3: {
                                Settings.background4Bought = true;
                                Settings.save(Settings.BACKGROUND4_BOUGHT_KEY, Settings.background4Bought);
                                Settings.coins = Settings.coins - items[selector.getIndex()].getPrice();
                                Settings.save(Settings.COINS_KEY, Settings.coins);
                                break;
                            }
                            default: break;

                        }

                        // Called after the flags and coins are saved, so the item's owned state is
                        // updated last.
                        items[selector.getIndex()].purchase();
                    }
                }
            }
            else if (items[selector.getIndex()] instanceof Shop.Bike) {
                // Same owned or affordable split as backgrounds: the equip path or the buy path.
                if (items[selector.getIndex()].isOwned() || items[selector.getIndex()].getPrice() > Settings.coins) {
                    if(!items[selector.getIndex()].isSelected() && items[selector.getIndex()].isOwned()) {
                        if (Collision.contains(buyButtonBounds, touchPoint.x, touchPoint.y)) {

                            // Five flags are cleared in a different order from the switch below.
                            // Only the end state matters: every flag false except the chosen one.
                            Settings.bike3Equipped = false;
                            Settings.save(Settings.BIKE3_EQUIPPED_KEY, Settings.bike3Equipped);
                            Settings.bike1Equipped = false;
                            Settings.save(Settings.BIKE1_EQUIPPED_KEY, Settings.bike1Equipped);
                            Settings.bike4Equipped = false;
                            Settings.save(Settings.BIKE4_EQUIPPED_KEY, Settings.bike4Equipped);
                            Settings.bike2Equipped = false;
                            Settings.save(Settings.BIKE2_EQUIPPED_KEY, Settings.bike2Equipped);
                            Settings.bike0Equipped = false;
                            Settings.save(Settings.BIKE0_EQUIPPED_KEY, Settings.bike0Equipped);
                            // Assumes five bikes, ordered to match cases 0 to 4 below.
                            for (int i = 0; i < 5; i++) {
                                if (items[i].isOwned()) { items[i].setSelected(false); }
                            }
                            switch (selector.getIndex()) {
                                case 0: {
                                    Settings.bike0Equipped = true;
                                    Settings.save(Settings.BIKE0_EQUIPPED_KEY, Settings.bike0Equipped);
                                    break;
                                }
                                case 1: {
                                    Settings.bike1Equipped = true;
                                    Settings.save(Settings.BIKE1_EQUIPPED_KEY, Settings.bike1Equipped);
                                    break;
                                }
                                case 2: {
                                    Settings.bike2Equipped = true;
                                    Settings.save(Settings.BIKE2_EQUIPPED_KEY, Settings.bike2Equipped);
                                    break;
                                }
                                case 3: {
                                    Settings.bike3Equipped = true;
                                    Settings.save(Settings.BIKE3_EQUIPPED_KEY, Settings.bike3Equipped);
                                    break;
                                }
                                case 4: {
                                    Settings.bike4Equipped = true;
                                    Settings.save(Settings.BIKE4_EQUIPPED_KEY, Settings.bike4Equipped);
                                    break;
                                }
                                default:
                                    break;
                            }
                            items[selector.getIndex()].setSelected(true);
                        }
                    }
                }
                else {
                    if (Collision.contains(buyButtonBounds, touchPoint.x, touchPoint.y)) {
                        // Index 0 has no case, so no flag, count or coins change for it here.
                        // purchase() below is still called.
                        switch (selector.getIndex()) {

                            case 1: {
                                Settings.bike1Bought = true;
                                Settings.bikeCount++;
                                Settings.save(Settings.BIKE_COUNT_KEY, Settings.bikeCount);
                                // A purchase also makes the new bike the selectedBike. The
                                // bikeNEquipped flags are left unchanged by a purchase.
                                Settings.selectedBike = 1;
                                Settings.save(Settings.SELECTED_BIKE_KEY, Settings.selectedBike);
                                Settings.save(Settings.BIKE1_BOUGHT_KEY, Settings.bike1Bought);
                                Settings.coins = Settings.coins - items[selector.getIndex()].getPrice();
                                Settings.save(Settings.COINS_KEY, Settings.coins);

                                break;
                            }
                            case 2: {
                                Settings.bike2Bought = true;
                                Settings.bikeCount++;
                                Settings.save(Settings.BIKE_COUNT_KEY, Settings.bikeCount);
                                Settings.selectedBike = 2;
                                Settings.save(Settings.SELECTED_BIKE_KEY, Settings.selectedBike);
                                Settings.save(Settings.BIKE2_BOUGHT_KEY, Settings.bike2Bought);
                                Settings.coins = Settings.coins - items[selector.getIndex()].getPrice();
                                Settings.save(Settings.COINS_KEY, Settings.coins);
                                break;
                            }
                            case 3: {
                                Settings.bike3Bought = true;
                                Settings.selectedBike = 3;
                                Settings.bikeCount++;
                                Settings.save(Settings.BIKE_COUNT_KEY, Settings.bikeCount);
                                Settings.save(Settings.SELECTED_BIKE_KEY, Settings.selectedBike);
                                Settings.save(Settings.BIKE3_BOUGHT_KEY, Settings.bike3Bought);
                                Settings.coins = Settings.coins - items[selector.getIndex()].getPrice();
                                Settings.save(Settings.COINS_KEY, Settings.coins);
                                break;
                            }
                            case 4: {
                                Settings.bike4Bought = true;
                                Settings.bikeCount++;
                                Settings.save(Settings.BIKE_COUNT_KEY, Settings.bikeCount);
                                Settings.selectedBike = 4;
                                Settings.save(Settings.SELECTED_BIKE_KEY, Settings.selectedBike);
                                Settings.save(Settings.BIKE4_BOUGHT_KEY, Settings.bike4Bought);
                                Settings.coins = Settings.coins - items[selector.getIndex()].getPrice();
                                Settings.save(Settings.COINS_KEY, Settings.coins);
                                break;
                            }
                            default: break;

                        }
                        // Checked after the increment. The maxed hint takes priority, and a count
                        // of exactly 1 shows the first-bike hint instead.
                        if (Settings.bikeCount >= 4) {
                            overlay.hudController.hints.showBikeMaxed();
                        } else if (Settings.bikeCount == 1) {
                            overlay.hudController.hints.showBikeFirst();
                        }

                        // The owned state changes after the hint is chosen and the settings are
                        // saved.
                        items[selector.getIndex()].purchase();
                    }
                }
            }
            else if (items[selector.getIndex()] instanceof Shop.Weapon) {

                // Here the buy-button check is folded into the condition, so a miss falls through
                // to the upgrade check on infoButtonBounds.
                if (items[selector.getIndex()].isOwned() || items[selector.getIndex()].getPrice() > Settings.coins) {
                    if (!items[selector.getIndex()].isSelected() && items[selector.getIndex()].isOwned()
                            && Collision.contains(buyButtonBounds, touchPoint.x, touchPoint.y)) {

                        Settings.laserEquipped = false;
                        Settings.save(Settings.LASER_EQUIPPED_KEY, Settings.laserEquipped);
                        Settings.droidGunEquipped = false;
                        Settings.save(Settings.DROID_GUN_EQUIPPED_KEY, Settings.droidGunEquipped);
                        Settings.energyGunEquipped = false;
                        Settings.save(Settings.ENERGY_GUN_EQUIPPED_KEY, Settings.energyGunEquipped);
                        Settings.paintGunEquipped = false;
                        Settings.save(Settings.PAINT_GUN_EQUIPPED_KEY, Settings.paintGunEquipped);

                        for (int i = 0; i < 4; i++) {
                            if (items[i].isOwned()) {
                                items[i].setSelected(false);
                            }
                        }

                        // Index 2 is the paint gun and 3 the energy gun. The buy and upgrade
                        // switches below use the same mapping.
                        switch (selector.getIndex()) {
                            case 0: {
                                Settings.laserEquipped = true;
                                Settings.save(Settings.LASER_EQUIPPED_KEY, Settings.laserEquipped);
                                break;
                            }
                            case 1: {
                                Settings.droidGunEquipped = true;
                                Settings.save(Settings.DROID_GUN_EQUIPPED_KEY, Settings.droidGunEquipped);
                                break;
                            }
                            case 2: {
                                Settings.paintGunEquipped = true;
                                Settings.save(Settings.PAINT_GUN_EQUIPPED_KEY, Settings.paintGunEquipped);
                                break;
                            }
                            case 3: {
                                Settings.energyGunEquipped = true;
                                Settings.save(Settings.ENERGY_GUN_EQUIPPED_KEY, Settings.energyGunEquipped);
                                break;
                            }
                            default:
                                break;
                        }
                        items[selector.getIndex()].setSelected(true);

                    } else if (items[selector.getIndex()].isOwned() && Collision.contains(infoButtonBounds, touchPoint.x, touchPoint.y)) {

                        // Only reached for an owned item, so the cast matches the instanceof check
                        // above.
                        Shop.Weapon weapon = (Shop.Weapon) items[selector.getIndex()];

                        // Upgrades are allowed only from level 1 or 2, so the highest level
                        // reachable is 3. Level 0 cannot be upgraded here; buying is the only way
                        // out of it.
                        if (weapon.getLevel() > 0 && weapon.getLevel() < 3 && weapon.getUpgradeCost() <= Settings.coins) {
                            switch (selector.getIndex()) {
                                case 0: {
                                    // Coins are taken before weapon.setAmmo, so the charge uses
                                    // the cost read for the level checked above.
                                    Settings.coins = Settings.coins - weapon.getUpgradeCost();

                                    // Each upgrade adds one ammo. The same value goes to the
                                    // in-game gun, to Settings and to the shop item, keeping all
                                    // three in step.
                                    Settings.laserAmmo += 1;
                                    EnemyManager.Gun.hasLeser.setAmmo(Settings.laserAmmo);
                                    EnemyManager.Gun.hasLeser.activate();
                                    Settings.save(Settings.LASER_AMMO_KEY, Settings.laserAmmo);

                                    weapon.setAmmo(Settings.laserAmmo);

                                    Settings.save(Settings.COINS_KEY, Settings.coins);

                                    break;
                                }
                                case 1: {
                                    Settings.coins = Settings.coins - weapon.getUpgradeCost();

                                    Settings.droidGunAmmo++;
                                    EnemyManager.Gun.hasDroidGun.setAmmo(Settings.droidGunAmmo);
                                    EnemyManager.Gun.hasDroidGun.activate();
                                    Settings.save(Settings.DROID_GUN_AMMO_KEY, Settings.droidGunAmmo);

                                    weapon.setAmmo(Settings.droidGunAmmo);

                                    Settings.save(Settings.COINS_KEY, Settings.coins);

                                    break;
                                }
                                case 2: {
                                    Settings.coins = Settings.coins - weapon.getUpgradeCost();

                                    Settings.paintGunAmmo++;
                                    EnemyManager.Gun.hasPaintGun.setAmmo(Settings.paintGunAmmo);
                                    EnemyManager.Gun.hasPaintGun.activate();
                                    Settings.save(Settings.PAINT_GUN_AMMO_KEY, Settings.paintGunAmmo);

                                    weapon.setAmmo(Settings.paintGunAmmo);

                                    Settings.save(Settings.COINS_KEY, Settings.coins);

                                    break;
                                }
                                case 3: {
                                    Settings.coins = Settings.coins - weapon.getUpgradeCost();

                                    Settings.energyGunAmmo += 1;
                                    EnemyManager.Gun.hasEnergyGun.setAmmo(Settings.energyGunAmmo);
                                    EnemyManager.Gun.hasEnergyGun.activate();
                                    Settings.save(Settings.ENERGY_GUN_AMMO_KEY, Settings.energyGunAmmo);

                                    weapon.setAmmo(Settings.energyGunAmmo);

                                    Settings.save(Settings.COINS_KEY, Settings.coins);
                                    break;

                                }
                                default:
                                    break;

                            }
                        }
                    }
                } else {
                    // Reached only when the weapon is not owned and the price is affordable.
                    if (Collision.contains(buyButtonBounds, touchPoint.x, touchPoint.y)) {

                        Shop.Weapon weapon = (Shop.Weapon) items[selector.getIndex()];

                        switch (selector.getIndex()) {
                            case 0: {
                                Settings.laserBought = true;
                                Settings.weaponCount++;
                                Settings.save(Settings.WEAPON_COUNT_KEY, Settings.weaponCount);
                                Settings.save(Settings.LASER_BOUGHT_KEY, Settings.laserBought);
                                Settings.coins = Settings.coins - items[selector.getIndex()].getPrice();
                                Settings.save(Settings.COINS_KEY, Settings.coins);

                                // A purchase also grants one ammo and activates the gun, just like
                                // an upgrade.
                                Settings.laserAmmo += 1;
                                EnemyManager.Gun.hasLeser.setAmmo(Settings.laserAmmo);
                                EnemyManager.Gun.hasLeser.activate();
                                Settings.save(Settings.LASER_AMMO_KEY, Settings.laserAmmo);

                                weapon.setAmmo(Settings.laserAmmo);

                                break;
                            }
                            case 1: {
                                Settings.droidGunBought = true;
                                Settings.weaponCount++;
                                Settings.save(Settings.WEAPON_COUNT_KEY, Settings.weaponCount);
                                Settings.save(Settings.DROID_GUN_BOUGHT_KEY, Settings.droidGunBought);
                                Settings.coins = Settings.coins - items[selector.getIndex()].getPrice();
                                Settings.save(Settings.COINS_KEY, Settings.coins);

                                Settings.droidGunAmmo++;
                                EnemyManager.Gun.hasDroidGun.setAmmo(Settings.droidGunAmmo);
                                EnemyManager.Gun.hasDroidGun.activate();
                                Settings.save(Settings.DROID_GUN_AMMO_KEY, Settings.droidGunAmmo);

                                weapon.setAmmo(Settings.droidGunAmmo);

                                break;
                            }
                            case 2: {
                                Settings.paintGunBought = true;
                                Settings.weaponCount++;
                                Settings.save(Settings.WEAPON_COUNT_KEY, Settings.weaponCount);
                                Settings.save(Settings.PAINT_GUN_BOUGHT_KEY, Settings.paintGunBought);
                                Settings.coins = Settings.coins - items[selector.getIndex()].getPrice();
                                Settings.save(Settings.COINS_KEY, Settings.coins);

                                Settings.paintGunAmmo++;
                                EnemyManager.Gun.hasPaintGun.setAmmo(Settings.paintGunAmmo);
                                EnemyManager.Gun.hasPaintGun.activate();
                                Settings.save(Settings.PAINT_GUN_AMMO_KEY, Settings.paintGunAmmo);


                                weapon.setAmmo(Settings.paintGunAmmo);
                                break;
                            }
                            case 3: {
                                Settings.energyGunBought = true;
                                Settings.weaponCount++;
                                Settings.save(Settings.WEAPON_COUNT_KEY, Settings.weaponCount);
                                Settings.save(Settings.ENERGY_GUN_BOUGHT_KEY, Settings.energyGunBought);
                                Settings.coins = Settings.coins - items[selector.getIndex()].getPrice();
                                Settings.save(Settings.COINS_KEY, Settings.coins);

                                Settings.energyGunAmmo++;
                                EnemyManager.Gun.hasEnergyGun.setAmmo(Settings.energyGunAmmo);
                                EnemyManager.Gun.hasEnergyGun.activate();
                                Settings.save(Settings.ENERGY_GUN_AMMO_KEY, Settings.energyGunAmmo);

                                weapon.setAmmo(Settings.energyGunAmmo);

                                break;
                            }
                            default:
                                break;
                        }
                        // Checked after the increment. With weaponCount at 2, the second-weapon
                        // hint shows only while ach9 is not done.
                        if (Settings.weaponCount >= 4) {
                            overlay.hudController.hints.showWeaponsMaxed();
                        } else if (Settings.weaponCount == 2 && !AchievementManager.WeaponAchievement.ach9.isDone()) {
                            overlay.hudController.hints.showWeaponSecond();
                        }

                        items[selector.getIndex()].purchase();
                    }
                }
            }
            else if (items[selector.getIndex()] instanceof Shop.PowerUp) {

                // Power-ups invert the weapon layout. Not owned and affordable buys; owned
                // upgrades. Both use buyButtonBounds.
                if (!items[selector.getIndex()].isOwned() && items[selector.getIndex()].getPrice() <= Settings.coins) {
                    if (Collision.contains(buyButtonBounds, touchPoint.x, touchPoint.y)) {

                        // Cast is safe because of the instanceof check above.
                        Shop.PowerUp powerUp = (Shop.PowerUp) items[selector.getIndex()];

                        switch (selector.getIndex()) {
                            case 0: {
                                Settings.cloudBought = true;
                                Settings.save(Settings.CLOUD_BOUGHT_KEY, Settings.cloudBought);
                                Settings.coins = Settings.coins - items[selector.getIndex()].getPrice();
                                Settings.save(Settings.COINS_KEY, Settings.coins);
                                // Buying raises the count by one, so a first purchase from 0 gives
                                // level 1.
                                Settings.cloudCount++;
                                // The level is set before computeDuration() so the duration is
                                // computed for the new level.
                                PowerUpPool.PowerUpType.cloudIcon.setLevel(Settings.cloudCount);
                                PowerUpPool.PowerUpType.cloudIcon.computeDuration();
                                Settings.save(Settings.CLOUD_COUNT_KEY, Settings.cloudCount);

                                powerUp.setLevel(Settings.cloudCount);

                                break;
                            }
                            case 1: {
                                Settings.punchBought = true;
                                Settings.save(Settings.PUNCH_BOUGHT_KEY, Settings.punchBought);
                                Settings.coins = Settings.coins - items[selector.getIndex()].getPrice();
                                Settings.save(Settings.COINS_KEY, Settings.coins);
                                Settings.punchCount++;
                                PowerUpPool.PowerUpType.punchIcon.setLevel(Settings.punchCount);
                                PowerUpPool.PowerUpType.punchIcon.computeDuration();
                                Settings.save(Settings.PUNCH_COUNT_KEY, Settings.punchCount);

                                powerUp.setLevel(Settings.punchCount);

                                break;
                            }
                            case 2: {
                                Settings.radioWaveBought = true;
                                Settings.save(Settings.RADIO_WAVE_BOUGHT_KEY, Settings.radioWaveBought);
                                Settings.coins = Settings.coins - items[selector.getIndex()].getPrice();
                                Settings.save(Settings.COINS_KEY, Settings.coins);
                                Settings.radioWaveCount++;
                                PowerUpPool.PowerUpType.radioWaveIcon.setLevel(Settings.radioWaveCount);
                                PowerUpPool.PowerUpType.radioWaveIcon.computeDuration();
                                Settings.save(Settings.RADIO_WAVE_COUNT_KEY, Settings.radioWaveCount);

                                powerUp.setLevel(Settings.radioWaveCount);

                                break;
                            }
                            case 3: {
                                Settings.bubbleBought = true;
                                Settings.save(Settings.BUBBLE_BOUGHT_KEY, Settings.bubbleBought);
                                Settings.coins = Settings.coins - items[selector.getIndex()].getPrice();
                                Settings.save(Settings.COINS_KEY, Settings.coins);
                                Settings.bubbleCount++;
                                PowerUpPool.PowerUpType.bubbleIcon.setLevel(Settings.bubbleCount);
                                PowerUpPool.PowerUpType.bubbleIcon.computeDuration();
                                Settings.save(Settings.BUBBLE_COUNT_KEY, Settings.bubbleCount);

                                powerUp.setLevel(Settings.bubbleCount);

                                break;
                            }
                            case 4: {
                                Settings.sawBought = true;
                                Settings.save(Settings.SAW_BOUGHT_KEY, Settings.sawBought);
                                Settings.coins = Settings.coins - items[selector.getIndex()].getPrice();
                                Settings.save(Settings.COINS_KEY, Settings.coins);
                                Settings.sawCount++;
                                PowerUpPool.PowerUpType.sawIcon.setLevel(Settings.sawCount);
                                PowerUpPool.PowerUpType.sawIcon.computeDuration();
                                Settings.save(Settings.SAW_COUNT_KEY, Settings.sawCount);

                                powerUp.setLevel(Settings.sawCount);

                                break;
                            }
                            default:
                                break;
                        }

                        items[selector.getIndex()].purchase();
                    }
                } else if (items[selector.getIndex()].isOwned() && Collision.contains(buyButtonBounds, touchPoint.x, touchPoint.y)) {

                    // Reached for an owned power-up whose buy button was touched. The cost and
                    // level checks follow.
                    Shop.PowerUp powerUp = (Shop.PowerUp) items[selector.getIndex()];

                    // Same range as weapons: upgrades only from level 1 or 2, up to 3, and only if
                    // the cost is affordable.
                    if (powerUp.getLevel() > 0 && powerUp.getLevel() < 3 && powerUp.getUpgradeCost() <= Settings.coins) {
                        switch (selector.getIndex()) {
                            case 0: {
                                // Coins are taken before setLevel, so the charge is the cost for
                                // the level checked above.
                                Settings.coins = Settings.coins - powerUp.getUpgradeCost();
                                Settings.cloudCount++;
                                PowerUpPool.PowerUpType.cloudIcon.setLevel(Settings.cloudCount);
                                PowerUpPool.PowerUpType.cloudIcon.computeDuration();
                                Settings.save(Settings.CLOUD_COUNT_KEY, Settings.cloudCount);

                                powerUp.setLevel(Settings.cloudCount);

                                Settings.save(Settings.COINS_KEY, Settings.coins);
                                break;
                            }
                            case 1: {
                                Settings.coins = Settings.coins - powerUp.getUpgradeCost();
                                Settings.punchCount++;
                                PowerUpPool.PowerUpType.punchIcon.setLevel(Settings.punchCount);
                                PowerUpPool.PowerUpType.punchIcon.computeDuration();
                                Settings.save(Settings.PUNCH_COUNT_KEY, Settings.punchCount);

                                powerUp.setLevel(Settings.punchCount);

                                Settings.save(Settings.COINS_KEY, Settings.coins);
                                break;
                            }
                            case 2: {
                                Settings.coins = Settings.coins - powerUp.getUpgradeCost();
                                Settings.radioWaveCount++;
                                PowerUpPool.PowerUpType.radioWaveIcon.setLevel(Settings.radioWaveCount);
                                PowerUpPool.PowerUpType.radioWaveIcon.computeDuration();
                                Settings.save(Settings.RADIO_WAVE_COUNT_KEY, Settings.radioWaveCount);

                                powerUp.setLevel(Settings.radioWaveCount);

                                Settings.save(Settings.COINS_KEY, Settings.coins);
                                break;
                            }
                            case 3: {
                                Settings.coins = Settings.coins - powerUp.getUpgradeCost();
                                Settings.bubbleCount++;
                                PowerUpPool.PowerUpType.bubbleIcon.setLevel(Settings.bubbleCount);
                                PowerUpPool.PowerUpType.bubbleIcon.computeDuration();
                                Settings.save(Settings.BUBBLE_COUNT_KEY, Settings.bubbleCount);

                                powerUp.setLevel(Settings.bubbleCount);

                                Settings.save(Settings.COINS_KEY, Settings.coins);
                                break;
                            }
                            case 4: {
                                Settings.coins = Settings.coins - powerUp.getUpgradeCost();
                                Settings.sawCount++;
                                PowerUpPool.PowerUpType.sawIcon.setLevel(Settings.sawCount);
                                PowerUpPool.PowerUpType.sawIcon.computeDuration();
                                Settings.save(Settings.SAW_COUNT_KEY, Settings.sawCount);

                                powerUp.setLevel(Settings.sawCount);

                                Settings.save(Settings.COINS_KEY, Settings.coins);
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }

                // every power-up at level 3 or more
                if (Settings.cloudCount >= 3 && Settings.punchCount >= 3 && Settings.radioWaveCount >= 3
                        && Settings.bubbleCount >= 3 && Settings.sawCount >= 3
                        && !AchievementManager.PowerUpAchievement.ach11.isDone()) {
                    // Runs on every touch on this tab, not only after an upgrade, so the hint
                    // repeats until ach11 is done.
                    overlay.hudController.hints.showPowerUpsMaxed();
                }
            }
        }



        // Draws after input handling, so this frame already shows the updated coins and ownership.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        batch.setProjectionMatrix(camera.combined);


        batch.enableBlending();
        batch.begin();
        shapeRenderer.begin(ShapeRenderer.ShapeType.Rectangle);



        Assets.menuBgSprite.draw(batch);
        // The colour is set every frame. Black at 0.8 alpha dims the menu background behind the
        // store.
        Assets.bgDarkSprite.setColor(0f, 0f, 0f, 0.8f);
        Assets.bgDarkSprite.draw(batch);
        Assets.storeBikesSprite.draw(batch);
        Assets.storePowersSprite.draw(batch);
        Assets.storeWeaponsSprite.draw(batch);
        Assets.storePowerSprite.draw(batch);
        Assets.settingsStoreBaseSprite.draw(batch);
        Assets.storeLogoSprite.draw(batch);
        selector.render(batch);

        // Enum constants are unique, so the identity checks mean "last index" and "first index".
        // On the last item the right arrow is dimmed to 0.2 alpha; on the first, the left arrow.
        // With a single item the last-item branch wins.
        if (items[items.length - 1] == items[selector.getIndex()]) {
            Assets.storeArrowFlippedSprite.setPosition((float) 210, (float) 220);
            Assets.storeArrowFlippedSprite.draw(batch);
            Assets.storeArrowSprite.setPosition((float) 666, (float) 220);
            Assets.storeArrowSprite.draw(batch, 0.2f);
        }
        else if (items[0] == items[selector.getIndex()]) {
            Assets.storeArrowFlippedSprite.setPosition((float) 210, (float) 220);
            Assets.storeArrowFlippedSprite.draw(batch, 0.2f);
            Assets.storeArrowSprite.setPosition((float) 666, (float) 220);
            Assets.storeArrowSprite.draw(batch);
        }
        else {
            Assets.storeArrowFlippedSprite.setPosition((float) 210, (float) 220);
            Assets.storeArrowFlippedSprite.draw(batch);
            Assets.storeArrowSprite.setPosition((float) 666, (float) 220);
            Assets.storeArrowSprite.draw(batch);
        }



        Assets.storeBackSprite.draw(batch);
        Assets.storeNextSprite.draw(batch);


        // For owned weapons, the upgrade price is shown in place of the purchase price drawn
        // further down.
        if (items[selector.getIndex()] instanceof Shop.Weapon) {

            Shop.Weapon weapon = (Shop.Weapon) items[selector.getIndex()];

            // A cost of 0 hides the price line.
            if (items[selector.getIndex()].isOwned() && weapon.getUpgradeCost() > 0) {
                Assets.achDesFont.drawMultiLine(batch, "Price:", (float) 245, (float) 170);
                // The coin icon sits after the width of "Price: ", trailing space included. If
                // that width is 60, the icon goes at x 295 and the number at 295 plus the icon
                // width.
                Assets.coinsCopy2Sprite.setPosition((float) 235 + Assets.achDesFont.getBounds("Price: ").width, (float) 135);
                Assets.coinsCopy2Sprite.draw(batch);
                Assets.achDesFont.drawMultiLine(batch, "" + weapon.getUpgradeCost(), (float) 235 + Assets.achDesFont.getBounds("Price: ").width + Assets.coinsCopy2Sprite.getWidth(), (float) 170);
            }

            // Matches the upgrade rule in input handling: the upgrade button is drawn only below
            // level 3.
            if (items[selector.getIndex()].isOwned() && weapon.getLevel() < 3) {
                Assets.storeUpgradeSprite.draw(batch);
            }
        }
        else if (items[selector.getIndex()] instanceof Shop.PowerUp) {

            Shop.PowerUp powerUp = (Shop.PowerUp) items[selector.getIndex()];

            if (items[selector.getIndex()].isOwned() && powerUp.getUpgradeCost() > 0) {
                Assets.achDesFont.drawMultiLine(batch, "Price:", (float) 245, (float) 170);
                Assets.coinsCopy2Sprite.setPosition((float) 235 + Assets.achDesFont.getBounds("Price: ").width, (float) 135);
                Assets.coinsCopy2Sprite.draw(batch);
                Assets.achDesFont.drawMultiLine(batch, "" + powerUp.getUpgradeCost(), (float) 235 + Assets.achDesFont.getBounds("Price: ").width + Assets.coinsCopy2Sprite.getWidth(), (float) 170);
            }
        }

        // Power-ups show the upgrade sprite in the buy spot both before purchase and while below
        // level 3. Other types switch from buy to equip once owned.
        if (!items[selector.getIndex()].isOwned()) {
            if (items[selector.getIndex()] instanceof Shop.PowerUp) {
                Assets.storeUpgradePowerupSprite.draw(batch);
            } else {
                Assets.storeBuySprite.draw(batch);
            }
        }
        else {
            if (items[selector.getIndex()] instanceof Shop.PowerUp) {
                Shop.PowerUp powerUp = (Shop.PowerUp) items[selector.getIndex()];
                if (powerUp.getLevel() < 3){
                    Assets.storeUpgradePowerupSprite.draw(batch);
                }
            } else {
                Assets.storeEquipSprite.draw(batch);
            }
        }
        // Driven by the item's selection, which is set only by the equip paths above.
        if (items[selector.getIndex()].isSelected()) {
            Assets.storeSelectedSprite.draw(batch);
        }



        Assets.storeTotalCoinsSprite.draw(batch);

        // Centres the coin count on x 585. A text width of 40 puts it at x 565.
        Assets.achDesFont.draw(batch, "" + Settings.coins, (float) 585 - Assets.achDesFont.getBounds("" + Settings.coins).width / 2, (float) 420);
        Assets.coinsCopySprite.setPosition((float) 620, (float) 385);
        Assets.coinsCopySprite.draw(batch);

        // Only one price line is drawn per frame: this one needs the item not owned, the upgrade
        // one above needs it owned.
        if (!items[selector.getIndex()].isOwned()) {
            Assets.achDesFont.drawMultiLine(batch, "Price:", (float) 245, (float) 170);
            Assets.coinsCopy2Sprite.setPosition((float) 235 + Assets.achDesFont.getBounds("Price: ").width, (float) 135);
            Assets.coinsCopy2Sprite.draw(batch);
            Assets.achDesFont.drawMultiLine(batch, "" + items[selector.getIndex()].getPrice(), (float) 235 + Assets.achDesFont.getBounds("Price: ").width + Assets.coinsCopy2Sprite.getWidth(), (float) 170);
        }

        // The hint box stays drawn until its sprite has moved above y 551, past the 480-high view.
        // The flag is then cleared and drawing stops.
        if (overlay.hudController.hints.hintVisible) {
            Assets.boxGreenGameplaySprite.draw(batch);
            Assets.idleTimer.draw(batch);
            Assets.walkTimer.draw(batch);
            Assets.checkBoxSprite.draw(batch);
            if (Assets.boxGreenGameplaySprite.getY() > 551) {
                overlay.hudController.hints.hintVisible = false;
            }

        }



        batch.end();
        shapeRenderer.end();

    }

    @Override
    final public void show() {
    }

    @Override
    final public void pause() {
    }

    @Override
    final public void goBack() {
        // Same routing as the back button in render().
        if (previousScreen != null) {
            game.setScreen(previousScreen);
        } else {
            game.setScreen(new EnemyPool(game));
        }
    }

    @Override
    final public void updateMusic() {
        // When music is disabled it is muted by setting the volume to 0 rather than stopped.
        if (Settings.musicEnabled) {
            MusicPlayer.playMusic(Assets.menuMusic, Settings.musicVolume);
        } else {
            Assets.menuMusic.setVolume(0f);
        }
    }

    @Override
    final public void stopMusic() {
        // Stops only if the music is playing.
        if (Assets.menuMusic.isPlaying()) {
            Assets.menuMusic.stop();
        }
    }


}
