/*
 * Takes an AssetManager that has already finished loading and copies every texture atlas, bitmap
 * font, music track and sound effect it needs into public static fields, then cuts sprites and
 * Animation objects out of those atlases. Everything hangs on one call to load, which must run
 * after the manager has loaded each path used here, because AssetManager.get throws for any asset
 * that is not loaded, and before any other code reads the fields, which stay null until then. Load
 * works in a fixed order: atlases and fonts first, then audio, then single sprites, then frame
 * arrays and the animations built from them, so each findRegion call reads an atlas that is
 * already assigned. Gameplay sprites are converted from pixels to world units by dividing by PPM,
 * while menu, store, settings, pause and HUD sprites keep their region pixel size. The frame
 * arrays are allocated when the class initialises and load only fills their slots.
 */
package app.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasSprite;

import app.core.Animation;
import app.core.MessageSprite;

/**
 * * This class loads all the game's required file 
 * * Stores any variable to be accessed universially 
 *
 */
public final class Assets {

	// Pixels per world unit
	private static final float PPM = 40f;

	/**
	 * Every lookup below goes through AssetManager.get, which throws a GdxRuntimeException for an
	 * asset that is not loaded, and nothing here catches it. One missing file therefore stops load
	 * partway: fields assigned earlier in this method hold values, and later ones stay null or
	 * keep what a previous call left. Calling load again builds fresh sprites and animations and
	 * writes them into the same frame arrays.
	 */
	public static void load(AssetManager assetManager) {

		// The reference is stored first, so the public field points at the manager even if a later
		// lookup throws. The lookups below use the parameter directly, not the field.
		Assets.assetManager = assetManager;		
		
		// Atlas keys carry no file extension, so each must match the name its atlas was queued
		// under character for character, spaces included, as in the bike and bubble folder paths.
		bgAtlas = assetManager.get("data/AllBg/Bg", TextureAtlas.class);
		bobPunchAtlas = assetManager.get("data/BobPunch/bobPunch",
				TextureAtlas.class);
		platformAtlas = assetManager.get("data/Platform/Platform",
				TextureAtlas.class);
		bikeAtlas = assetManager
				.get("data/Bike game/sampleBike", TextureAtlas.class);
		radioWaveAtlas = assetManager.get("data/RadioWave/radioWave",
				TextureAtlas.class);
		gameplayAtlas = assetManager.get("data/Bubble Power/bubblePower",
				TextureAtlas.class);

		// Each atlas owns its textures. The sprites built below point into those textures and do
		// not copy them, so an atlas that is disposed or unloaded from the manager leaves every
		// sprite cut from it drawing a disposed texture.
		lightPowerAtlas = assetManager.get("data/lightpower/lightPower",
				TextureAtlas.class);
		zombieWalkAtlas = assetManager.get("data/zombie1/walk/simpleWalk",
				TextureAtlas.class);
		gunsAtlas = assetManager.get("data/Guns/Guns", TextureAtlas.class);
		ammoAtlas = assetManager.get("data/Ammo/Ammo", TextureAtlas.class);
		bg1ObstacleAtlas = assetManager.get("data/Bg1Obst/Bg1Obstacle",
				TextureAtlas.class);
		bg2ObstacleAtlas = assetManager.get("data/Bg2Obst/Bg2Obstacle",
				TextureAtlas.class);
		bg3ObstacleAtlas = assetManager.get("data/Bg3Obst/Bg3Obstacle",
				TextureAtlas.class);
		bg4ObstacleAtlas = assetManager.get("data/Bg4Obst/Bg4Obstacle",
				TextureAtlas.class);
		chopperAtlas = assetManager.get("data/chopper/chopper",
				TextureAtlas.class);
		puffAtlas = assetManager.get("data/puffEffect/puffAnim",
				TextureAtlas.class);
		blastPuffAtlas = assetManager.get("data/blastPuff/blastPuffAnim",
				TextureAtlas.class);
		gunBoxAtlas = assetManager.get("data/gunBox/GunBox",
				TextureAtlas.class);
		hurtAtlas = assetManager.get("data/HurtEffect/hurtPng",
				TextureAtlas.class);
		powerUpIconsAtlas = assetManager.get(
				"data/powerUPIcons/powerUpIcons", TextureAtlas.class);
		tyreAtlas = assetManager.get("data/Tyres/tyres", TextureAtlas.class);
		mainMenuAtlas = assetManager.get("data/Mainmenu/mainMenu",
				TextureAtlas.class);
		settingsAtlas = assetManager.get(
				"data/SettingScreen/settingScreen", TextureAtlas.class);
		pauseAtlas = assetManager.get("data/PauseScreen/pauseScreen",
				TextureAtlas.class);
		hudAtlas = assetManager.get("data/Hud/hud", TextureAtlas.class);
		coinAtlas = assetManager.get("data/Coins/coin", TextureAtlas.class);

		// The store, help, achievement and facebookAtlas atlases only supply unscaled screen
		// sprites further down. None of them is divided by PPM.
		storeAtlas = assetManager.get("data/StoreScreen/store",
				TextureAtlas.class);
		bikeBlastAtlas = assetManager.get("data/bikeBlast/bikeBlast",
				TextureAtlas.class);
		deathSoulAtlas = assetManager.get("data/deathSoul/deadSoul",
				TextureAtlas.class);

		helpAtlas = assetManager.get("data/helpScreen/helpScreen",
				TextureAtlas.class);
		achievementAtlas = assetManager.get("data/Achievement/achieve",
				TextureAtlas.class);
		facebookAtlas = assetManager.get("data/facebuk/facebook",
				TextureAtlas.class);
		// Font keys include the .fnt extension, unlike the atlas keys above. get returns the
		// manager's single loaded instance, so a color or scale change made through one of these
		// fields also shows wherever else that font object is drawn.
		coinStoreFont = assetManager
				.get("data/coinstore.fnt", BitmapFont.class);
		gameFont = assetManager.get("data/font file/gameScreen.fnt",
				BitmapFont.class);
		achFont = assetManager.get("data/font file/AchFont.fnt",
				BitmapFont.class);
		achTitleFont = assetManager.get("data/font file/AchTitle.fnt",
				BitmapFont.class);
		achDesFont = assetManager.get("data/font file/AchDes.fnt",
				BitmapFont.class);
		
		

		// Looping is set once here on each Music instance and stays set across later stop and play
		// calls on that instance, so the tracks repeat without being set again.
		menuMusic = assetManager.get("data/Sounds/menu.ogg", Music.class);
		menuMusic.setLooping(true);

		gameplayMusic = assetManager
				.get("data/Sounds/gameplay.ogg", Music.class);
		gameplayMusic.setLooping(true);

		gameplay1Music = assetManager.get("data/Sounds/gameplay1.ogg",
				Music.class);
		gameplay1Music.setLooping(true);

		gameplay2Music = assetManager.get("data/Sounds/gameplay2.ogg",
				Music.class);
		gameplay2Music.setLooping(true);

		gameplay3Music = assetManager.get("data/Sounds/gameplay3.ogg",
				Music.class);
		gameplay3Music.setLooping(true);

		// The key contains two consecutive spaces. It is matched literally against the queued
		// path, so both spaces must be there.
		bikeMovingMusic = assetManager.get(
				"data/Sounds/bike  moving.ogg", Music.class);
		bikeMovingMusic.setLooping(true);

		// Sound effects need no setup after lookup. Each Sound play call starts a new playback of
		// the whole effect instead of toggling one stream the way Music does.
		energyGunSound = assetManager.get("data/Sounds/energy gun.ogg",
				Sound.class);
		gunBoxPickupSound = assetManager.get(
				"data/Sounds/gun box pickup.ogg", Sound.class);
		heroHitSound = assetManager.get(
				"data/Sounds/hero being hit.ogg", Sound.class);
		jumpSound = assetManager.get("data/Sounds/jump.ogg", Sound.class);
		laserSound = assetManager.get("data/Sounds/laser sound.ogg",
				Sound.class);
		gameOverSound = assetManager.get("data/Sounds/gameover.ogg",
				Sound.class);
		helicopterSound = assetManager
				.get("data/Sounds/19 Helicopter Flying By (Vers. 2).ogg",
						Sound.class);
		monsterDeathSound = assetManager.get(
				"data/Sounds/monster death.ogg", Sound.class);

		monsterDeath1Sound = assetManager.get(
				"data/Sounds/monster death1.ogg", Sound.class);

		monsterDeath2Sound = assetManager.get(
				"data/Sounds/monster death2.ogg", Sound.class);

		monsterDeath3Sound = assetManager.get(
				"data/Sounds/monster death3.ogg", Sound.class);

		punchHitSound = assetManager.get(
				"data/Sounds/punchenenmyhit.ogg", Sound.class);

		bubbleSound = assetManager.get("data/Sounds/bubble.ogg",
				Sound.class);
		defaultGunSound = assetManager.get(
				"data/Sounds/defaultgun.ogg", Sound.class);

		empWaveSound = assetManager
				.get("data/Sounds/empwave.ogg", Sound.class);
		thunderSound = assetManager.get("data/Sounds/thunder1.ogg",
				Sound.class);

		powerTakenSound = assetManager.get(
				"data/Sounds/powerTaken.ogg", Sound.class);

		collectingSound = assetManager.get(
				"data/Sounds/collecting.ogg", Sound.class);
		// findRegion(name, index) picks the region with that name and that packed index, and
		// returns null when none matches, after which the AtlasSprite constructor fails. bgSprite1
		// and bgSprite2 are indices 2 and 1 of the same bg name. All background sprites keep their
		// region pixel size.
		bgSprite1 = new AtlasSprite(bgAtlas.findRegion("bg", 2));
		parallaxSprite1 = new AtlasSprite(bgAtlas.findRegion("parallax", 2));
		
		// This is a second, independent instance of region bg index 2, so its tint leaves
		// bgSprite1 untouched. setColor(0, 0, 0, 0.75f) multiplies every texel by black at 75
		// percent alpha, so it draws as a translucent black shape matching the image. The explicit
		// position is the origin corner.
		bgDarkSprite = new AtlasSprite(bgAtlas.findRegion("bg", 2));
		bgDarkSprite.setColor(0,0,0,0.75f);
		bgDarkSprite.setPosition(0, 0);
	
		// Only this background gets a fixed size, 880 by 500. That is neither its region pixel
		// size nor divided by PPM, so the white region is stretched to that box whatever its
		// packed dimensions are.
		bgWhiteSprite = new AtlasSprite(bgAtlas.findRegion("white2"));
		bgWhiteSprite.setSize(880, 500);		
		hurtSprite = new AtlasSprite(hurtAtlas.findRegion("hurt"));
		bgSprite2 = new AtlasSprite(bgAtlas.findRegion("bg", 1));
		parallax2Sprite = new AtlasSprite(bgAtlas.findRegion("parallax2", 1));
		bg3Sprite = new AtlasSprite(bgAtlas.findRegion("bg3"));
		parallax3Sprite = new AtlasSprite(bgAtlas.findRegion("parallax3", 1));
		bg4Sprite = new AtlasSprite(bgAtlas.findRegion("bg4"));
		bg4ParallaxSprite = new AtlasSprite(bgAtlas.findRegion("bg4parallax"));

		// Platform pieces are converted to world units. With PPM at 40, a region 120 by 40 pixels
		// becomes 3 by 1 world units, and a 20-pixel edge becomes 0.5. getWidth and getHeight
		// start at the region's pixel size, so dividing them keeps the aspect ratio.
		bridgeBeginSprite = new AtlasSprite(
				platformAtlas.findRegion("bridgebegin"));
		bridgeBeginSprite.setSize(bridgeBeginSprite.getWidth() / PPM,
				bridgeBeginSprite.getHeight() / PPM);

		// The region name is looked up exactly as written. Any entry in the atlas with a different
		// spelling would not match and would give a null region.
		bridgeMidSprite = new AtlasSprite(
				platformAtlas.findRegion("birdge-mid"));
		bridgeMidSprite.setSize(bridgeMidSprite.getWidth() / PPM,
				bridgeMidSprite.getHeight() / PPM);

		// This second bridgebegin instance is sized the same way and then mirrored horizontally.
		// flip(true, false) swaps the texture coordinates on x only, so size and position stay as
		// set and bridgeBeginSprite remains unmirrored. Sprite.flip toggles, so flipping this
		// instance again would undo the mirror.
		bridgeBeginFlippedSprite = new AtlasSprite(
				platformAtlas.findRegion("bridgebegin"));
		bridgeBeginFlippedSprite.setSize(bridgeBeginFlippedSprite.getWidth()
				/ PPM, bridgeBeginFlippedSprite.getHeight() / PPM);
		bridgeBeginFlippedSprite.flip(true, false);

		// The stone platform follows the same begin, mid and mirrored-begin pattern as the bridge,
		// each piece scaled by PPM.
		stonePlatformBeginSprite = new AtlasSprite(
				platformAtlas.findRegion("stoneplatformbegin"));
		stonePlatformBeginSprite.setSize(
				stonePlatformBeginSprite.getWidth() / PPM,
				stonePlatformBeginSprite.getHeight() / PPM);

		stonePlatformMidSprite = new AtlasSprite(
				platformAtlas.findRegion("stoneplatformmid"));
		stonePlatformMidSprite.setSize(stonePlatformMidSprite.getWidth() / PPM,
				stonePlatformMidSprite.getHeight() / PPM);

		// This is a separate instance of stoneplatformbegin, so mirroring it does not touch
		// stonePlatformBeginSprite.
		stonePlatformBeginFlippedSprite = new AtlasSprite(
				platformAtlas.findRegion("stoneplatformbegin"));
		stonePlatformBeginFlippedSprite.setSize(
				stonePlatformBeginFlippedSprite.getWidth() / PPM,
				stonePlatformBeginFlippedSprite.getHeight() / PPM);
		stonePlatformBeginFlippedSprite.flip(true, false);

		// bg3platform is used twice: here unmirrored and below as a mirrored copy, with
		// bg3platformmid between them. All three are PPM-scaled.
		bg3PlatformSprite = new AtlasSprite(
				platformAtlas.findRegion("bg3platform"));
		bg3PlatformSprite.setSize(bg3PlatformSprite.getWidth() / PPM,
				bg3PlatformSprite.getHeight() / PPM);

		bg3PlatformMidSprite = new AtlasSprite(
				platformAtlas.findRegion("bg3platformmid"));
		bg3PlatformMidSprite.setSize(bg3PlatformMidSprite.getWidth() / PPM,
				bg3PlatformMidSprite.getHeight() / PPM);

		// Mirroring comes after setSize. Flip changes only texture coordinates, so the order makes
		// no difference to the world size, which matches the unflipped instance.
		bg3PlatformFlippedSprite = new AtlasSprite(
				platformAtlas.findRegion("bg3platform"));
		bg3PlatformFlippedSprite
				.setSize(bg3PlatformFlippedSprite.getWidth() / PPM,
						bg3PlatformFlippedSprite.getHeight() / PPM);
		bg3PlatformFlippedSprite.flip(true, false);

		// This background's set uses bg4platformbegin for both the plain and the mirrored ends,
		// with bg4platform as the middle piece.
		bg4PlatformBeginSprite = new AtlasSprite(
				platformAtlas.findRegion("bg4platformbegin"));
		bg4PlatformBeginSprite.setSize(bg4PlatformBeginSprite.getWidth() / PPM,
				bg4PlatformBeginSprite.getHeight() / PPM);

		bg4PlatformSprite = new AtlasSprite(
				platformAtlas.findRegion("bg4platform"));
		bg4PlatformSprite.setSize(bg4PlatformSprite.getWidth() / PPM,
				bg4PlatformSprite.getHeight() / PPM);

		// This is a mirrored, separate instance of bg4platformbegin, sized in world units like its
		// unflipped twin.
		bg4PlatformBeginFlippedSprite = new AtlasSprite(
				platformAtlas.findRegion("bg4platformbegin"));
		bg4PlatformBeginFlippedSprite.setSize(
				bg4PlatformBeginFlippedSprite.getWidth() / PPM,
				bg4PlatformBeginFlippedSprite.getHeight() / PPM);
		bg4PlatformBeginFlippedSprite.flip(true, false);
		// Store screen sprites keep their region pixel size and are never divided by PPM. Screens
		// drawing them must therefore use a pixel-scale projection, not the world scale the
		// gameplay sprites use.
		storeLogoSprite = new AtlasSprite(storeAtlas.findRegion("storelogo"));
		storeBike4Sprite = new AtlasSprite(storeAtlas.findRegion("bike4"));
		storeBike2Sprite = new AtlasSprite(storeAtlas.findRegion("bike2"));
		storeBikeSprite = new AtlasSprite(storeAtlas.findRegion("bike"));
		storeBikesSprite = new AtlasSprite(storeAtlas.findRegion("bikes"));
		storeBike3Sprite = new AtlasSprite(storeAtlas.findRegion("bike3"));
		// The arrow region is instantiated twice. This copy is mirrored and storeArrowSprite below
		// is not, so one image serves both directions.
		storeArrowFlippedSprite = new AtlasSprite(storeAtlas.findRegion("arrow"));
		storeArrowFlippedSprite.flip(true, false);
		storeArrowSprite = new AtlasSprite(storeAtlas.findRegion("arrow"));
		storePowersSprite = new AtlasSprite(storeAtlas.findRegion("powers"));
		storeBackSprite = new AtlasSprite(storeAtlas.findRegion("back"));
		storeBuySprite = new AtlasSprite(storeAtlas.findRegion("buy"));
		storeCoinsSprite = new AtlasSprite(storeAtlas.findRegion("coins"));
		storeNextSprite = new AtlasSprite(storeAtlas.findRegion("next"));
		storeWeaponsSprite = new AtlasSprite(storeAtlas.findRegion("weapons"));
		storeSelectedSprite = new AtlasSprite(storeAtlas.findRegion("selected"));
		storeDollarSprite = new AtlasSprite(storeAtlas.findRegion("dollar"));
		storePowerSprite = new AtlasSprite(storeAtlas.findRegion("power"));
		storeTotalCoinsSprite = new AtlasSprite(storeAtlas.findRegion("totalcoins"));
		storeEquipSprite = new AtlasSprite(storeAtlas.findRegion("equip"));
		storeUpgradeSprite = new AtlasSprite(storeAtlas.findRegion("upgrade"));
		// The three Pos variants and the three plain variants below use the same regions
		// (upgraderight, upgrade1, upgrademid) but are separate instances. Only the Pos ones start
		// at (40, 0), so moving one set never moves the other.
		storeUpgradeRightPosSprite = new AtlasSprite(storeAtlas.findRegion("upgraderight"));
		storeUpgradeRightPosSprite.setPosition(40, 0);
		storeUpgradeLeftPosSprite = new AtlasSprite(storeAtlas.findRegion("upgrade1"));
		storeUpgradeLeftPosSprite.setPosition(40, 0);
		storeUpgradeMidPosSprite = new AtlasSprite(storeAtlas.findRegion("upgrademid"));
		storeUpgradeMidPosSprite.setPosition(40, 0);
		// The plain upgrade pieces start at the default position (0, 0). Their only difference
		// from the Pos instances above is that starting offset.
		storeUpgradeRightSprite = new AtlasSprite(storeAtlas.findRegion("upgraderight"));
		storeUpgradeLeftSprite = new AtlasSprite(storeAtlas.findRegion("upgrade1"));
		storeUpgradeMidSprite = new AtlasSprite(storeAtlas.findRegion("upgrademid"));
		storePaintballSprite = new AtlasSprite(storeAtlas.findRegion("paintball"));
		storeLaserSprite = new AtlasSprite(storeAtlas.findRegion("laser"));
		storeEnergyGunSprite = new AtlasSprite(storeAtlas.findRegion("energygun"));
		storeDroidGunSprite = new AtlasSprite(storeAtlas.findRegion("droidgun"));
		storeBatmanSprite = new AtlasSprite(storeAtlas.findRegion("batman"));
		storeGhostSprite = new AtlasSprite(storeAtlas.findRegion("ghost"));
		storeGirlSprite = new AtlasSprite(storeAtlas.findRegion("girl"));
		storeCharacter1Sprite = new AtlasSprite(storeAtlas.findRegion("character1"));
		storePigSprite = new AtlasSprite(storeAtlas.findRegion("pig"));
		storeBubbleSprite = new AtlasSprite(storeAtlas.findRegion("bubble"));
		storeSawSprite = new AtlasSprite(storeAtlas.findRegion("sawspcl"));
		storeRadioWavesSprite = new AtlasSprite(storeAtlas.findRegion("radiowaves"));
		storeGloveSprite = new AtlasSprite(storeAtlas.findRegion("glove"));
		storeLightningSprite = new AtlasSprite(storeAtlas.findRegion("lightning"));
		// The region name is mixed-case and looked up literally. findRegion matches names exactly.
		storeUpgradePowerupSprite = new AtlasSprite(storeAtlas.findRegion("upgradepowerupNewAfterBuy"));
		storeSpecBaseSprite = new AtlasSprite(storeAtlas.findRegion("specbase"));
		storeBikeSpecBoxSprite = new AtlasSprite(storeAtlas.findRegion("bikespecbox"));

		// Achievement screen sprites keep their region pixel size like the other screen sprites.
		// The atlas names are used exactly as spelled there.
		achTitleSprite = new AtlasSprite(
				achievementAtlas.findRegion("achievements-title"));
		checkBoxSprite = new AtlasSprite(
				achievementAtlas.findRegion("check-box"));
		crossBoxSprite = new AtlasSprite(
				achievementAtlas.findRegion("crossbox"));
		achBaseSprite = new AtlasSprite(
				achievementAtlas.findRegion("achievements-base"));
		achNotDoneBaseSprite = new AtlasSprite(
				achievementAtlas.findRegion("achievement-not-done-base"));

		// The progress base and fill are separate regions. Any partial-fill effect comes from how
		// the fill sprite is sized or drawn by its user, since here both start at full pixel size.
		progressBaseSprite = new AtlasSprite(
				achievementAtlas.findRegion("progress-base"));
		progressFillSprite = new AtlasSprite(
				achievementAtlas.findRegion("progress-fill"));

		achProgressSprite = new AtlasSprite(
				achievementAtlas.findRegion("achivement-progress"));
		achDoneSprite = new AtlasSprite(
				achievementAtlas.findRegion("achivement-done"));

		boxGreenGameplaySprite = new AtlasSprite(
				achievementAtlas.findRegion("box-green-gameplay"));
		boxGreenSprite = new AtlasSprite(
				achievementAtlas.findRegion("box-green"));
		boxOrangeSprite = new AtlasSprite(
				achievementAtlas.findRegion("box-orange"));

		// coinsCopySprite and coinsCopy2Sprite are two instances of the same coins-copy region.
		// Each can be positioned or tinted without affecting the other.
		coinsCopySprite = new AtlasSprite(
				achievementAtlas.findRegion("coins-copy"));
		coinsCopy2Sprite = new AtlasSprite(
				achievementAtlas.findRegion("coins-copy"));

		// Main menu sprites keep pixel size. The help button pair created at the end of this group
		// is reused as the two frames of buttonsAnim further down.
		menuBgSprite = new AtlasSprite(mainMenuAtlas.findRegion("menubg"));
		menuNewSprite = new AtlasSprite(mainMenuAtlas.findRegion("new"));
		menuSettingsSprite = new AtlasSprite(mainMenuAtlas.findRegion("settings"));
		menuStoreSprite = new AtlasSprite(mainMenuAtlas.findRegion("store"));
		menuAchievementsSprite = new AtlasSprite(mainMenuAtlas.findRegion("achievements"));
		menuSoundOffSprite = new AtlasSprite(mainMenuAtlas.findRegion("soundoff"));
		menuSoundSprite = new AtlasSprite(mainMenuAtlas.findRegion("sound"));
		// These two objects are later placed directly into buttonFrames. Any position, size or
		// color set on them is also what that animation's frames carry.
		helpButtonSprite = new AtlasSprite(mainMenuAtlas.findRegion("helpButton"));
		helpButtonRedSprite = new AtlasSprite(mainMenuAtlas.findRegion("helpButtonRed"));


		// Settings screen sprites keep pixel size. The on/off pair and the slider base/top pair
		// are separate regions, so each state or layer is drawn as its own sprite.
		settingsStoreBaseSprite = new AtlasSprite(
				settingsAtlas.findRegion("store-base"));
		settingsSettingsSprite = new AtlasSprite(
				settingsAtlas.findRegion("settings"));
		settingsMusicSprite = new AtlasSprite(
				settingsAtlas.findRegion("music"));
		settingsSfxSprite = new AtlasSprite(
				settingsAtlas.findRegion("sfx"));
		settingsVibrationSprite = new AtlasSprite(
				settingsAtlas.findRegion("vibration"));
		settingsVolumeSprite = new AtlasSprite(
				settingsAtlas.findRegion("volume"));
		settingsOnSprite = new AtlasSprite(
				settingsAtlas.findRegion("on"));
		settingsOffSprite = new AtlasSprite(
				settingsAtlas.findRegion("off"));
		settingsSliderBaseSprite = new AtlasSprite(
				settingsAtlas.findRegion("sliderbase"));
		settingsSliderTopSprite = new AtlasSprite(
				settingsAtlas.findRegion("slider-top"));
		settingsBackSprite = new AtlasSprite(
				settingsAtlas.findRegion("back"));

		// Help pages 1 to 4 map to regions help1 to help4 by name, with no index argument, so the
		// digits are part of each region name.
		helpPage1Sprite = new AtlasSprite(helpAtlas.findRegion("help1"));
		helpPage2Sprite = new AtlasSprite(helpAtlas.findRegion("help2"));
		helpPage3Sprite = new AtlasSprite(helpAtlas.findRegion("help3"));
		helpPage4Sprite = new AtlasSprite(helpAtlas.findRegion("help4"));
		// Pause screen sprites keep pixel size. The music and sound controls come in on/off region
		// pairs, each its own sprite instance.
		pausePauseSprite = new AtlasSprite(pauseAtlas.findRegion("pause"));
		pauseMenuSprite = new AtlasSprite(pauseAtlas.findRegion("menu"));
		pauseMusicOffSprite = new AtlasSprite(pauseAtlas.findRegion("musicoff"));
		pauseMusicSprite = new AtlasSprite(pauseAtlas.findRegion("music"));
		pauseRestartSprite = new AtlasSprite(pauseAtlas.findRegion("restart"));
		pauseResumeSprite = new AtlasSprite(pauseAtlas.findRegion("resume"));
		pauseGlowSprite = new AtlasSprite(pauseAtlas.findRegion("glow"));
		pauseSoundOffSprite = new AtlasSprite(pauseAtlas.findRegion("soundoff"));
		pauseSoundSprite = new AtlasSprite(pauseAtlas.findRegion("sound"));

		// Sprites from facebookAtlas keep pixel size. Region names such as seperator and kuchbhi1
		// are looked up exactly as written, and paired -on regions give a separate sprite for each
		// selected tab state.
		fbBragSprite = new AtlasSprite(facebookAtlas.findRegion("brag"));
		fbChallengeSprite = new AtlasSprite(facebookAtlas.findRegion("challenge"));
		fbFriendsSprite = new AtlasSprite(facebookAtlas.findRegion("friends"));
		fbFriendsOnSprite = new AtlasSprite(facebookAtlas.findRegion("friends-on"));
		fbGlobalSprite = new AtlasSprite(facebookAtlas.findRegion("global"));
		fbGlobalOnSprite = new AtlasSprite(facebookAtlas.findRegion("global-on"));
		fbInviteSprite = new AtlasSprite(facebookAtlas.findRegion("invite"));
		fbLoginSprite = new AtlasSprite(facebookAtlas.findRegion("login"));
		fbMenuSprite = new AtlasSprite(facebookAtlas.findRegion("menu"));
		fbNextSprite = new AtlasSprite(facebookAtlas.findRegion("next"));
		fbPersonalSprite = new AtlasSprite(facebookAtlas.findRegion("personal"));
		fbPersonalOnSprite = new AtlasSprite(facebookAtlas.findRegion("personal-on"));
		fbSeparatorSprite = new AtlasSprite(facebookAtlas.findRegion("seperator"));
		fbKuchBhi1Sprite = new AtlasSprite(facebookAtlas.findRegion("kuchbhi1"));
		fbKuchBhi2Sprite = new AtlasSprite(facebookAtlas.findRegion("kuchbhi2"));
		fbDefaultImageSprite = new AtlasSprite(facebookAtlas.findRegion("facebookdefaultimage"));
		fbLogoSprite = new AtlasSprite(facebookAtlas.findRegion("FB"));
		fbStoreChainSprite = new AtlasSprite(facebookAtlas.findRegion("storeChain"));
		fbAchievementChainSprite = new AtlasSprite(facebookAtlas.findRegion("achievementChain"));
		fbStoreButtonSprite = new AtlasSprite(facebookAtlas.findRegion("storeButton"));
		fbAchievementsButtonSprite = new AtlasSprite(facebookAtlas.findRegion("achievementsButton"));

		// HUD sprites come from hudAtlas at region pixel size. infinitySprite, further down, is
		// taken from the same atlas and is also left unscaled.
		hudPauseSprite = new AtlasSprite(hudAtlas.findRegion("pause"));
		hudBubbleSprite = new AtlasSprite(hudAtlas.findRegion("bubble"));
		hudBulletSprite = new AtlasSprite(hudAtlas.findRegion("bullet"));
		hudCoinsSprite = new AtlasSprite(hudAtlas.findRegion("coins"));
		hudCloudSprite = new AtlasSprite(hudAtlas.findRegion("cloud"));
		hudFireSprite = new AtlasSprite(hudAtlas.findRegion("fire"));
		hudHeartSprite = new AtlasSprite(hudAtlas.findRegion("heart"));
		hudJumpSprite = new AtlasSprite(hudAtlas.findRegion("jump"));
		hudMilestoneSprite = new AtlasSprite(hudAtlas.findRegion("milestone"));
		hudPowerBarBaseSprite = new AtlasSprite(hudAtlas.findRegion("powerbarbase"));
		hudGloveSprite = new AtlasSprite(hudAtlas.findRegion("glove"));
		hudSpclPowerBaseSprite = new AtlasSprite(hudAtlas.findRegion("spclpowerbase"));
		hudPowerBarFillSprite = new AtlasSprite(hudAtlas.findRegion("powerbarfill"));
		hudWaveSprite = new AtlasSprite(hudAtlas.findRegion("wave"));
		hudSawSprite = new AtlasSprite(hudAtlas.findRegion("saw"));
		
		// Obstacle and pickup sprites are converted to world units like the platforms. With PPM at
		// 40, an 80 by 60 pixel box becomes 2 by 1.5 world units.
		boxSprite = new AtlasSprite(bg1ObstacleAtlas.findRegion("box", 1));
		boxSprite.setSize(boxSprite.getWidth() / PPM,
				boxSprite.getHeight() / PPM);

		// The coin lookup uses index 0, while most indexed lookups here start at 1. The index must
		// match the number the region was packed with, or findRegion returns null.
		coinSprite = new AtlasSprite(coinAtlas.findRegion("coin", 0));
		coinSprite.setSize(coinSprite.getWidth() / PPM,
				coinSprite.getHeight() / PPM);

		// This grey tyre comes from tyreAtlas. greyTyreFrames, further down, reads a region of the
		// same name from bikeAtlas, so the two can differ in image and size.
		greyTyreSprite = new AtlasSprite(tyreAtlas.findRegion("greybiketyre", 1));
		greyTyreSprite.setSize(greyTyreSprite.getWidth() / PPM,
				greyTyreSprite.getHeight() / PPM);
		
		// tyre1Sprite and tyre2Sprite are indices 1 and 2 of tyre in tyreAtlas. tyreFrames, built
		// later, takes the same name and indices from bikeAtlas.
		tyre1Sprite =  new AtlasSprite(tyreAtlas.findRegion("tyre", 1));
		tyre1Sprite.setSize(tyre1Sprite.getWidth() / PPM,
				tyre1Sprite.getHeight() / PPM);
		
		tyre2Sprite =  new AtlasSprite(tyreAtlas.findRegion("tyre", 2));
		tyre2Sprite.setSize(tyre2Sprite.getWidth() / PPM,
				tyre2Sprite.getHeight() / PPM);
		
		// Power-up icons are world-scaled, so they are sized for the gameplay world, not the HUD.
		// hudBubbleSprite and the other HUD icons are the pixel-sized counterparts from a
		// different atlas.
		iconBaseSprite = new AtlasSprite(
				powerUpIconsAtlas.findRegion("iconbase"));
		iconBaseSprite.setSize(iconBaseSprite.getWidth() / PPM,
				iconBaseSprite.getHeight() / PPM);

		bubbleIconSprite = new AtlasSprite(
				powerUpIconsAtlas.findRegion("bubble"));
		bubbleIconSprite.setSize(bubbleIconSprite.getWidth() / PPM,
				bubbleIconSprite.getHeight() / PPM);

		gloveIconSprite = new AtlasSprite(
				powerUpIconsAtlas.findRegion("glove"));
		gloveIconSprite.setSize(gloveIconSprite.getWidth() / PPM,
				gloveIconSprite.getHeight() / PPM);

		radioWavesIconSprite = new AtlasSprite(
				powerUpIconsAtlas.findRegion("radiowaves"));
		radioWavesIconSprite.setSize(radioWavesIconSprite.getWidth() / PPM,
				radioWavesIconSprite.getHeight() / PPM);

		lightningIconSprite = new AtlasSprite(
				powerUpIconsAtlas.findRegion("lightning"));
		lightningIconSprite.setSize(lightningIconSprite.getWidth() / PPM,
				lightningIconSprite.getHeight() / PPM);

		sawIconSprite = new AtlasSprite(
				powerUpIconsAtlas.findRegion("sawspcl"));
		sawIconSprite.setSize(sawIconSprite.getWidth() / PPM,
				sawIconSprite.getHeight() / PPM);

		// Gun box sprites are PPM-scaled. droidGunSprite, energyGunSprite and laserGunSprite here
		// come from gunBoxAtlas, while the similarly named icon sprites below come from gunsAtlas.
		boxBaseSprite = new AtlasSprite(gunBoxAtlas.findRegion("box-base"));
		boxBaseSprite.setSize(boxBaseSprite.getWidth() / PPM,
				boxBaseSprite.getHeight() / PPM);

		droidGunSprite = new AtlasSprite(gunBoxAtlas.findRegion("droidgun"));
		droidGunSprite.setSize(droidGunSprite.getWidth() / PPM,
				droidGunSprite.getHeight() / PPM);

		energyGunSprite = new AtlasSprite(gunBoxAtlas.findRegion("energygun"));
		energyGunSprite.setSize(energyGunSprite.getWidth() / PPM,
				energyGunSprite.getHeight() / PPM);

		laserGunSprite = new AtlasSprite(gunBoxAtlas.findRegion("lasergun"));
		laserGunSprite.setSize(laserGunSprite.getWidth() / PPM,
				laserGunSprite.getHeight() / PPM);

		// The region key is matched exactly as spelled. The field name differs from it, so
		// searches for the region name must use the literal string.
		machineGunSprite = new AtlasSprite(gunBoxAtlas.findRegion("machiinegun"));
		machineGunSprite.setSize(machineGunSprite.getWidth() / PPM,
				machineGunSprite.getHeight() / PPM);

		paintballSprite = new AtlasSprite(gunBoxAtlas.findRegion("paintball"));
		paintballSprite.setSize(paintballSprite.getWidth() / PPM,
				paintballSprite.getHeight() / PPM);

		rifleSprite = new AtlasSprite(gunBoxAtlas.findRegion("rifle"));
		rifleSprite.setSize(rifleSprite.getWidth() / PPM,
				rifleSprite.getHeight() / PPM);
		
		// The first background's obstacles all use index 1 or plain names from bg1ObstacleAtlas,
		// each scaled by PPM.
		barrelSprite = new AtlasSprite(bg1ObstacleAtlas.findRegion(
				"barrel", 1));
		barrelSprite.setSize(barrelSprite.getWidth() / PPM,
				barrelSprite.getHeight() / PPM);

		// boxAltSprite repeats region box index 1, already used by boxSprite, as a separate
		// instance. Each can be placed independently in the same frame.
		boxAltSprite = new AtlasSprite(bg1ObstacleAtlas.findRegion("box", 1));
		boxAltSprite.setSize(boxAltSprite.getWidth() / PPM,
				boxAltSprite.getHeight() / PPM);

		// dish1Sprite and dish2Sprite are both region dish index 1, as two instances, so two
		// dishes can be drawn at different positions at once.
		dish1Sprite = new AtlasSprite(bg1ObstacleAtlas.findRegion("dish", 1));
		dish1Sprite.setSize(dish1Sprite.getWidth() / PPM,
				dish1Sprite.getHeight() / PPM);

		dish2Sprite = new AtlasSprite(bg1ObstacleAtlas.findRegion("dish", 1));
		dish2Sprite.setSize(dish2Sprite.getWidth() / PPM,
				dish2Sprite.getHeight() / PPM);

		blueRockSprite = new AtlasSprite(
				bg1ObstacleAtlas.findRegion("bluerock"));
		blueRockSprite.setSize(blueRockSprite.getWidth() / PPM,
				blueRockSprite.getHeight() / PPM);

		waterPitBridgeSprite = new AtlasSprite(
				bg1ObstacleAtlas.findRegion("waterpitbridge"));
		waterPitBridgeSprite.setSize(waterPitBridgeSprite.getWidth() / PPM,
				waterPitBridgeSprite.getHeight() / PPM);

		// The second background's obstacles come from bg2ObstacleAtlas. Water and lava use index 1
		// and the rest use plain names.
		waterSprite = new AtlasSprite(
				bg2ObstacleAtlas.findRegion("water", 1));
		waterSprite.setSize(waterSprite.getWidth() / PPM,
				waterSprite.getHeight() / PPM);

		spikesSprite = new AtlasSprite(
				bg2ObstacleAtlas.findRegion("spikes"));
		spikesSprite.setSize(spikesSprite.getWidth() / PPM,
				spikesSprite.getHeight() / PPM);

		skeletonSprite = new AtlasSprite(
				bg2ObstacleAtlas.findRegion("skeleton"));
		skeletonSprite.setSize(skeletonSprite.getWidth() / PPM,
				skeletonSprite.getHeight() / PPM);

		brownRockSprite = new AtlasSprite(
				bg2ObstacleAtlas.findRegion("brownrock"));
		brownRockSprite.setSize(brownRockSprite.getWidth() / PPM,
				brownRockSprite.getHeight() / PPM);

		lavaSprite = new AtlasSprite(bg2ObstacleAtlas.findRegion("lava", 1));
		lavaSprite.setSize(lavaSprite.getWidth() / PPM,
				lavaSprite.getHeight() / PPM);

		// The third background's obstacles come from bg3ObstacleAtlas. fenceSprite and
		// fenceAltSprite are two instances of the same fence region.
		barrelsSprite = new AtlasSprite(bg3ObstacleAtlas.findRegion("barrels"));
		barrelsSprite.setSize(barrelsSprite.getWidth() / PPM,
				barrelsSprite.getHeight() / PPM);

		boxesSprite = new AtlasSprite(bg3ObstacleAtlas.findRegion("boxes"));
		boxesSprite.setSize(boxesSprite.getWidth() / PPM,
				boxesSprite.getHeight() / PPM);

		fenceSprite = new AtlasSprite(bg3ObstacleAtlas.findRegion("fence"));
		fenceSprite.setSize(fenceSprite.getWidth() / PPM,
				fenceSprite.getHeight() / PPM);

		fenceAltSprite = new AtlasSprite(bg3ObstacleAtlas.findRegion("fence"));
		fenceAltSprite.setSize(fenceAltSprite.getWidth() / PPM,
				fenceAltSprite.getHeight() / PPM);

		cityRockSprite = new AtlasSprite(
				bg3ObstacleAtlas.findRegion("cityrock"));
		cityRockSprite.setSize(cityRockSprite.getWidth() / PPM,
				cityRockSprite.getHeight() / PPM);

		waterPitCitySprite = new AtlasSprite(
				bg3ObstacleAtlas.findRegion("waterpitcity"));
		waterPitCitySprite.setSize(waterPitCitySprite.getWidth() / PPM,
				waterPitCitySprite.getHeight() / PPM);

		// The fourth background's obstacles come from bg4ObstacleAtlas, all by plain name with no
		// index.
		fence2Sprite = new AtlasSprite(
				bg4ObstacleAtlas.findRegion("fence2"));
		fence2Sprite.setSize(fence2Sprite.getWidth() / PPM,
				fence2Sprite.getHeight() / PPM);

		greenRockSprite = new AtlasSprite(
				bg4ObstacleAtlas.findRegion("greenrock"));
		greenRockSprite.setSize(greenRockSprite.getWidth() / PPM,
				greenRockSprite.getHeight() / PPM);

		trapSprite = new AtlasSprite(bg4ObstacleAtlas.findRegion("trap"));
		trapSprite.setSize(trapSprite.getWidth() / PPM,
				trapSprite.getHeight() / PPM);

		treeSprite = new AtlasSprite(bg4ObstacleAtlas.findRegion("tree"));
		treeSprite.setSize(treeSprite.getWidth() / PPM,
				treeSprite.getHeight() / PPM);

		wagonSprite = new AtlasSprite(bg4ObstacleAtlas.findRegion("wagon"));
		wagonSprite.setSize(wagonSprite.getWidth() / PPM,
				wagonSprite.getHeight() / PPM);

		// Region skull index 1 from bg3ObstacleAtlas is also skullFrames[0] below. These are
		// separate instances, so animating one does not move or resize the other.
		skullSprite = new AtlasSprite(bg3ObstacleAtlas.findRegion("skull",
				1));
		skullSprite.setSize(skullSprite.getWidth() / PPM,
				skullSprite.getHeight() / PPM);

		// gunshot4 is fetched by full name without an index, so the digit is part of the region
		// name.
		gunShotSprite = new AtlasSprite(ammoAtlas.findRegion("gunshot4"));
		gunShotSprite.setSize(gunShotSprite.getWidth() / PPM,
				gunShotSprite.getHeight() / PPM);

		// Slots 0 to 3 take laser regions 1 to 4 (index i + 1), and slot 4 takes the region named
		// blank. The bound 5 must equal laserFrames' length of 5: a larger bound throws
		// ArrayIndexOutOfBoundsException and a smaller one leaves a null slot.
		for (int i = 0; i < 5; i++) {
			if (i == 4) {
				laserFrames[i] = new AtlasSprite(ammoAtlas.findRegion("blank"));
				laserFrames[i].setSize(laserFrames[i].getWidth() / PPM,
						laserFrames[i].getHeight() / PPM);
			}

			else {
				laserFrames[i] = new AtlasSprite(ammoAtlas.findRegion("laser",
						i + 1));
				laserFrames[i].setSize(laserFrames[i].getWidth() / PPM,
						laserFrames[i].getHeight() / PPM);
			}
		}

		// Built after the loop, so the array it receives has all five slots set.
		laserAnim = new Animation(0.1f, laserFrames);

		// Skull frames are indices 1 and 2 of skull, matching the two-slot skullFrames array.
		for (int i = 0; i < 2; i++) {
			skullFrames[i] = new AtlasSprite(bg3ObstacleAtlas.findRegion(
					"skull", i + 1));
			skullFrames[i].setSize(skullFrames[i].getWidth() / PPM,
					skullFrames[i].getHeight() / PPM);
		}

		skullAnim = new Animation(0.2f, skullFrames);

		// Paint rounds and splats come from ammoAtlas, one red and one yellow set, each scaled by
		// PPM. The yellow splat key is matched exactly as spelled.
		redPaintSprite = new AtlasSprite(ammoAtlas.findRegion("redpaint"));
		redPaintSprite.setSize(redPaintSprite.getWidth() / PPM,
				redPaintSprite.getHeight() / PPM);

		redSplatSprite = new AtlasSprite(ammoAtlas.findRegion("redsplat"));
		redSplatSprite.setSize(redSplatSprite.getWidth() / PPM,
				redSplatSprite.getHeight() / PPM);

		yellowPaintSprite = new AtlasSprite(
				ammoAtlas.findRegion("yellowpaint"));
		yellowPaintSprite.setSize(yellowPaintSprite.getWidth() / PPM,
				yellowPaintSprite.getHeight() / PPM);

		yellowSplatSprite = new AtlasSprite(
				ammoAtlas.findRegion("yelow-splat"));
		yellowSplatSprite.setSize(yellowSplatSprite.getWidth() / PPM,
				yellowSplatSprite.getHeight() / PPM);

		// The energy gun round shares the energygun name with sprites in gunBoxAtlas and
		// gunsAtlas, but this lookup reads ammoAtlas, so it is a different image.
		energyGunAmmoSprite = new AtlasSprite(
				ammoAtlas.findRegion("energygun"));
		energyGunAmmoSprite.setSize(energyGunAmmoSprite.getWidth() / PPM,
				energyGunAmmoSprite.getHeight() / PPM);

		// Bike bodies come from bikeAtlas, one sprite per color name, converted to world units so
		// they match the rider and tyre frames built from the same atlas.
		defaultBikeSprite = new AtlasSprite(bikeAtlas.findRegion("defaultbike"));
		defaultBikeSprite.setSize(defaultBikeSprite.getWidth() / PPM,
				defaultBikeSprite.getHeight() / PPM);

		redBikeSprite = new AtlasSprite(bikeAtlas.findRegion("redbike"));
		redBikeSprite.setSize(redBikeSprite.getWidth() / PPM,
				redBikeSprite.getHeight() / PPM);

		greyBikeSprite = new AtlasSprite(bikeAtlas.findRegion("greybike"));
		greyBikeSprite.setSize(greyBikeSprite.getWidth() / PPM,
				greyBikeSprite.getHeight() / PPM);

		bike1Sprite = new AtlasSprite(bikeAtlas.findRegion("bike1"));
		bike1Sprite.setSize(bike1Sprite.getWidth() / PPM,
				bike1Sprite.getHeight() / PPM);

		blueBikeSprite = new AtlasSprite(bikeAtlas.findRegion("bluebike"));
		blueBikeSprite.setSize(blueBikeSprite.getWidth() / PPM,
				blueBikeSprite.getHeight() / PPM);

		// The single cloud sprite is world-scaled from lightPowerAtlas. cloudFrames below uses the
		// cloudlit and blank regions of that atlas instead.
		cloudSprite = new AtlasSprite(lightPowerAtlas.findRegion("cloud"));
		cloudSprite.setSize(cloudSprite.getWidth() / PPM,
				cloudSprite.getHeight() / PPM);

		// This HUD region is left at pixel size, unlike the world-scaled sprites on either side of
		// it.
		infinitySprite = new AtlasSprite(hudAtlas.findRegion("infinity"));

		// bubbleGunBubbleSprite and the bubble animation frames below all read the bubble region
		// of gameplayAtlas, each as its own instance.
		bubbleGunBubbleSprite = new AtlasSprite(
				gameplayAtlas.findRegion("bubble"));
		bubbleGunBubbleSprite.setSize(bubbleGunBubbleSprite.getWidth() / PPM,
				bubbleGunBubbleSprite.getHeight() / PPM);

		bubbleGunSprite = new AtlasSprite(gunsAtlas.findRegion("bubblegun"));
		bubbleGunSprite.setSize(bubbleGunSprite.getWidth() / PPM,
				bubbleGunSprite.getHeight() / PPM);
		
		dishGunSprite = new AtlasSprite(gunsAtlas.findRegion("dish"));
		dishGunSprite.setSize(dishGunSprite.getWidth() / PPM,
				dishGunSprite.getHeight() / PPM);

		rifleGunSprite = new AtlasSprite(gunsAtlas.findRegion("rifle"));
		rifleGunSprite.setSize(rifleGunSprite.getWidth() / PPM,
				rifleGunSprite.getHeight() / PPM);

		// laserGunSprite2 reads lasergun from gunsAtlas, while laserGunSprite above reads the same
		// name from gunBoxAtlas. The suffix only keeps the two fields apart.
		laserGunSprite2 = new AtlasSprite(gunsAtlas.findRegion("lasergun"));
		laserGunSprite2.setSize(laserGunSprite2.getWidth() / PPM,
				laserGunSprite2.getHeight() / PPM);

		paintGunSprite = new AtlasSprite(gunsAtlas.findRegion("paintgun"));
		paintGunSprite.setSize(paintGunSprite.getWidth() / PPM,
				paintGunSprite.getHeight() / PPM);

		// The energy and droid gun icons here come from gunsAtlas and are PPM-scaled like the
		// other held-gun sprites in this group.
		energyGunIconSprite = new AtlasSprite(gunsAtlas.findRegion("energygun"));
		energyGunIconSprite.setSize(energyGunIconSprite.getWidth() / PPM,
				energyGunIconSprite.getHeight() / PPM);

		droidGunIconSprite = new AtlasSprite(gunsAtlas.findRegion("droidgun"));
		droidGunIconSprite.setSize(droidGunIconSprite.getWidth() / PPM,
				droidGunIconSprite.getHeight() / PPM);
		
		// Three fixed-scale bubbles. Width is the world width times 0.8, 0.85 or 0.9, so a
		// 100-pixel-wide region gives 100 / 40 * 0.8 = 2 world units for bubbleSprite80. The
		// height term reads getRegionHeight, the packed region's pixel height.
		bubbleSprite80 = new AtlasSprite(gameplayAtlas.findRegion("bubble"));
		bubbleSprite80.setSize(bubbleSprite80.getWidth() / PPM
				* 0.8f, bubbleSprite80.getRegionHeight() / PPM * 0.8f);
		bubbleSprite85 = new AtlasSprite(gameplayAtlas.findRegion("bubble"));
		bubbleSprite85.setSize(bubbleSprite85.getWidth() / PPM
				* 0.85f, bubbleSprite85.getRegionHeight() / PPM * 0.85f);
		bubbleSprite90 = new AtlasSprite(gameplayAtlas.findRegion("bubble"));
		bubbleSprite90.setSize(bubbleSprite90.getWidth() / PPM
				* 0.90f, bubbleSprite90.getRegionHeight() / PPM * 0.9f);


		// These four slots fill the four-element array that bubbleFrames was created with. Slots 2
		// and 3 hold the same bubbleSprite90 object.
		bubbleFrames[0] = bubbleSprite80;
		bubbleFrames[1] = bubbleSprite85;
		bubbleFrames[2] = bubbleSprite90;
		bubbleFrames[3] = bubbleSprite90;

		// From here bubbleFrames refers to a new 80-slot array, and the three fixed bubbles stay
		// reachable through their own fields. The field is typed Sprite[] but this array's runtime
		// type is AtlasSprite[], so storing a plain Sprite in it would throw ArrayStoreException.
		bubbleFrames = new AtlasSprite[80];
		// inc starts at 0.5 and grows by 0.01 per frame. Frame 0 is half the region's world size,
		// frame 50 is 1.0 (full size) and frame 79 is about 1.29. Repeated float addition makes
		// the later factors approximate, not exact hundredths.
		float inc = 0.5f;
		for (int i = 0; i < bubbleFrames.length; i++) {
			
			bubbleFrames[i] = new AtlasSprite (gameplayAtlas.findRegion("bubble"));
			// Each frame is a new instance, so all 80 scales coexist. Sharing one sprite would
			// leave every frame at the last size set.
			bubbleFrames[i].setSize(bubbleFrames[i].getWidth() / PPM * inc, bubbleFrames[i].getHeight() / PPM * inc);
			inc+=0.01f;
		}
		// Created after all 80 slots are filled, so the animation never receives a null frame.
		bubbleAnim = new Animation(0.02f,bubbleFrames);
		
		// Each radio wave sprite is its own instance of the radiowave region at a fixed scale. The
		// number in every field name is that scale in hundredths, for example radioWaveSprite95 at
		// 0.95 and radioWaveSprite10 at 0.1.
		radioWaveSprite95 = new AtlasSprite(radioWaveAtlas.findRegion("radiowave"));
		radioWaveSprite95.setSize(radioWaveSprite95.getWidth() / PPM
				* 0.95f, radioWaveSprite95.getHeight() / PPM * 0.95f);
		
		radioWaveSprite105 = new AtlasSprite(radioWaveAtlas.findRegion("radiowave"));
		radioWaveSprite105.setSize(radioWaveSprite105.getWidth() / PPM
				* 1.05f, radioWaveSprite105.getHeight() / PPM * 1.05f);
		
		
		radioWaveSprite115 = new AtlasSprite(radioWaveAtlas.findRegion("radiowave"));
		radioWaveSprite115.setSize(radioWaveSprite115.getWidth() / PPM
				* 1.15f, radioWaveSprite115.getHeight() / PPM * 1.15f);
		
		
		radioWaveSprite125 = new AtlasSprite(radioWaveAtlas.findRegion("radiowave"));
		radioWaveSprite125.setSize(radioWaveSprite125.getWidth() / PPM
				* 1.25f, radioWaveSprite125.getHeight() / PPM * 1.25f);
		

		radioWaveSprite135 = new AtlasSprite(radioWaveAtlas.findRegion("radiowave"));
		radioWaveSprite135.setSize(radioWaveSprite135.getWidth() / PPM
				* 1.35f, radioWaveSprite135.getHeight() / PPM * 1.35f);
		
				radioWaveSprite145 = new AtlasSprite(radioWaveAtlas.findRegion("radiowave"));
		radioWaveSprite145.setSize(radioWaveSprite145.getWidth() / PPM
				* 1.45f, radioWaveSprite145.getHeight() / PPM * 1.45f);
		
		// The smaller steps continue down in 0.1 decrements from 0.85 to 0.25, then 0.15, 0.1 and
		// 0.2, each its own sprite so all sizes exist at once.
		radioWaveSprite85 = new AtlasSprite(radioWaveAtlas.findRegion("radiowave"));
		radioWaveSprite85.setSize(radioWaveSprite85.getWidth() / PPM
				* 0.85f, radioWaveSprite85.getHeight() / PPM * 0.85f);
		
		radioWaveSprite75 = new AtlasSprite(radioWaveAtlas.findRegion("radiowave"));
		radioWaveSprite75.setSize(radioWaveSprite75.getWidth() / PPM
				* 0.75f, radioWaveSprite75.getHeight() / PPM * 0.75f);
		
		radioWaveSprite65 = new AtlasSprite(radioWaveAtlas.findRegion("radiowave"));
		radioWaveSprite65.setSize(radioWaveSprite65.getWidth() / PPM
				* 0.65f, radioWaveSprite65.getHeight() / PPM * 0.65f);
		
		radioWaveSprite55 = new AtlasSprite(radioWaveAtlas.findRegion("radiowave"));
		radioWaveSprite55.setSize(radioWaveSprite55.getWidth() / PPM
				* 0.55f, radioWaveSprite55.getHeight() / PPM * 0.55f);
		
				radioWaveSprite45 = new AtlasSprite(radioWaveAtlas.findRegion("radiowave"));
		radioWaveSprite45.setSize(radioWaveSprite45.getWidth() / PPM
				* 0.45f, radioWaveSprite45.getHeight() / PPM * 0.45f);
		
		radioWaveSprite35 = new AtlasSprite(radioWaveAtlas.findRegion("radiowave"));
		radioWaveSprite35.setSize(radioWaveSprite35.getWidth() / PPM
				* 0.35f, radioWaveSprite35.getHeight() / PPM * 0.35f);
		
		
		radioWaveSprite25 = new AtlasSprite(radioWaveAtlas.findRegion("radiowave"));
		radioWaveSprite25.setSize(radioWaveSprite25.getWidth() / PPM
				* 0.25f, radioWaveSprite25.getHeight() / PPM * 0.25f);
		
		radioWaveSprite15 = new AtlasSprite(radioWaveAtlas.findRegion("radiowave"));
		radioWaveSprite15.setSize(radioWaveSprite15.getWidth() / PPM
				* 0.15f, radioWaveSprite15.getHeight() / PPM * 0.15f);
		
		radioWaveSprite10 = new AtlasSprite(radioWaveAtlas.findRegion("radiowave"));
		radioWaveSprite10.setSize(radioWaveSprite10.getWidth() / PPM
				* 0.1f, radioWaveSprite10.getHeight() / PPM * 0.1f);
		

		radioWaveSprite20 = new AtlasSprite(radioWaveAtlas.findRegion("radiowave"));
		radioWaveSprite20.setSize(radioWaveSprite20.getWidth() / PPM
				* 0.2f, radioWaveSprite20.getHeight() / PPM * 0.2f);
		
		// Filled from the last slot backwards. Slots 0 to 6 grow in 0.1 steps from 0.25 to 0.85,
		// slot 7 is 0.95, slots 8 to 10 repeat 1.05 and slots 11 to 16 repeat 1.15. Repeated slots
		// hold one shared object, so resizing one of them resizes all of them.
		radioFrames[16] = radioWaveSprite115;
		radioFrames[15] = radioWaveSprite115;
		radioFrames[14] = radioWaveSprite115;
		radioFrames[13] = radioWaveSprite115;
		radioFrames[12] = radioWaveSprite115;
		radioFrames[11] = radioWaveSprite115;
		
		radioFrames[10] = radioWaveSprite105;
		radioFrames[9] = radioWaveSprite105;
		radioFrames[8] = radioWaveSprite105;
		
		radioFrames[7] = radioWaveSprite95;
		
		radioFrames[6] = radioWaveSprite85;
	

		radioFrames[5] = radioWaveSprite75;
		radioFrames[4] = radioWaveSprite65;
		radioFrames[3] = radioWaveSprite55;
		radioFrames[2] = radioWaveSprite45;
		radioFrames[1] = radioWaveSprite35;
		// Slot 0 gets the smallest sprite used here, 0.25. The fields typed Sprite actually hold
		// AtlasSprite instances, which is why storing them into the AtlasSprite[17] runtime array
		// succeeds.
		radioFrames[0] = radioWaveSprite25;
		
		// Assigned only after every one of the 17 slots has a sprite, so the animation never
		// receives a null frame.
		radioAnim = new Animation(0.05f, radioFrames);

		// Slots 0 to 7 take droid regions 1 to 8 (i + 1). Slot 8 looks up index i, which is also
		// 8, so slots 7 and 8 are separate instances of the same region droid 8.
		for (int i = 0; i < 9; i++) {
			if (i == 8) {
				droidFrames[i] = new AtlasSprite(ammoAtlas.findRegion(
						"droid", i));
				droidFrames[i].setSize(droidFrames[i].getWidth() / PPM,
						droidFrames[i].getHeight() / PPM);
			} else {
				droidFrames[i] = new AtlasSprite(ammoAtlas.findRegion(
						"droid", i + 1));
				droidFrames[i].setSize(droidFrames[i].getWidth() / PPM,
						droidFrames[i].getHeight() / PPM);
			}
		}

		droidAnim = new Animation(0.05f, droidFrames);

		// Regions droid 9 to 16 (i + 9) continue the numbering after droidFrames. The bound 8
		// matches droid2Frames' eight slots.
		for (int i = 0; i < 8; i++) {
			droid2Frames[i] = new AtlasSprite(ammoAtlas.findRegion("droid",
					i + 9));
			droid2Frames[i].setSize(droid2Frames[i].getWidth() / PPM,
					droid2Frames[i].getHeight() / PPM);
		}

		droid2Anim = new Animation(0.1f, droid2Frames);
		
		// Each rider animation takes regions 1 to 3 of its name from bikeAtlas, and the bound 3
		// matches each three-slot array. The same pattern repeats for batman, ghost, pig and girl.
		for (int i = 0; i < 3; i++) {
			bikerFrames[i] = new AtlasSprite(bikeAtlas.findRegion("biker",
					i + 1));
			bikerFrames[i].setSize(bikerFrames[i].getWidth() / PPM,
					bikerFrames[i].getHeight() / PPM);
		}

		bikerAnim = new Animation(0.1f, bikerFrames);
		
		for (int i = 0; i < 3; i++) {
			batmanFrames[i] = new AtlasSprite(bikeAtlas.findRegion("batman",
					i + 1));
			batmanFrames[i].setSize(batmanFrames[i].getWidth() / PPM,
					batmanFrames[i].getHeight() / PPM);
		}

		batmanAnim = new Animation(0.1f, batmanFrames);
		
		for (int i = 0; i < 3; i++) {
			ghostFrames[i] = new AtlasSprite(bikeAtlas.findRegion("ghost",
					i + 1));
			ghostFrames[i].setSize(ghostFrames[i].getWidth() / PPM,
					ghostFrames[i].getHeight() / PPM);
		}

		// Ghost frames get 0.05f where the other riders get 0.1f. Only that value separates this
		// animation's construction from its siblings.
		ghostAnim = new Animation(0.05f, ghostFrames);
		
		for (int i = 0; i < 3; i++) {
			pigFrames[i] = new AtlasSprite(bikeAtlas.findRegion("pig",
					i + 1));
			pigFrames[i].setSize(pigFrames[i].getWidth() / PPM,
					pigFrames[i].getHeight() / PPM);
		}

		pigAnim = new Animation(0.1f, pigFrames);
		
		for (int i = 0; i < 3; i++) {
			girlFrames[i] = new AtlasSprite(bikeAtlas.findRegion("girl",
					i + 1));
			girlFrames[i].setSize(girlFrames[i].getWidth() / PPM,
					girlFrames[i].getHeight() / PPM);
		}

		girlAnim = new Animation(0.1f, girlFrames);
		
		// Region names are built by concatenation, smalltyre1 and smalltyre2, with no index
		// argument. These regions must therefore carry the digit in their name rather than as a
		// packed index.
		for (int i = 0; i < 2; i++) {
			smallTyreFrames[i] = new AtlasSprite(bikeAtlas.findRegion(
					"smalltyre" + (i + 1)));
			smallTyreFrames[i]
					.setSize(smallTyreFrames[i].getWidth() / PPM,
							smallTyreFrames[i].getHeight() / PPM);
		}

		smallTyreAnim = new Animation(0.1f, smallTyreFrames);
		
		// This second set is built exactly like smallTyreFrames but from new instances, so the two
		// animations never share sprite objects. smallTyre3Frames below is a third such set.
		for (int i = 0; i < 2; i++) {
			smallTyre2Frames[i] = new AtlasSprite(bikeAtlas.findRegion(
					"smalltyre" + (i + 1)));
			smallTyre2Frames[i]
					.setSize(smallTyre2Frames[i].getWidth() / PPM,
							smallTyre2Frames[i].getHeight() / PPM);
		}

		smallTyre2Anim = new Animation(0.1f, smallTyre2Frames);
		
		// Grey tyre frames read greybiketyre indices 1 and 2 from bikeAtlas, not from tyreAtlas
		// where greyTyreSprite was found. This animation gets 0.04f instead of 0.1f.
		for (int i = 0; i < 2; i++) {
			greyTyreFrames[i] = new AtlasSprite(bikeAtlas.findRegion(
					"greybiketyre", i + 1));
			greyTyreFrames[i]
					.setSize(greyTyreFrames[i].getWidth() / PPM,
							greyTyreFrames[i].getHeight() / PPM);
		}

		greyTyreAnim = new Animation(0.04f, greyTyreFrames);
		
		for (int i = 0; i < 2; i++) {
			smallTyre3Frames[i] = new AtlasSprite(bikeAtlas.findRegion(
					"smalltyre" + (i + 1)));
			smallTyre3Frames[i]
					.setSize(smallTyre3Frames[i].getWidth() / PPM,
							smallTyre3Frames[i].getHeight() / PPM);
		}

		smallTyre3Anim = new Animation(0.1f, smallTyre3Frames);
		
		// Region tyre indices 1 and 2 are read from bikeAtlas. tyre1Sprite and tyre2Sprite used
		// the same name and indices from tyreAtlas.
		for (int i = 0; i < 2; i++) {
			tyreFrames[i] = new AtlasSprite(bikeAtlas.findRegion(
					"tyre", i + 1));
			tyreFrames[i]
					.setSize(tyreFrames[i].getWidth() / PPM,
							tyreFrames[i].getHeight() / PPM);
		}

		tyreAnim = new Animation(0.1f, tyreFrames);

		// Two frames alternate between cloudlit and the region named blank from lightPowerAtlas,
		// each scaled by PPM.
		cloudFrames[0] = new AtlasSprite(lightPowerAtlas.findRegion("cloudlit"));
		cloudFrames[0]
				.setSize(cloudFrames[0].getWidth() / PPM, cloudFrames[0].getHeight() / PPM);
		cloudFrames[1] = new AtlasSprite(lightPowerAtlas.findRegion("blank"));
		cloudFrames[1]
				.setSize(cloudFrames[1].getWidth() / PPM, cloudFrames[1].getHeight() / PPM);

		cloudAnim = new Animation(0.05f, cloudFrames);
		
		// Lightning uses regions 2, 7 and 8 only. The slots are filled one by one because the
		// indices do not follow a loop pattern.
		lightningFrames[0] = new AtlasSprite(lightPowerAtlas.findRegion(
				"lightning", 2));
		lightningFrames[0].setSize(
				lightningFrames[0].getWidth() / PPM,
				lightningFrames[0].getHeight() / PPM);

		lightningFrames[1] = new AtlasSprite(lightPowerAtlas.findRegion(
				"lightning", 7));
		lightningFrames[1].setSize(
				lightningFrames[1].getWidth() / PPM,
				lightningFrames[1].getHeight() / PPM);

		lightningFrames[2] = new AtlasSprite(lightPowerAtlas.findRegion(
				"lightning", 8));
		lightningFrames[2].setSize(
				lightningFrames[2].getWidth() / PPM,
				lightningFrames[2].getHeight() / PPM);
		
		// Slot 3 is the same object as slot 2, not a copy, so region lightning 8 fills two slots.
		// Any change to one of them also applies to the other.
		lightningFrames[3] = lightningFrames[2];

		lightningAnim = new Animation(0.1f, lightningFrames);
		
		// Hit frames are regions 1 to 10 from lightPowerAtlas, and the bound 10 matches hitFrames'
		// ten slots.
		for (int i = 0; i < 10; i++) {
			hitFrames[i] = new AtlasSprite(lightPowerAtlas.findRegion(
					"hit", i + 1));
			hitFrames[i].setSize(hitFrames[i].getWidth() / PPM,
					hitFrames[i].getHeight() / PPM);
		}

		hitAnim = new Animation(0.1f, hitFrames);

		// The first half of punchFrames plays punch regions 1 to 7 forward into slots 0 to 6.
		for (int i = 0; i < 7; i++) {
			punchFrames[i] = new AtlasSprite(bobPunchAtlas.findRegion(
					"punch", i + 1));
			punchFrames[i].setSize(punchFrames[i].getWidth() / PPM,
					punchFrames[i].getHeight() / PPM);
		}

		// For i = 0 to 6, -i + 7 gives 7, 6, 5, 4, 3, 2, 1, so slots 7 to 13 replay the punch in
		// reverse. Slots 6 and 7 both show region 7 as separate instances, and the 14 slots fill
		// punchFrames exactly.
		for (int i = 0; i < 7; i++) {
			punchFrames[i + 7] = new AtlasSprite(bobPunchAtlas.findRegion(
					"punch", -i + 7));
			punchFrames[i + 7]
					.setSize(punchFrames[i + 7].getWidth() / PPM,
							punchFrames[i + 7].getHeight() / PPM);
		}

		punchAnim = new Animation(0.05f, punchFrames);
		
		// The general zombie walk reads zombie1walk regions 1 to 8. zombie2Frames and
		// zombie3Frames below read the zombie2walk and zombie3walk names instead.
		for (int i = 0; i < 8; i++) {
			zombieWalkFrames[i] = new AtlasSprite(zombieWalkAtlas.findRegion(
					"zombie1walk", i + 1));
			zombieWalkFrames[i].setSize(zombieWalkFrames[i].getWidth() / PPM,
					zombieWalkFrames[i].getHeight() / PPM);
		}

		zombieWalkAnim = new Animation(0.1f, zombieWalkFrames);

		// Slots 0 to 3 take mummy regions 3 to 6 (i + 3), so mummy indices 1 and 2 are never read
		// here. Slot 4 takes the region named blank.
		for (int i = 0; i < 5; i++) {
			if (i == 4) {
				mummyFrames[i] = new AtlasSprite(zombieWalkAtlas.findRegion(
						"blank"));
				mummyFrames[i].setSize(mummyFrames[i].getWidth() / PPM,
						mummyFrames[i].getHeight() / PPM);
			}

			else {
				mummyFrames[i] = new AtlasSprite(zombieWalkAtlas.findRegion(
						"mummy", i + 3));
				mummyFrames[i].setSize(mummyFrames[i].getWidth() / PPM,
						mummyFrames[i].getHeight() / PPM);
			}
		}

		mummyAnim = new Animation(0.2f, mummyFrames);
		
		// //ZOMBIE 1
		zombie1WalkSprite = new AtlasSprite(
				zombieWalkAtlas.findRegion("zombie1walk", 1));
		// These single sprites are the first region of each walk cycle, scaled by PPM. They are
		// separate instances from the frame arrays, so drawing them does not disturb an animation
		// in progress.
		zombie1WalkSprite.setSize(zombie1WalkSprite.getWidth() / PPM, 
				zombie1WalkSprite.getHeight() / PPM);
		
		// ZOMBIE2
		zombie2WalkSprite = new AtlasSprite(
				zombieWalkAtlas.findRegion("zombie2walk", 1));
		zombie2WalkSprite.setSize(zombie2WalkSprite.getWidth() / PPM, 
				zombie2WalkSprite.getHeight() / PPM);
		
		// ZOMBIE 3
		zombie3WalkSprite = new AtlasSprite(
				zombieWalkAtlas.findRegion("zombie3walk", 1));
		zombie3WalkSprite.setSize(zombie3WalkSprite.getWidth() / PPM, 
				zombie3WalkSprite.getHeight() / PPM);
		
		// The names zombie1 and zombie4 are distinct from zombie1walk. These five-frame sets read
		// regions 1 to 5 of those plain names.
		for (int i = 0; i < 5; i++) {
			zombie1Frames[i] = new AtlasSprite(zombieWalkAtlas
					.findRegion("zombie1", i + 1));
			zombie1Frames[i]
					.setSize(zombie1Frames[i].getWidth() / PPM,
							zombie1Frames[i].getHeight() / PPM);
		}

		zombie1Anim = new Animation(0.2f, zombie1Frames);
		
		// zombie2walk regions 1 to 8 fill zombie2Frames. zombie2WalkSprite above is a separate
		// instance of region 1.
		for (int i = 0; i < 8; i++) {
			zombie2Frames[i] = new AtlasSprite(zombieWalkAtlas
					.findRegion("zombie2walk", i + 1));
			zombie2Frames[i]
					.setSize(zombie2Frames[i].getWidth() / PPM,
							zombie2Frames[i].getHeight() / PPM);
		}

		zombie2Anim = new Animation(0.2f, zombie2Frames);
	

		// zombie3walk is read for regions 1 to 7, one fewer than zombie2, matching zombie3Frames'
		// seven slots.
		for (int i = 0; i < 7; i++) {
			zombie3Frames[i] = new AtlasSprite(zombieWalkAtlas
					.findRegion("zombie3walk", i + 1));
			zombie3Frames[i]
					.setSize(zombie3Frames[i].getWidth() / PPM,
							zombie3Frames[i].getHeight() / PPM);
		}

		zombie3Anim = new Animation(0.2f, zombie3Frames);

		for (int i = 0; i < 5; i++) {
			zombie4Frames[i] = new AtlasSprite(zombieWalkAtlas
					.findRegion("zombie4", i + 1));
			zombie4Frames[i]
					.setSize(zombie4Frames[i].getWidth() / PPM,
							zombie4Frames[i].getHeight() / PPM);
		}

		zombie4Anim = new Animation(0.2f, zombie4Frames);
		
		// Slots 0 to 5 take explode regions 1 to 6, and slot 6, where i < 6 fails, takes the
		// region named blank.
		for (int i = 0; i < 7; i++) {
			if (i < 6) {
				explodeFrames[i] = new AtlasSprite(ammoAtlas.findRegion(
						"explode", i + 1));
				explodeFrames[i].setSize(explodeFrames[i].getWidth()
						/ PPM, explodeFrames[i].getHeight() / PPM);
			}

			else {
				explodeFrames[i] = new AtlasSprite(ammoAtlas.findRegion(
						"blank"));
				explodeFrames[i].setSize(explodeFrames[i].getWidth()
						/ PPM, explodeFrames[i].getHeight() / PPM);
			}
		}

		explodeAnim = new Animation(0.1f, explodeFrames);

		// explode2Frames repeats the same regions as explodeFrames but as new instances, and its
		// animation gets 0.03f instead of 0.1f. The two explosions can therefore run at the same
		// time without sharing sprite state.
		for (int i = 0; i < 7; i++) {
			if (i < 6) {
				explode2Frames[i] = new AtlasSprite(ammoAtlas.findRegion(
						"explode", i + 1));
				explode2Frames[i].setSize(explode2Frames[i].getWidth()
						/ PPM, explode2Frames[i].getHeight() / PPM);
			}

			else {
				explode2Frames[i] = new AtlasSprite(ammoAtlas.findRegion(
						"blank"));
				explode2Frames[i].setSize(explode2Frames[i].getWidth()
						/ PPM, explode2Frames[i].getHeight() / PPM);
			}
		}

		explode2Anim = new Animation(0.03f, explode2Frames);

		// Saw frames are regions 1 to 3 from gunsAtlas.
		for (int i = 0; i < 3; i++) {
			sawFrames[i] = new AtlasSprite(gunsAtlas.findRegion(
					"saw", i + 1));
			sawFrames[i].setSize(sawFrames[i].getWidth() / PPM,
					sawFrames[i].getHeight() / PPM);
		}

		sawAnim = new Animation(0.03f, sawFrames);

		// The region key is chooper, matched exactly as written. Regions 1 to 3 give the three
		// frames.
		for (int i = 0; i < 3; i++) {
			chopperFrames[i] = new AtlasSprite(chopperAtlas.findRegion(
					"chooper", i + 1));
			chopperFrames[i].setSize(chopperFrames[i].getWidth()
					/ PPM, chopperFrames[i].getHeight() / PPM);
		}

		chopperAnim = new Animation(0.05f, chopperFrames);

		// These are separate instances from chopperFrames, so the tint below applies only to this
		// set.
		for (int i = 0; i < 3; i++) {
			chopperColorFrames[i] = new AtlasSprite(chopperAtlas.findRegion(
					"chooper", i + 1));
			chopperColorFrames[i].setSize(chopperColorFrames[i].getWidth()
					/ PPM, chopperColorFrames[i].getHeight() / PPM);
			// The color is 238/255 ≈ 0.933 red, 107/255 ≈ 0.420 green, no blue and full alpha.
			// Each numerator is divided by a float literal, which forces float division; 238/255
			// with two ints would be integer division giving 0.
			chopperColorFrames[i].setColor(238/255f, 107/255f, 0f, 1f);
		}

		chopperColorAnim = new Animation(0.05f, chopperColorFrames);

		for (int i = 0; i < 7; i++) {
			puffFrames[i] = new AtlasSprite(puffAtlas.findRegion(
					"puff", i + 1));
			puffFrames[i].setSize(puffFrames[i].getWidth() / PPM,
					puffFrames[i].getHeight() / PPM);
		}

		puffAnim = new Animation(0.1f, puffFrames);

		// Same puff regions as puffFrames but as new instances scaled to 0.75. A 40 by 40 pixel
		// puff is 1 by 1 world units in puffFrames and 0.75 by 0.75 here.
		for (int i = 0; i < 7; i++) {
			puffSmallFrames[i] = new AtlasSprite(puffAtlas.findRegion(
					"puff", i + 1));
			puffSmallFrames[i].setSize(puffSmallFrames[i].getWidth()
					/ PPM * 0.75f, puffSmallFrames[i].getHeight()
					/ PPM * 0.75f);
		}

		puffSmallAnim = new Animation(0.1f, puffSmallFrames);

		// blastPuffAtlas also names its regions puff, and this lookup reads that atlas, so the
		// images differ from puffFrames despite the shared name.
		for (int i = 0; i < 7; i++) {
			blastPuffFrames[i] = new AtlasSprite(blastPuffAtlas.findRegion(
					"puff", i + 1));
			blastPuffFrames[i].setSize(
					blastPuffFrames[i].getWidth() / PPM,
					blastPuffFrames[i].getHeight() / PPM);
		}

		blastPuffAnim = new Animation(0.15f, blastPuffFrames);

		// Slots 0 to 5 take blast regions 1 to 6 from bikeBlastAtlas, and slot 6 takes the region
		// named blank.
		for (int i = 0; i < 7; i++) {
			if (i == 6) {
				blastFrames[i] = new AtlasSprite(bikeBlastAtlas.findRegion(
						"blank"));
				blastFrames[i].setSize(blastFrames[i].getWidth() / PPM,
						blastFrames[i].getHeight() / PPM);
			} else {
				blastFrames[i] = new AtlasSprite(bikeBlastAtlas.findRegion(
						"blast", i + 1));
				blastFrames[i].setSize(blastFrames[i].getWidth() / PPM,
						blastFrames[i].getHeight() / PPM);
			}
		}

		blastAnim = new Animation(0.3f, blastFrames);		
		
		// Soul frames use index i directly, so they read regions 0 to 2, unlike most loops here
		// which add 1. The atlas must have a region packed with index 0.
		for (int i = 0; i < 3; i++) {
			soulFrames[i] = new AtlasSprite(deathSoulAtlas.findRegion(
					"soul" ,i));
			soulFrames[i].setSize(soulFrames[i].getWidth() / PPM,
					soulFrames[i].getHeight() / PPM);
		}

		soulAnim = new Animation(0.15f, soulFrames);
		
		// Wing frames follow the same zero-based indexing as soul frames, reading wing 0 to 2 from
		// deathSoulAtlas.
		for (int i = 0; i < 3; i++) {
			wingFrames[i] = new AtlasSprite(deathSoulAtlas.findRegion(
					"wing" ,i));
			wingFrames[i].setSize(wingFrames[i].getWidth() / PPM,
					wingFrames[i].getHeight() / PPM);
		}

		wingAnim = new Animation(0.15f, wingFrames);		
		// The slots hold the helpButtonSprite and helpButtonRedSprite objects themselves, so
		// position or size set on those fields is what this animation's frames carry as well.
		buttonFrames[0] = helpButtonSprite;
		buttonFrames[1] = helpButtonRedSprite;
		buttonsAnim = new Animation(0.5f, buttonFrames);
		
		// Slots 0 to 5 take rifle regions 1 to 6 from ammoAtlas, and slot 6 takes the region named
		// blank.
		for (int i = 0; i < 7; i++) {
			if (i == 6) {
				rifleFrames[i] = new AtlasSprite(ammoAtlas.findRegion(
						"blank"));
				rifleFrames[i].setSize(rifleFrames[i].getWidth() / PPM,
						rifleFrames[i].getHeight() / PPM);
			} else {
				rifleFrames[i] = new AtlasSprite(ammoAtlas.findRegion(
						"rifle", i + 1));
				rifleFrames[i].setSize(rifleFrames[i].getWidth() / PPM,
						rifleFrames[i].getHeight() / PPM);
			}
		}

		rifleAnim = new Animation(0.05f, rifleFrames);
		
	}

	/**
	 * Set by load to the manager it was given, and null before the first call.
	 */
	public static AssetManager assetManager;

	/**
	 * Every atlas field is null until load runs. Each sprite below refers to a texture owned by
	 * one of these atlases.
	 */
	public static TextureAtlas bgAtlas;
	public static TextureAtlas bobPunchAtlas;
	public static TextureAtlas platformAtlas;
	public static TextureAtlas bikeAtlas;
	public static TextureAtlas radioWaveAtlas;
	public static TextureAtlas gameplayAtlas;
	public static TextureAtlas lightPowerAtlas;
	public static TextureAtlas zombieWalkAtlas;
	public static TextureAtlas gunsAtlas;
	public static TextureAtlas ammoAtlas;
	public static TextureAtlas bg1ObstacleAtlas;
	public static TextureAtlas bg2ObstacleAtlas;
	public static TextureAtlas bg3ObstacleAtlas;
	public static TextureAtlas bg4ObstacleAtlas;
	public static TextureAtlas chopperAtlas;
	public static TextureAtlas puffAtlas;
	public static TextureAtlas blastPuffAtlas;
	public static TextureAtlas gunBoxAtlas;
	public static TextureAtlas hurtAtlas;
	public static TextureAtlas powerUpIconsAtlas;
	public static TextureAtlas tyreAtlas;
	public static TextureAtlas mainMenuAtlas;
	public static TextureAtlas settingsAtlas;
	public static TextureAtlas pauseAtlas;
	public static TextureAtlas hudAtlas;
	public static TextureAtlas coinAtlas;
	public static TextureAtlas storeAtlas;
	public static TextureAtlas bikeBlastAtlas;
	public static TextureAtlas deathSoulAtlas;
	public static TextureAtlas helpAtlas;
	public static TextureAtlas achievementAtlas;
	public static TextureAtlas facebookAtlas;

	/**
	 * These hold the manager's own font instances, shared with any other holder of the same key.
	 */
	public static BitmapFont coinStoreFont;
	public static BitmapFont achFont;
	public static BitmapFont achTitleFont;
	public static BitmapFont achDesFont;
	public static BitmapFont gameFont;

	/**
	 * Background sprites keep region pixel size. The parallax fields pair with the background of
	 * the same number.
	 */
	public static AtlasSprite bgSprite1;
	public static AtlasSprite parallaxSprite1;
	public static AtlasSprite bgSprite2;
	public static AtlasSprite parallax2Sprite;
	public static AtlasSprite bg3Sprite;
	public static AtlasSprite parallax3Sprite;
	public static AtlasSprite bg4Sprite;
	public static AtlasSprite bg4ParallaxSprite;
	/**
	 * The platform fields hold world-unit sizes (pixels divided by 40). The Flipped fields are
	 * horizontally mirrored instances of their begin regions.
	 */
	public static AtlasSprite bridgeBeginSprite;
	public static AtlasSprite bridgeMidSprite;
	public static AtlasSprite bridgeBeginFlippedSprite;
	public static AtlasSprite stonePlatformBeginSprite;
	public static AtlasSprite stonePlatformMidSprite;
	public static AtlasSprite stonePlatformBeginFlippedSprite;
	public static AtlasSprite bg3PlatformSprite;
	public static AtlasSprite bg3PlatformMidSprite;
	public static AtlasSprite bg3PlatformFlippedSprite;
	public static AtlasSprite bg4PlatformBeginSprite;
	public static AtlasSprite bg4PlatformSprite;
	public static AtlasSprite bg4PlatformBeginFlippedSprite;
	/**
	 * Store sprite fields all hold pixel-sized instances and are null until load.
	 */
	public static AtlasSprite storeLogoSprite;
	public static AtlasSprite storeBike4Sprite;
	public static AtlasSprite storeBike2Sprite;
	public static AtlasSprite storeBikeSprite;
	public static AtlasSprite storeBikesSprite;
	public static AtlasSprite storeBike3Sprite;
	public static AtlasSprite storeArrowFlippedSprite;
	public static AtlasSprite storeArrowSprite;
	public static AtlasSprite storePowersSprite;
	public static AtlasSprite storeBackSprite;
	public static AtlasSprite storeBuySprite;
	public static AtlasSprite storeCoinsSprite;
	public static AtlasSprite storeNextSprite;
	public static AtlasSprite storeWeaponsSprite;
	public static AtlasSprite storeSelectedSprite;
	public static AtlasSprite storeDollarSprite;
	public static AtlasSprite storePowerSprite;
	public static AtlasSprite storeTotalCoinsSprite;
	public static AtlasSprite storeEquipSprite;
	public static AtlasSprite storeUpgradeSprite;

	/**
	 * Each Left, Mid and Right field pairs with a Pos field built from the same region. Only the
	 * Pos instances start offset at (40, 0).
	 */
	public static AtlasSprite storeUpgradeLeftSprite;
	public static AtlasSprite storeUpgradeLeftPosSprite;
	public static AtlasSprite storeUpgradeMidSprite;
	public static AtlasSprite storeUpgradeMidPosSprite;
	public static AtlasSprite storeUpgradeRightSprite;
	public static AtlasSprite storeUpgradeRightPosSprite;

	public static AtlasSprite storePaintballSprite;
	public static AtlasSprite storeLaserSprite;
	public static AtlasSprite storeEnergyGunSprite;
	public static AtlasSprite storeDroidGunSprite;
	public static AtlasSprite storePigSprite;
	public static AtlasSprite storeBatmanSprite;
	public static AtlasSprite storeGirlSprite;
	public static AtlasSprite storeCharacter1Sprite;
	public static AtlasSprite storeGhostSprite;
	public static AtlasSprite storeLightningSprite;
	public static AtlasSprite storeGloveSprite;
	public static AtlasSprite storeRadioWavesSprite;
	public static AtlasSprite storeBubbleSprite;
	public static AtlasSprite storeSawSprite;
	public static AtlasSprite storeUpgradePowerupSprite;
	public static AtlasSprite storeSpecBaseSprite;
	public static AtlasSprite storeBikeSpecBoxSprite;

	/**
	 * helpButtonSprite and helpButtonRedSprite are also the two frames of buttonsAnim, so they are
	 * shared objects.
	 */
	public static AtlasSprite menuBgSprite;
	public static AtlasSprite menuNewSprite;
	public static AtlasSprite menuSettingsSprite;
	public static AtlasSprite menuAchievementsSprite;
	public static AtlasSprite menuStoreSprite;
	public static AtlasSprite menuSoundSprite;
	public static AtlasSprite menuSoundOffSprite;
	public static AtlasSprite helpButtonSprite;
	public static AtlasSprite helpButtonRedSprite;

	/**
	 * Achievement screen fields hold pixel-sized sprites from achievementAtlas.
	 */
	public static AtlasSprite achTitleSprite;
	public static AtlasSprite achNotDoneBaseSprite;
	public static AtlasSprite achBaseSprite;
	public static AtlasSprite progressFillSprite;
	public static AtlasSprite progressBaseSprite;
	public static AtlasSprite checkBoxSprite;
	public static AtlasSprite crossBoxSprite;

	public static AtlasSprite achProgressSprite;
	public static AtlasSprite achDoneSprite;
	public static AtlasSprite boxOrangeSprite;
	public static AtlasSprite boxGreenSprite;
	public static AtlasSprite boxGreenGameplaySprite;
	public static AtlasSprite coinsCopySprite;
	public static AtlasSprite coinsCopy2Sprite;

	/**
	 * Settings screen fields hold pixel-sized sprites from settingsAtlas.
	 */
	public static AtlasSprite settingsStoreBaseSprite;
	public static AtlasSprite settingsSettingsSprite;
	public static AtlasSprite settingsMusicSprite;
	public static AtlasSprite settingsVolumeSprite;
	public static AtlasSprite settingsOnSprite;
	public static AtlasSprite settingsOffSprite;
	public static AtlasSprite settingsSliderBaseSprite;
	public static AtlasSprite settingsSliderTopSprite;
	public static AtlasSprite settingsBackSprite;
	public static AtlasSprite settingsSfxSprite;
	public static AtlasSprite settingsVibrationSprite;

	public static AtlasSprite helpPage1Sprite;
	public static AtlasSprite helpPage2Sprite;
	public static AtlasSprite helpPage3Sprite;
	public static AtlasSprite helpPage4Sprite;

	/**
	 * Pause screen fields hold pixel-sized sprites. Music and sound each have an on and an off
	 * variant.
	 */
	public static AtlasSprite pausePauseSprite;
	public static AtlasSprite pauseResumeSprite;
	public static AtlasSprite pauseRestartSprite;
	public static AtlasSprite pauseMenuSprite;
	public static AtlasSprite pauseGlowSprite;
	public static AtlasSprite pauseMusicSprite;
	public static AtlasSprite pauseMusicOffSprite;
	public static AtlasSprite pauseSoundSprite;
	public static AtlasSprite pauseSoundOffSprite;

	/**
	 * These hold pixel-sized sprites from facebookAtlas. The On fields are the selected
	 * counterparts of the plain tab sprites.
	 */
	public static AtlasSprite fbBragSprite;
	public static AtlasSprite fbChallengeSprite;
	public static AtlasSprite fbFriendsSprite;
	public static AtlasSprite fbFriendsOnSprite;
	public static AtlasSprite fbGlobalSprite;
	public static AtlasSprite fbGlobalOnSprite;
	public static AtlasSprite fbInviteSprite;
	public static AtlasSprite fbLoginSprite;
	public static AtlasSprite fbMenuSprite;
	public static AtlasSprite fbNextSprite;
	public static AtlasSprite fbPersonalSprite;
	public static AtlasSprite fbPersonalOnSprite;
	public static AtlasSprite fbSeparatorSprite;
	public static AtlasSprite fbKuchBhi1Sprite;
	public static AtlasSprite fbKuchBhi2Sprite;
	public static AtlasSprite fbDefaultImageSprite;
	public static AtlasSprite fbLogoSprite;
	public static AtlasSprite fbStoreChainSprite;
	public static AtlasSprite fbAchievementChainSprite;
	public static AtlasSprite fbStoreButtonSprite;
	public static AtlasSprite fbAchievementsButtonSprite;

	/**
	 * HUD fields hold pixel-sized sprites from hudAtlas.
	 */
	public static AtlasSprite hudPauseSprite;
	public static AtlasSprite hudBubbleSprite;
	public static AtlasSprite hudBulletSprite;
	public static AtlasSprite hudCoinsSprite;
	public static AtlasSprite hudCloudSprite;
	public static AtlasSprite hudFireSprite;
	public static AtlasSprite hudHeartSprite;
	public static AtlasSprite hudJumpSprite;
	public static AtlasSprite hudMilestoneSprite;
	public static AtlasSprite hudPowerBarBaseSprite;
	public static AtlasSprite hudGloveSprite;
	public static AtlasSprite hudSpclPowerBaseSprite;
	public static AtlasSprite hudPowerBarFillSprite;
	public static AtlasSprite hudWaveSprite;
	public static AtlasSprite hudSawSprite;


	/**
	 * bgWhiteSprite is fixed at 880 by 500, and bgDarkSprite is a black-tinted copy of background
	 * index 2.
	 */
	public static AtlasSprite bgWhiteSprite;
	public static AtlasSprite hurtSprite;
	public static AtlasSprite bgDarkSprite;

	/**
	 * From here down to the zombie walk sprites, the fields are PPM-scaled gameplay sprites,
	 * except infinitySprite, which stays at pixel size.
	 */
	public static AtlasSprite boxSprite;
	public static AtlasSprite barrelSprite;
	public static AtlasSprite boxAltSprite;
	public static AtlasSprite boxBaseSprite;
	public static AtlasSprite machineGunSprite;
	public static AtlasSprite droidGunSprite;
	public static AtlasSprite paintballSprite;
	public static AtlasSprite energyGunSprite;
	public static AtlasSprite laserGunSprite;
	public static AtlasSprite dish1Sprite;
	public static AtlasSprite dish2Sprite;
	public static AtlasSprite blueRockSprite;
	public static AtlasSprite waterPitBridgeSprite;
	public static AtlasSprite waterSprite;
	public static AtlasSprite spikesSprite;
	public static AtlasSprite skeletonSprite;
	public static AtlasSprite brownRockSprite;
	public static AtlasSprite lavaSprite;
	public static AtlasSprite skullSprite;
	public static AtlasSprite barrelsSprite;
	public static AtlasSprite boxesSprite;
	public static AtlasSprite fenceSprite;
	public static AtlasSprite fenceAltSprite;
	public static AtlasSprite cityRockSprite;
	public static AtlasSprite waterPitCitySprite;
	public static AtlasSprite wagonSprite;
	public static AtlasSprite treeSprite;
	public static AtlasSprite fence2Sprite;
	public static AtlasSprite trapSprite;
	public static AtlasSprite greenRockSprite;
	public static AtlasSprite coinSprite;
	public static AtlasSprite gunShotSprite;
	public static AtlasSprite greyTyreSprite;
	public static AtlasSprite rifleSprite;

	public static AtlasSprite cloudSprite;
	public static AtlasSprite tyre1Sprite;
	public static AtlasSprite tyre2Sprite;
	public static AtlasSprite iconBaseSprite;
	public static AtlasSprite bubbleIconSprite;
	public static AtlasSprite gloveIconSprite;
	public static AtlasSprite radioWavesIconSprite;
	public static AtlasSprite lightningIconSprite;
	public static AtlasSprite sawIconSprite;

	public static AtlasSprite infinitySprite;
	public static AtlasSprite redPaintSprite;
	public static AtlasSprite yellowPaintSprite;
	public static AtlasSprite redSplatSprite;
	public static AtlasSprite yellowSplatSprite;
	public static AtlasSprite dishGunSprite;
	public static AtlasSprite energyGunAmmoSprite;
	public static AtlasSprite rifleGunSprite;

	public static AtlasSprite defaultBikeSprite;
	public static AtlasSprite blueBikeSprite;
	public static AtlasSprite redBikeSprite;
	public static AtlasSprite greyBikeSprite;
	public static AtlasSprite bike1Sprite;

	/**
	 * Gun fields from gunsAtlas. laserGunSprite2 is the gunsAtlas counterpart of laserGunSprite
	 * from gunBoxAtlas.
	 */
	public static AtlasSprite bubbleGunSprite;
	public static AtlasSprite bubbleGunBubbleSprite;
	public static AtlasSprite energyGunIconSprite;
	public static AtlasSprite droidGunIconSprite;
	public static AtlasSprite paintGunSprite;
	public static AtlasSprite laserGunSprite2;

	public static AtlasSprite zombie1WalkSprite;
	public static AtlasSprite zombie2WalkSprite;
	public static AtlasSprite zombie3WalkSprite;

	/**
	 * Declared as Sprite but assigned AtlasSprite instances by load. The declared type is what
	 * lets the radio wave fields go into the Sprite-typed radioFrames array.
	 */
	public static Sprite bubbleSprite80;
	public static Sprite bubbleSprite85;
	public static Sprite bubbleSprite90;
	
	/**
	 * The number in each name is the scale factor in hundredths applied to the region's world
	 * size.
	 */
	public static Sprite radioWaveSprite25;
	public static Sprite radioWaveSprite35;
	public static Sprite radioWaveSprite45;
	public static Sprite radioWaveSprite55;
	public static Sprite radioWaveSprite65;
	public static Sprite radioWaveSprite75;
	public static Sprite radioWaveSprite85;
	public static Sprite radioWaveSprite95;
	public static Sprite radioWaveSprite105;
	public static Sprite radioWaveSprite115;
	public static Sprite radioWaveSprite125;
	public static Sprite radioWaveSprite135;
	public static Sprite radioWaveSprite145;
	public static Sprite radioWaveSprite15;
	public static Sprite radioWaveSprite10;
	public static Sprite radioWaveSprite20;
	
	/**
	 * Animation fields are null until load builds them from the frame arrays below.
	 */
	public static Animation bikerAnim;
	public static Animation ghostAnim;
	public static Animation batmanAnim;
	public static Animation pigAnim;
	public static Animation girlAnim;

	public static Animation smallTyreAnim;
	public static Animation smallTyre2Anim;
	public static Animation greyTyreAnim;
	public static Animation smallTyre3Anim;
	public static Animation tyreAnim;
	public static Animation punchAnim;
	public static Animation cloudAnim;
	public static Animation hitAnim;
	public static Animation lightningAnim;
	public static Animation bubbleAnim;
	public static Animation radioAnim;
	public static Animation zombieWalkAnim;
	public static Animation mummyAnim;
	public static Animation zombie1Anim;
	public static Animation zombie2Anim;
	public static Animation zombie3Anim;
	public static Animation zombie4Anim;
	public static Animation droidAnim;
	public static Animation droid2Anim;
	public static Animation sawAnim;
	public static Animation rifleAnim;

	public static Animation explodeAnim;
	public static Animation explode2Anim;
	public static Animation chopperAnim;
	public static Animation chopperColorAnim;
	public static Animation puffAnim;
	public static Animation puffSmallAnim;
	public static Animation blastPuffAnim;
	public static Animation blastAnim;
	public static Animation skullAnim;
	public static Animation laserAnim;
	public static Animation soulAnim;
	public static Animation wingAnim;
	public static Animation buttonsAnim;

	/**
	 * Every Music field is set to loop during load.
	 */
	public static Music menuMusic;
	public static Music gameplayMusic;
	public static Music gameplay1Music;
	public static Music gameplay2Music;
	public static Music gameplay3Music;
	public static Music bikeMovingMusic;

	/**
	 * Sound fields are fetched without any setup.
	 */
	public static Sound energyGunSound;
	public static Sound gunBoxPickupSound;
	public static Sound heroHitSound;
	public static Sound jumpSound;
	public static Sound laserSound;
	public static Sound gameOverSound;
	public static Sound helicopterSound;
	public static Sound monsterDeathSound;
	public static Sound monsterDeath1Sound;
	public static Sound monsterDeath2Sound;
	public static Sound monsterDeath3Sound;
	public static Sound punchHitSound;
	public static Sound bubbleSound;
	public static Sound empWaveSound;
	public static Sound defaultGunSound;
	public static Sound thunderSound;
	public static Sound powerTakenSound;
	public static Sound collectingSound;

	/**
	 * Each array's length is what load's loop bounds rely on. A bound larger than the length
	 * throws ArrayIndexOutOfBoundsException, and a smaller one leaves null slots that reach the
	 * animation.
	 */
	public static AtlasSprite[] skullFrames = new AtlasSprite[2];
	public static AtlasSprite[] laserFrames = new AtlasSprite[5];
	public static AtlasSprite[] droidFrames = new AtlasSprite[9];
	public static AtlasSprite[] droid2Frames = new AtlasSprite[8];

	public static AtlasSprite[] bikerFrames = new AtlasSprite[3];
	public static AtlasSprite[] ghostFrames = new AtlasSprite[3];
	public static AtlasSprite[] batmanFrames = new AtlasSprite[3];
	public static AtlasSprite[] pigFrames = new AtlasSprite[3];
	public static AtlasSprite[] girlFrames = new AtlasSprite[3];

	public static AtlasSprite[] smallTyreFrames = new AtlasSprite[2];
	public static AtlasSprite[] smallTyre2Frames = new AtlasSprite[2];
	public static AtlasSprite[] greyTyreFrames = new AtlasSprite[2];
	public static AtlasSprite[] smallTyre3Frames = new AtlasSprite[2];

	public static AtlasSprite[] tyreFrames = new AtlasSprite[2];
	/**
	 * Fourteen slots hold seven forward and seven reversed punch frames.
	 */
	public static AtlasSprite[] punchFrames = new AtlasSprite[14];
	public static AtlasSprite[] cloudFrames = new AtlasSprite[2];
	public static AtlasSprite[] hitFrames = new AtlasSprite[10];
	/**
	 * Four slots hold three distinct lightning sprites, with the last slot repeating the third.
	 */
	public static AtlasSprite[] lightningFrames = new AtlasSprite[4];
	/**
	 * Starts as four slots, and load then replaces it with an 80-slot AtlasSprite array. The
	 * runtime element type stays AtlasSprite despite the Sprite[] declaration.
	 */
	public static Sprite[] bubbleFrames = new AtlasSprite[4];
	
	/**
	 * Seventeen slots hold twelve distinct radio wave sprites, since 1.05 fills three slots and
	 * 1.15 fills six.
	 */
	public static Sprite[] radioFrames = new AtlasSprite[17];
	public static AtlasSprite[] zombieWalkFrames = new AtlasSprite[8];
	public static AtlasSprite[] mummyFrames = new AtlasSprite[5];
	public static AtlasSprite[] zombie1Frames = new AtlasSprite[5];
	public static AtlasSprite[] zombie2Frames = new AtlasSprite[8];
	public static AtlasSprite[] zombie3Frames = new AtlasSprite[7];
	public static AtlasSprite[] zombie4Frames = new AtlasSprite[5];
	public static AtlasSprite[] explodeFrames = new AtlasSprite[7];
	public static AtlasSprite[] explode2Frames = new AtlasSprite[7];

	public static AtlasSprite[] sawFrames = new AtlasSprite[3];
	public static AtlasSprite[] chopperFrames = new AtlasSprite[3];
	public static AtlasSprite[] chopperColorFrames = new AtlasSprite[3];
	public static AtlasSprite[] puffFrames = new AtlasSprite[7];
	public static AtlasSprite[] puffSmallFrames = new AtlasSprite[7];
	public static AtlasSprite[] blastPuffFrames = new AtlasSprite[7];
	/**
	 * Each of these seven-slot arrays that load fills with a blank region uses it only for the
	 * final slot.
	 */
	public static AtlasSprite[] rifleFrames= new AtlasSprite[7];
	public static AtlasSprite[] blastFrames = new AtlasSprite[7];
	public static AtlasSprite[] soulFrames = new AtlasSprite[3];
	public static AtlasSprite[] wingFrames = new AtlasSprite[3];
	/**
	 * Two slots hold the same objects as the help button fields, not copies.
	 */
	public static AtlasSprite[] buttonFrames= new AtlasSprite[2];
	
	/**
	 * The labels are created when the class initialises and are not touched by load. They exist
	 * even before any assets are loaded.
	 */
	public static MessageSprite messageLabel = new MessageSprite();
	public static MessageSprite titleLabel = new MessageSprite();
	public static MessageSprite oldPointsLabel = new MessageSprite();
	public static MessageSprite newPointsLabel = new MessageSprite();	
	public static MessageSprite oldProgressLabel = new MessageSprite();
	public static MessageSprite newProgressLabel = new MessageSprite();
	public static MessageSprite oldPercentLabel = new MessageSprite();
	public static MessageSprite newPercentLabel = new MessageSprite();
	public static MessageSprite oldTitleLabel = new MessageSprite();
	public static MessageSprite newTitleLabel = new MessageSprite();

}
