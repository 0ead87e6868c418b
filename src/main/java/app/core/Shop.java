/*
 * Describes the store's items as four enums sharing the Purchasable interface: bikes, power-ups,
 * weapons and backgrounds. Each constant takes its sprite from Assets and its unlocked, selected
 * and level values from Settings when its enum first initializes. These are copied by value, so
 * those sources must be ready first, and later changes to them are not seen here. After that, each
 * constant keeps its own mutable state, which all code shares because each enum constant is a
 * single instance.
 */
package app.core;

import app.assets.Assets;
import com.badlogic.gdx.graphics.g2d.Sprite;

public final class Shop {
    /**
     * A common view over all four item kinds. getPrice is the unlock price; unlock and setSelected
     * change only the item's in-memory flags.
     */
    public interface Purchasable {
        int getPrice();
        void unlock();
        void setSelected(boolean b);
        Sprite getSprite();
        String getDescription();
        String getName();
        boolean isUnlocked();
        boolean isSelected();
    }

    public enum Bike implements Purchasable {

        /**
         * values() returns the constants in this order. Prices run from 0 for Default to 5000 for
         * Pig, and the shown name can differ from the constant, as Batman shows Batboy.
         */
        Default(Assets.storeCharacter1Sprite, "Killer", "Hipee!! Lets Ride the World of Death", 0, Settings.defaultUnlocked, Settings.defaultSelected),
        Girl(Assets.storeGirlSprite, "Tanya ", "I will Crush All Zombies", 1500, Settings.girlUnlocked, Settings.girlSelected),
        Pig(Assets.storePigSprite, "Pigoo", "Oinks-Oinks!!", 5000, Settings.pigUnlocked, Settings.pigSelected),
        Batman(Assets.storeBatmanSprite, "Batboy", "Let's Roll", 500, Settings.batmanUnlocked, Settings.batmanSelected),
        GhostRider(Assets.storeGhostSprite, "Heller", "Spread the Death", 2500, Settings.ghostRiderUnlocked, Settings.ghostRiderSelected);

        private Sprite sprite;
        private String description;
        private int price;
        private String name;
        boolean unlocked;
        boolean selected;

        /**
         * Copies the Settings flags passed in at enum initialization; the constant never reads
         * Settings again.
         */
        Bike(final Sprite sprite, final String name, final String description, final int price, final boolean unlocked, final boolean selected) {
            this.sprite = sprite;
            this.name = name;
            this.description = description;
            this.price = price;
            this.unlocked = unlocked;
            this.selected = selected;
        }

        public final int getPrice() {
            return price;
        }

        public final Sprite getSprite() {
            return sprite;
        }

        public final String getDescription() {
            return description;
        }

        public final String getName() {
            return name;
        }

        public final boolean isUnlocked() {
            return unlocked;
        }

        /**
         * Sets the in-memory flag only; nothing in this class writes to Settings or prefs.
         */
        public final void unlock() {
            unlocked = true;
        }

        public final boolean isSelected() {
            return selected;
        }

        /**
         * Only this constant's flag changes; clearing the other constants' selection is left to
         * the caller.
         */
        public final void setSelected(final boolean selected) {
            this.selected = selected;
        }
    }

    public enum PowerUp implements Purchasable {
        /**
         * The fourth argument is stored as value, not price: Cloud 20, Punch 35, the rest 40.
         * Every power-up's unlock price is the fixed 500 set in the constructor.
         */
        Cloud(Assets.storeLightningSprite, "Thunder", "increase duration by +2 sec.", 20, Settings.cloudUnlocked, Settings.cloudSelected, Settings.cloudLevel,"God Will Help Us."),
        Punch(Assets.storeGloveSprite, "Punch", "increase duration by +2 sec.", 35, Settings.punchUnlocked, Settings.punchSelected, Settings.punchLevel,
                "Clear The Road & Make Path."),
        RadioWave(Assets.storeRadioWavesSprite, "Emp. Wave", "increase duration by +2 sec.", 40, Settings.radioWaveUnlocked, Settings.radioWaveSelected, Settings.radioWaveLevel,
                "Zombie-Zombie!! Goes Away."),
        Bubble(Assets.storeBubbleSprite, "Bubble", "increase duration by +2 sec.", 40, Settings.bubbleUnlocked, Settings.bubbleSelected, Settings.bubbleLevel,
                "Lets Catch Them In Bubble."),
        ChainSaw(Assets.storeSawSprite, "RipSaw", "increase duration by +2 sec.", 40, Settings.chainSawUnlocked, Settings.chainSawSelected, Settings.chainSawLevel,"Slish-Slash.");

        private Sprite sprite;
        public int value;
        private String description;
        private int price;
        int level1Price;
        int level2Price;
        String quote;
        private String name;
        boolean unlocked;
        boolean selected;
        int level;

        /**
         * level1Price and level2Price are fixed at 750 and 1000 for every power-up.
         */
        PowerUp(final Sprite sprite, final String name, final String description, final int value, final boolean unlocked, final boolean selected, final int level,String quote) {
            this.sprite = sprite;
            this.name = name;
            this.value = value;
            this.description = description;
            this.price = 500;
            this.unlocked = unlocked;
            this.selected = selected;
            this.level = level;
            this.level1Price = 750;
            this.level2Price = 1000;
            this.quote=quote;
        }

       /**
        * Gives the price of the next upgrade from the current level. Level 1 gives 750 and level 2
        * gives 1000; any other level, including 0 and 3, gives 0.
        */
       public final int getNextPrice() {
            if(this.level==1)
                return this.level1Price;
            else if(this.level==2)
                return this.level2Price;
            return 0;
        }

        public final String getQuote() {
            return this.quote;
        }

        public final int getPrice() {
            return price;
        }

        public final Sprite getSprite() {
            return sprite;
        }

        public final String getDescription() {
            return description;
        }

        public final String getName() {
            return name;
        }

        public final boolean isUnlocked() {
            return unlocked;
        }

        public final void unlock() {
            unlocked = true;
        }

        public final boolean isSelected() {
            return selected;
        }

        public final void setSelected(final boolean selected) {
            this.selected = selected;
        }

        public final int getLevel() {
            return this.level;
        }

        public final void setLevel(final int level) {
            this.level = level;
        }
    }

    public enum Weapon implements Purchasable {
        /**
         * The last argument is level2Price: 500 for Leser, Droid and PaintBall, and 250 for
         * Energy. As with PowerUp, the fourth argument becomes value, and every unlock price is
         * 500.
         */
        Leser(Assets.storeLaserSprite, "Lesser", "increase ammo size by +5 round.", 20, Settings.leserUnlocked, Settings.leserSelected, Settings.leserLevel, 500),
        Droid(Assets.storeDroidGunSprite, "Droid", "increase ammo size by +5 round.", 35, Settings.droidUnlocked, Settings.droidSelected, Settings.droidLevel,500),
        PaintBall(Assets.storePaintballSprite, "Paint gun", "increase ammo size by +5 round.", 40, Settings.paintUnlocked, Settings.paintSelected, Settings.paintLevel,500),
        Energy(Assets.storeEnergyGunSprite, "Energy gun", "increase ammo size by +5 round.", 40, Settings.energyUnlocked, Settings.energySelected, Settings.energyLevel,250);

        private Sprite sprite;
        public int value;
        private String description;
        private int price;
        private String name;
        boolean unlocked;
        boolean selected;
        int level1Price;
        int level2Price;
        int level;

        Weapon(final Sprite sprite, final String name, final String description, final int value, final boolean unlocked, final boolean selected, final int level,int level2Price) {
            this.sprite = sprite;
            this.name = name;
            this.value = value;
            this.description = description;
            this.price = 500;
            this.unlocked = unlocked;
            this.selected = selected;
            this.level = level;
            this.level1Price=250;
            this.level2Price=level2Price;
        }

        /**
         * Level 1 gives 250 for every weapon and level 2 gives level2Price, for example 250 for
         * Energy. Any other level gives 0.
         */
        public final int getNextPrice() {
            if(this.level==1)
                return this.level1Price;
            else if(this.level==2)
                return this.level2Price;
            return 0;
        }

        public final int getPrice() {
            return price;
        }

        public final Sprite getSprite() {
            return sprite;
        }

        public final String getDescription() {
            return description;
        }

        public final String getName() {
            return name;
        }

        public final boolean isUnlocked() {
            return unlocked;
        }

        public final void unlock() {
            unlocked = true;
        }

        public final boolean isSelected() {
            return selected;
        }

        public final void setSelected(final boolean selected) {
            this.selected = selected;
        }

        public final int getLevel() {
            return this.level;
        }

        /**
         * Sets the level with no range check; a level outside 1 and 2 makes getNextPrice return 0.
         */
        public final void setLevel(final int level) {
            this.level = level;
        }
    }

    public enum Background implements Purchasable {
        /**
         * Backgrounds cost 1000 to 4000 in steps of 1000, in BG1 to BG4 order.
         */
        BG1(Assets.storeBikeSprite, "Dragon fire", "BEWARE! no man's land.", 1000, Settings.bg1Unlocked, Settings.bg1Selected),
        BG2(Assets.storeBike2Sprite, "Knight hawk", "Compete in this ruins.", 2000, Settings.bg2Unlocked, Settings.bg2Selected),
        BG3(Assets.storeBike3Sprite, "Kruiser", "Check out this green Valley.", 3000, Settings.bg3Unlocked, Settings.bg3Selected),
        BG4(Assets.storeBike4Sprite, "Monster gtx", "Ice will freeze you.", 4000, Settings.bg4Unlocked, Settings.bg4Selected);


        private Sprite sprite;
        private String description;
        private int price;
        private String name;
        boolean unlocked;
        boolean selected;

        Background(final Sprite sprite, final String name, final String description, final int price, final boolean unlocked, final boolean selected) {
            this.sprite = sprite;
            this.name = name;
            this.description = description;
            this.price = price;
            this.unlocked = unlocked;
            this.selected = selected;
        }

        public final int getPrice() {
            return price;
        }

        public final Sprite getSprite() {
            return sprite;
        }

        public final String getDescription() {
            return description;
        }

        public final String getName() {
            return name;
        }

        public final boolean isUnlocked() {
            return unlocked;
        }

        public final void unlock() {
            unlocked = true;
        }

        public final boolean isSelected() {
            return selected;
        }

        public final void setSelected(final boolean selected) {
            this.selected = selected;
        }
    }

}
