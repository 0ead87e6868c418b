/*
 * Holds the game's persistent state as static fields, the stored string keys, and helpers that
 * read and write one libGDX Preferences store. The load helpers return the given default when a
 * key is absent. Nothing in this class fills the fields, so each stays at its Java default (false
 * or 0) until other code loads it. prefs is created in a static initializer, so the class must not
 * be touched before Gdx.app exists. Shop's enum constants copy several of these fields by value
 * when they initialize.
 */
package app.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public final class Settings {


    /**
     * defaultUnlocked feeds Shop.Bike.Default; the other five flags feed the Shop.PowerUp
     * constants.
     */
    public static boolean defaultUnlocked;
    public static boolean cloudUnlocked;
    public static boolean bubbleUnlocked;
    public static boolean radioWaveUnlocked;
    public static boolean punchUnlocked;
    public static boolean chainSawUnlocked;

    /**
     * Selection flags, paired one to one with the unlock flags above.
     */
    public static boolean defaultSelected;
    public static boolean cloudSelected;
    public static boolean bubbleSelected;
    public static boolean radioWaveSelected;
    public static boolean punchSelected;
    public static boolean chainSawSelected;

    /**
     * Background unlock flags, copied into Shop.Background BG1 to BG4.
     */
    public static boolean bg1Unlocked;
    public static boolean bg2Unlocked;
    public static boolean bg3Unlocked;
    public static boolean bg4Unlocked;

    public static boolean bg1Selected;
    public static boolean bg2Selected;
    public static boolean bg3Selected;
    public static boolean bg4Selected;

    /**
     * Every load and save below goes to this one named store; a different name would read none of
     * the values saved before.
     */
    static Preferences prefs = Gdx.app.getPreferences("ZoombieHighWayPref");
    /**
     * These are plain in-memory values; writing them to prefs is left to callers through the save
     * helpers.
     */
    public static int coins;
    public static int bestDistance;

    public static float musicLevel;

    /**
     * Each key is the exact text stored in prefs. If a key's text is edited, values saved under
     * the old text are no longer found, and loads return their defaults.
     */
    public static String bestDistanceKey = "bestDis";

    // Every load and save flushes the preferences.
    public static boolean loadBoolean(String Key, boolean by) {
        // Returns by when Key has never been stored.
        boolean boole = prefs.getBoolean(Key, by);
        prefs.flush();
        return boole;

    }

    /**
     * A value saved under a key replaces any earlier value of that key.
     */
    public static void saveBoolean(String Key, boolean highScoreF) {
        prefs.putBoolean(Key, highScoreF);
        prefs.flush();
    }

    public static void saveInt(String Key, int coinScore) {
        prefs.putInteger(Key, coinScore);
        prefs.flush();
    }

    /**
     * coinhscore is returned when Key is absent.
     */
    public static int loadInt(String Key, int coinhscore) {
        int intege = prefs.getInteger(Key, coinhscore);
        prefs.flush();
        return intege;
    }

    /**
     * off is returned when Key is absent.
     */
    public static float loadFloat(String Key, float off) {

        float flt = prefs.getFloat(Key, off);

        prefs.flush();

        return flt;
    }

    public static void saveFloat(String Key, float score) {
        prefs.putFloat(Key, score);

        prefs.flush();
    }

    public static String musicLevelKey = "musicLevel";
    public static String firstPlayKey = "IstPlay";
    public static String coinCollectsKey = "coinCollects";

    /**
     * First-play and sound or vibration toggles, filled by callers from the keys declared here.
     */
    public static boolean firstPlayDone;
    public static boolean vibrationEnabled;
    public static boolean musicEnabled;
    public static boolean sfxEnabled;


    public static String vibrationKey = "vibration";
    public static String musicKey = "music";
    public static String sfxKey = "Sfx";

    /**
     * The bike key strings have no matching flag fields in this class.
     */
    public static String bikeRedKey = "bikeRed";
    public static String bikeYellowKey = "bikeYellow";
    public static String bikeBlueKey = "bikeBlue";
    public static String bikeBlackKey = "bikeBlack";

    public static String bikeRedSelectedKey = "bikeRedSelected";
    public static String bikeBlueSelectedKey = "bikeBlueSelected";
    public static String bikeYellowSelectedKey = "bikeYellowSelected";
    public static String bikeBlackSelectedKey = "bikeBlackSelected";



    /**
     * Character keys and flags. defaultNameKey and defaultSelectedKey pair with defaultUnlocked
     * and defaultSelected above, and the unlock and selected flags feed Shop.Bike.
     */
    public static String batmanKey = "batman";
    public static String ghostRiderNameKey = "ghostRiderName";
    public static boolean ghostRiderUnlocked;
    public static String pigNameKey = "pigname";
    public static boolean pigUnlocked;
    public static String girlNameKey = "girlName";
    public static boolean girlUnlocked;
    public static String defaultNameKey = "defaultName";
    public static boolean batmanUnlocked;
    public static String batmanSelectedKey = "batmanSelected";
    public static boolean batmanSelected;
    public static boolean ghostRiderSelected;
    public static String ghostRiderSelectedKey = "ghostRiderSelected";
    public static boolean pigSelected;
    public static String pigSelectedKey = "pigSelected";
    public static boolean girlSelected;
    public static String girlSelectedKey = "girlSelected";
    public static String defaultSelectedKey = "defaultSelected";

    /**
     * Weapon unlock keys and flags, copied into Shop.Weapon.
     */
    public static String leserKey = "leser";
    public static boolean leserUnlocked;
    public static String droidKey = "droid";
    public static boolean droidUnlocked;
    public static String paintKey = "paint";
    public static boolean paintUnlocked;
    public static String energyKey = "energy";
    public static boolean energyUnlocked;

    public static String leserSelectedKey = "leserSelected";
    public static boolean leserSelected;
    public static String droidSelectedKey = "droidSelected";
    public static boolean droidSelected;
    public static String paintSelectedKey = "paintSelected";
    public static boolean paintSelected;
    public static String energySelectedKey = "energySelected";
    public static boolean energySelected;

    /**
     * These levels seed Shop.Weapon's level. There getNextPrice prices levels 1 and 2 and returns
     * 0 for any other level.
     */
    public static String leserUpgradeKey = "leserUpgrade";
    public static int leserLevel;
    public static String droidUpgradeKey = "droidUpgrade";
    public static int droidLevel;
    public static String paintUpgradeKey = "paintUpgarde";
    public static int paintLevel;
    public static String energyUpgradeKey = "energyUpgrade";
    public static int energyLevel;

    /**
     * Power-up unlock and selection keys; their flags are declared at the top of the class.
     */
    public static String cloudKey = "cloid";
    public static String punchKey = "punch";
    public static String bubbleKey = "bubble";
    public static String radioWaveKey = "radioWave";
    public static String chainSawKey = "chainSaw";
    public static String cloudSelectedKey = "cloudSelected";
    public static String punchSelectedKey = "punchSelected";
    public static String bubbleSelectedKey = "bubbleSelected";
    public static String radioWaveSelectedKey = "radioWaveSelected";
    public static String chainSawSelectedKey = "chainSawSelected";

    /**
     * Power-up upgrade keys and levels, copied into Shop.PowerUp.
     */
    public static String cloudUpgradeKey = "cloudUpgrade";
    public static String punchUpgradeKey = "punchUpgrade";
    public static String bubbleUpgradeKey = "bubbleUpgarde";
    public static String radioWaveUpgradeKey = "radioWaveUpgrade";
    public static String chainSawUpgradeKey = "chainSawUpgrade";
    public static int cloudLevel;
    public static int punchLevel;
    public static int bubbleLevel;
    public static int radioWaveLevel;
    public static int chainSawLevel;

    /**
     * Login state key and flag.
     */
    public static String facebookLoginKey = "facebooklogin";
    public static boolean facebookLoggedIn;

    /**
     * Counter keys and counts; each count is an int except gamePlayCount.
     */
    public static String enemyAvoidedKey = "enemyAvoided";
    public static int enemyAvoidedCount;
    public static String dieRecordKey = "dieRecord";
    public static int dieRecordCount;

    public static String hitMaintainKey = "hit maintain";
    public static int hitMaintainCount;
    public static String gunBuyKey = "gunBuy";
    public static int gunBuyCount;
    public static String avtarBuyKey = "avtarBuy";
    public static int avtarBuyCount;
    public static String avtarBuyNameCountKey = "avtarBuyNameCount";
    public static int avtarBuyNameCount;
    public static String enemyShootKey = "enemyShoot";
    public static int enemyShootCount;
    public static String gamePlayKey = "gamePlay";
    /**
     * gamePlayCount is a float, so only loadFloat and saveFloat match it without a cast.
     */
    public static float gamePlayCount;
    public static String enemyEmpKey = "enemyEmp";
    public static int enemyEmpCount;
    public static String enemyElectricGunKey = "enemyElectricGun";
    public static int enemyElectricGunCount;
    public static String enemyBubbleKey = "enemyBubble";
    public static int enemyBubbleCount;
    public static String powerUpUseKey = "powerUpUse";
    public static int powerUpUseCount;
    public static String enemyPaintGunKey = "enemyPaintGun";
    public static int enemyPaintGunCount;
    public static String punchObstacleHitKey = "punchObstacleHit";
    public static int punchObstacleHitCount;

    /**
     * Forty-two achievement keys, ach1 to ach42, each paired with a done flag.
     */
    public static String ach1Key = "ach1";
    public static boolean ach1Done;
    public static String ach2Key = "ach2";
    public static boolean ach2Done;
    public static String ach3Key = "ach3";
    public static boolean ach3Done;
    public static String ach4Key = "ach4";
    public static boolean ach4Done;
    public static String ach5Key = "ach5";
    public static boolean ach5Done;
    public static String ach6Key = "ach6";
    public static boolean ach6Done;
    public static String ach7Key = "ach7";
    public static boolean ach7Done;
    public static String ach8Key = "ach8";
    public static boolean ach8Done;
    public static String ach9Key = "ach9";
    public static boolean ach9Done;
    public static String ach10Key = "ach10";
    public static boolean ach10Done;
    public static String ach11Key = "ach11";
    public static boolean ach11Done;
    public static String ach12Key = "ach12";
    public static boolean ach12Done;
    public static String ach13Key = "ach13";
    public static boolean ach13Done;
    public static String ach14Key = "ach14";
    public static boolean ach14Done;
    public static String ach15Key = "ach15";
    public static boolean ach15Done;
    public static String ach16Key = "ach16";
    public static boolean ach16Done;
    public static String ach17Key = "ach17";
    public static boolean ach17Done;
    public static String ach18Key = "ach18";
    public static boolean ach18Done;
    public static String ach19Key = "ach19";
    public static boolean ach19Done;
    public static String ach20Key = "ach20";
    public static boolean ach20Done;
    public static String ach21Key = "ach21";
    public static boolean ach21Done;
    public static String ach22Key = "ach22";
    public static boolean ach22Done;
    public static String ach23Key = "ach23";
    public static boolean ach23Done;
    public static String ach24Key = "ach24";
    public static boolean ach24Done;
    public static String ach25Key = "ach25";
    public static boolean ach25Done;
    public static String ach26Key = "ach26";
    public static boolean ach26Done;
    public static String ach27Key = "ach27";
    public static boolean ach27Done;
    public static String ach28Key = "ach28";
    public static boolean ach28Done;
    public static String ach29Key = "ach29";
    public static boolean ach29Done;
    public static String ach30Key = "ach30";
    public static boolean ach30Done;
    public static String ach31Key = "ach31";
    public static boolean ach31Done;
    public static String ach32Key = "ach32";
    public static boolean ach32Done;
    public static String ach33Key = "ach33";
    public static boolean ach33Done;
    public static String ach34Key = "ach34";
    public static boolean ach34Done;
    public static String ach35Key = "ach35";
    public static boolean ach35Done;
    public static String ach36Key = "ach36";
    public static boolean ach36Done;
    public static String ach37Key = "ach37";
    public static boolean ach37Done;
    public static String ach38Key = "ach38";
    public static boolean ach38Done;
    public static String ach39Key = "ach39";
    public static boolean ach39Done;
    public static String ach40Key = "ach40";
    public static boolean ach40Done;
    public static String ach41Key = "ach41";
    public static boolean ach41Done;
    public static String ach42Key = "ach42";
    public static boolean ach42Done;

}
