package achievements;

import animation.action.Action;
import animation.action.ActionBuilder;
import app.assets.Assets;
import app.core.Settings;
import app.gameplay.GameWorld;
import com.badlogic.gdx.Gdx;

import java.util.ArrayList;

/**
 * Holds achievement state for the current GameWorld. The three enums below read game.bob in their
 * constant initializers, so a manager must be constructed before any of them is first touched.
 * Otherwise game is still null and class initialization fails.
 */
public final class AchievementManager {

	public static GameWorld game;

	public ArrayList<Achievement> achievements;
	public ArrayList<Achievement> pending;
	public ArrayList<Achievement> triggered;
	public ArrayList<Achievement> upcoming;

	public AchievementManager(final GameWorld hmc) {
		// The game field is static, so this also rebinds the world the enum update methods read.
		// Creating a second manager redirects all of them.
		game = hmc;
		achievements = new ArrayList<>();
		pending = new ArrayList<>();
		triggered = new ArrayList<>();
		upcoming = new ArrayList<>();
		tracker = new AchievementManager2(game);
	}

	public AchievementManager2 tracker;

	/**
	 * Runs once per frame. Progress is refreshed before the completion scan, so a condition that
	 * holds for a single frame (the exact-distance and die-range checks) is still seen as complete
	 * in that same call.
	 */
	public void update() {
		RunAchievement.updateDistanceProgress();
		CoinAchievement.updateCoinProgress();
		MiscAchievement.updateSpecialProgress();

		tracker.actionManager.update(Gdx.graphics.getDeltaTime());
		// Only the pending, triggered and upcoming lists are added to inside this loop, so walking
		// achievements by index while appending is sound.
		for (int i = 0; i < tracker.game.achievementManager.achievements.size(); i++) {
			final Achievement achievement = tracker.game.achievementManager.achievements.get(i);
			// The isDone check keeps an achievement from firing twice. That includes one loaded as
			// already done from Settings, whose progress may still be at or above its goal.
			if (!achievement.isDone() && achievement.getProgress() >= achievement.getGoal()) {
				achievement.complete();
				achievement.setActive(false);
				// pending feeds the popup queue below. triggered keeps every achievement completed
				// since this manager was built.
				tracker.game.achievementManager.pending.add(achievement);
				tracker.game.achievementManager.triggered.add(achievement);
				// Kept for the follow-up lookup after the switch.
				final int id = achievement.getId();
				// persist the completed flag (and reset the counters some achievements share)
				if (achievement instanceof RunAchievement) {
					switch (achievement.getId()) {
					case 1:
						Settings.travel1000Done = true;
						Settings.saveBoolean(Settings.travel1000DoneKey, Settings.travel1000Done);
						break;
					// empCount is also the baseline of id 37. Zeroing it here means that tier
					// counts throws from scratch after this one completes.
					case 4:
						Settings.empCount = 0;
						Settings.saveInt(Settings.empCountKey, Settings.empCount);
						Settings.emp10Done = true;
						Settings.saveBoolean(Settings.emp10DoneKey, Settings.emp10Done);
						break;
					case 7:
						Settings.avoid100Done = true;
						Settings.saveBoolean(Settings.avoid100DoneKey, Settings.avoid100Done);
						break;
					case 10:
						Settings.travel2500Done = true;
						Settings.saveBoolean(Settings.travel2500DoneKey, Settings.travel2500Done);
						break;
					case 13:
						Settings.hit50Done = true;
						Settings.saveBoolean(Settings.hit50DoneKey, Settings.hit50Done);
						Settings.noCoins250Done = true;
						Settings.saveBoolean(Settings.noCoins250DoneKey, Settings.noCoins250Done);
						break;
					case 16:
						Settings.noCoins250Done = true;
						Settings.saveBoolean(Settings.noCoins250DoneKey, Settings.noCoins250Done);
						break;
					case 19:
						Settings.travel5000Done = true;
						Settings.saveBoolean(Settings.travel5000DoneKey, Settings.travel5000Done);
						break;
					// powerUpCount is shared with id 40, which restarts from zero after this.
					case 22:
						Settings.powerUpCount = 0;
						Settings.saveInt(Settings.powerUpCountKey, Settings.powerUpCount);
						Settings.powerUp7Done = true;
						Settings.saveBoolean(Settings.powerUp7DoneKey, Settings.powerUp7Done);
						break;
					case 25:
						Settings.guns2Done = true;
						Settings.saveBoolean(Settings.guns2DoneKey, Settings.guns2Done);
						break;
					case 28:
						Settings.noCoins750Done = true;
						Settings.saveBoolean(Settings.noCoins750DoneKey, Settings.noCoins750Done);
						break;
					// shootCount is shared with the Misc achievement id 27.
					case 31:
						Settings.shoot1000Done = true;
						Settings.shootCount = 0;
						Settings.saveInt(Settings.shootCountKey, Settings.shootCount);
						Settings.saveBoolean(Settings.shoot1000DoneKey, Settings.shoot1000Done);
						break;
					case 34:
						Settings.collect101Done = true;
						Settings.saveBoolean(Settings.collect101DoneKey, Settings.collect101Done);
						break;
					case 37:
						Settings.emp50Done = true;
						Settings.saveBoolean(Settings.emp50DoneKey, Settings.emp50Done);
						break;
					case 40:
						Settings.powerUp20Done = true;
						Settings.saveBoolean(Settings.powerUp20DoneKey, Settings.powerUp20Done);
						break;
					default:
						break;
					}
				} else if (achievement instanceof CoinAchievement) {
					switch (achievement.getId()) {
					case 2:
						Settings.collect100Done = true;
						Settings.saveBoolean(Settings.collect100DoneKey, Settings.collect100Done);
						break;
					// dieCount is shared with ids 17 and 29. Their progress is dieCount + 1, so
					// after this reset they start again from 1.
					case 5:
						Settings.die10Done = true;
						Settings.dieCount = 0;
						Settings.saveInt(Settings.dieCountKey, Settings.dieCount);
						Settings.saveBoolean(Settings.die10DoneKey, Settings.die10Done);
						break;
					case 8:
						Settings.clear1500Done = true;
						Settings.saveBoolean(Settings.clear1500DoneKey, Settings.clear1500Done);
						break;
					case 11:
						Settings.collect250Done = true;
						Settings.saveBoolean(Settings.collect250DoneKey, Settings.collect250Done);
						break;
					case 14:
						Settings.clear4000Done = true;
						Settings.saveBoolean(Settings.clear4000DoneKey, Settings.clear4000Done);
						break;
					case 17:
						Settings.die25Done = true;
						Settings.saveBoolean(Settings.die25DoneKey, Settings.die25Done);
						break;
					case 20:
						Settings.collect500Done = true;
						Settings.saveBoolean(Settings.collect500DoneKey, Settings.collect500Done);
						break;
					case 23:
						Settings.clear7500Done = true;
						Settings.saveBoolean(Settings.clear7500DoneKey, Settings.clear7500Done);
						break;
					case 26:
						Settings.collectExact34Done = true;
						Settings.saveBoolean(Settings.collectExact34DoneKey, Settings.collectExact34Done);
						break;
					case 29:
						Settings.die100Done = true;
						Settings.saveBoolean(Settings.die100DoneKey, Settings.die100Done);
						break;
					case 32:
						Settings.collectExact73Done = true;
						Settings.saveBoolean(Settings.collectExact73DoneKey, Settings.collectExact73Done);
						break;
					case 35:
						Settings.collect1000Done = true;
						Settings.saveBoolean(Settings.collect1000DoneKey, Settings.collect1000Done);
						break;
					case 38:
						Settings.zap50Done = true;
						Settings.saveBoolean(Settings.zap50DoneKey, Settings.zap50Done);
						break;
					case 41:
						Settings.paint50Done = true;
						Settings.saveBoolean(Settings.paint50DoneKey, Settings.paint50Done);
						break;
					default:
						break;
					}
				} else if (achievement instanceof MiscAchievement) {
					switch (achievement.getId()) {
					case 3:
						Settings.loginFacebookDone = true;
						Settings.saveBoolean(Settings.loginFacebookDoneKey, Settings.loginFacebookDone);
						break;
					case 6:
						Settings.die1000Done = true;
						Settings.saveBoolean(Settings.die1000DoneKey, Settings.die1000Done);
						break;
					case 9:
						Settings.unlockAvatarDone = true;
						Settings.saveBoolean(Settings.unlockAvatarDoneKey, Settings.unlockAvatarDone);
						break;
					case 12:
						Settings.die2500Done = true;
						Settings.saveBoolean(Settings.die2500DoneKey, Settings.die2500Done);
						break;
					case 15:
						Settings.play15Done = true;
						Settings.saveBoolean(Settings.play15DoneKey, Settings.play15Done);
						break;
					case 18:
						Settings.die1750Done = true;
						Settings.saveBoolean(Settings.die1750DoneKey, Settings.die1750Done);
						break;
					case 21:
						Settings.unlockAllAvatarsDone = true;
						Settings.saveBoolean(Settings.unlockAllAvatarsDoneKey, Settings.unlockAllAvatarsDone);
						break;
					case 24:
						Settings.die3400Done = true;
						Settings.saveBoolean(Settings.die3400DoneKey, Settings.die3400Done);
						break;
					// Resets the same shootCount that id 31 uses.
					case 27:
						Settings.shoot250Done = true;
						Settings.shootCount = 0;
						Settings.saveInt(Settings.shootCountKey, Settings.shootCount);
						Settings.saveBoolean(Settings.shoot250DoneKey, Settings.shoot250Done);
						break;
					case 30:
						Settings.die3950Done = true;
						Settings.saveBoolean(Settings.die3950DoneKey, Settings.die3950Done);
						break;
					case 33:
						Settings.upgradeAllDone = true;
						Settings.saveBoolean(Settings.upgradeAllDoneKey, Settings.upgradeAllDone);
						break;
					case 36:
						Settings.purchaseAllGunsDone = true;
						Settings.saveBoolean(Settings.purchaseAllGunsDoneKey, Settings.purchaseAllGunsDone);
						break;
					case 39:
						Settings.bubble50Done = true;
						Settings.saveBoolean(Settings.bubble50DoneKey, Settings.bubble50Done);
						break;
					case 42:
						Settings.punch50Done = true;
						Settings.saveBoolean(Settings.punch50DoneKey, Settings.punch50Done);
						break;
					default:
						break;
					}
				}
				// queue the achievement whose id follows this one by 3
				tracker.values = RunAchievement.values();
				for (int j = 0; j < tracker.values.length; j++) {
					if (tracker.values[j].getId() == id + 3) {
						tracker.game.achievementManager.upcoming.add(tracker.values[j]);
						tracker.found = true;
						break;
					}
				}
				if (!tracker.found) {
					tracker.values = CoinAchievement.values();
					for (int j = 0; j < tracker.values.length; j++) {
						if (tracker.values[j].getId() == id + 3) {
							tracker.game.achievementManager.upcoming.add(tracker.values[j]);
							tracker.found = true;
							break;
						}
					}
				}
				if (!tracker.found) {
					tracker.values = MiscAchievement.values();
					for (int j = 0; j < tracker.values.length; j++) {
						if (tracker.values[j].getId() == id + 3) {
							tracker.game.achievementManager.upcoming.add(tracker.values[j]);
							tracker.found = true;
							break;
						}
					}
				}
				// found must be cleared here, or the next completion in the same frame would skip
				// the Coin and Misc searches.
				tracker.found = false;
			}
		}

		// show the unlock popup for the first pending achievement
		if (tracker.game.achievementManager.pending.size() > 0 && !tracker.popupShowing) {
			tracker.popupShowing = true;
			final String message = tracker.game.achievementManager.pending.get(0).getMessage();
			Assets.achievementNameLabel.setText(message);
			Assets.achievementHeaderLabel.setText("AcHievement Unlocked");
			// The popup is parked off screen before the sequence snaps every element to its start
			// position above the view, at y 500 to 600.
			Assets.achievementPopup.setPosition(-300.0F, -300.0F);
			// The labels sit 100 to the right of the popup (126 + 100 = 226) and the icon 20 to
			// the right (146). The slide-in lands the header 130 above the popup's y (480 vs 350).
			// Each slide takes 1.0, with a pause between the slide-in and the slide-out.
			ActionBuilder.createSequence()
					.push(Action.set(Assets.achievementPopup).moveTo(126.0F, 500.0F))
					.push(Action.set(Assets.achievementNameLabel).moveTo(226.0F, 600.0F))
					.push(Action.set(Assets.achievementHeaderLabel).moveTo(226.0F, 600.0F))
					.push(Action.set(Assets.achievementIcon).moveTo(146.0F, 600.0F))
					.beginParallel()
					.push(Action.to(Assets.achievementPopup, 1.0F).moveTo(126.0F, 350.0F))
					.push(Action.to(Assets.achievementNameLabel, 1.0F).moveTo(226.0F, 430.0F))
					.push(Action.to(Assets.achievementHeaderLabel, 1.0F).moveTo(226.0F, 480.0F))
					.push(Action.to(Assets.achievementIcon, 1.0F).moveTo(146.0F, 380.0F))
					.end()
					.pause()
					.beginParallel()
					.push(Action.to(Assets.achievementPopup, 1.0F).moveTo(126.0F, 552.0F))
					.push(Action.to(Assets.achievementNameLabel, 1.0F).moveTo(226.0F, 600.0F))
					.push(Action.to(Assets.achievementHeaderLabel, 1.0F).moveTo(226.0F, 600.0F))
					.push(Action.to(Assets.achievementIcon, 1.0F).moveTo(146.0F, 600.0F))
					.end()
					.start(tracker.actionManager);
			// Removed only after the sequence is started, so get(0) above still refers to this
			// entry.
			tracker.game.achievementManager.pending.remove(0);
		}
	}

	/**
	 * Common view of the three enums for the scan in update(). Completion means getProgress() >=
	 * getGoal().
	 */
	public interface Achievement {
		public int getId();

		public int getPoints();

		public String getDescription();

		public boolean isDone();

		public int getGoal();

		public int getProgress();

		public int getBaseline();

		public void complete();

		public String getMessage();

		public void setActive(final boolean active);
	}

	/**
	 * The constructor arguments for progress and baseline are only snapshots taken at class
	 * initialization. The done flags are likewise copied from Settings once, and are not re-read
	 * afterwards.
	 */
	public enum RunAchievement implements Achievement {

		ach1(1, "travel 1000 mtr", Settings.travel1000Done, 50, 1000,
				(int) game.bob.position.x, 0, "Get started"), ach2(4,
				"Throw away 10 enemy by Emp", Settings.emp10Done, 100, 10,
				game.bob.empThrows, Settings.empCount, "Go Away"),

		ach3(7, "Avoid enemy 100  in all times",
				Settings.avoid100Done, 100, 100, game.bob.enemiesAvoided,
				Settings.avoidCount, "Predictable"), ach4(10,
				"travel 2500 mtr", Settings.travel2500Done, 100, 2500,
				(int) game.bob.position.x, 0, "Rookie"),

		ach5(13, "Hit by enemy/obstacle 50 in all time ", Settings.hit50Done,
				250, 50, game.bob.hits, Settings.hitCount, "Damn"),

		ach6(16,
				"Don’t collect  coins in a single gameplay b/w 250 mtr",
				Settings.noCoins250Done, 100, 1, game.bob.coins, 0,
				"I don’t need that"),

		ach7(19, "travel 5000 score", Settings.travel5000Done, 250, 5000,
				(int) game.bob.position.x, 0, "Intermediate"),

		ach8(22, "Use power-up 7 times", Settings.powerUp7Done, 250, 7,
				game.bob.powerUps, Settings.powerUpCount, "Now We Talking!!"),

		ach9(25, "Purchase 2 guns", Settings.guns2Done, 100, 2,
				Settings.gunsPurchased, Settings.gunsPurchased, "Richie rich"),

		ach10(28,
				"Don’t collect  coins in a single gameplay b/w 750 mtr",
				Settings.noCoins750Done, 250, 1, game.bob.coins, 0,
				"Still that crap"),

		ach11(31, "Shoot 1000 enemy in all time", Settings.shoot1000Done,
				250, 1000, game.bob.shots, Settings.shootCount, "Like a boss"),

		ach12(34, "Collect exactly 101 coins",
				Settings.collect101Done, 500, 101, game.bob.coins, 0,
				"Sharp minded"),

		ach13(37, "Throw away 50 enemy by Emp", Settings.emp50Done, 250,
				50, game.bob.empThrows, Settings.empCount, "Repel"),

		ach14(40, "Use power-up 20 times", Settings.powerUp20Done, 500,
				20, game.bob.powerUps, Settings.powerUpCount, "Woo hoo!!");

		/**
		 * Every constant starts inactive and is only advanced by the update method while
		 * setActive(true) holds.
		 */
		RunAchievement(final int id, final String desc, final boolean done,
				final int points, final int goal, final int progress,
				final int baseline, final String message) {
			this.id = id;
			this.description = desc;
			this.done = done;
			this.points = points;
			this.active = false;
			this.goal = goal;
			this.progress = progress;
			this.baseline = baseline;
			this.message = message;
		}

		int id;
		String description;
		boolean done;
		int points;
		boolean active;
		int goal;
		int progress;
		int baseline;
		String message;

		/**
		 * Changes only the text. Id, goal and progress are untouched.
		 */
		public void markHidden() {
			description = "Hidden Ach. Completed";
		}

		@Override
		public int getId() {
			return id;
		}

		@Override
		public int getPoints() {
			return points;
		}

		@Override
		public String getDescription() {
			return description;
		}

		@Override
		public boolean isDone() {
			return done;
		}

		public boolean isActive() {
			return active;
		}

		/**
		 * The else-if chain advances only the first active constant in declaration order each
		 * frame. Where the active check is joined with an extra condition, a false condition falls
		 * through to later constants.
		 */
		public static void updateDistanceProgress() {
			if (ach1.active)
				ach1.progress = (int) game.bob.position.x;
			else if (ach2.active) {
				// Progress is this run's count plus the persisted total, and baseline is the
				// persisted part. For example, empCount 7 plus empThrows 3 gives progress 10,
				// which meets the goal 10 of id 4.
				ach2.progress = game.bob.empThrows + Settings.empCount;
				ach2.baseline = Settings.empCount;
			} else if (ach3.active) {
				ach3.progress = (game.bob.enemiesAvoided + Settings.avoidCount);
				ach3.baseline = Settings.avoidCount;
			} else if (ach4.active)
				ach4.progress = (int) game.bob.position.x;
			else if (ach5.active) {
				ach5.progress = game.bob.hits + Settings.hitCount;
				ach5.baseline = Settings.hitCount;
			} else if (ach6.active)
				if ((int) game.bob.position.x == 250 && game.bob.coins <= 0) {
					ach6.progress = 1;
				} else
					ach6.progress = 0;
			else if (ach7.active)
				ach7.progress = (int) game.bob.position.x;
			else if (ach8.active) {
				ach8.progress = game.bob.powerUps + Settings.powerUpCount;
				ach8.baseline = Settings.powerUpCount;
			} else if (ach9.active) {
				// Progress and baseline are the same persisted count, so id 25 completes once
				// gunsPurchased reaches 2.
				ach9.progress = Settings.gunsPurchased;
				ach9.baseline = Settings.gunsPurchased;
			} else if (ach10.active)
				if ((int) game.bob.position.x == 750 && game.bob.coins <= 0) {
					ach10.progress = 1;
				} else
					ach10.progress = 0;
			else if (ach11.active) {
				ach11.progress = game.bob.shots + Settings.shootCount;
				ach11.baseline = Settings.shootCount;
			} else if (ach12.active
					&& (game.bob.jumpCount <= 0 || game.bob.position.y < 0)) {
				ach12.progress = game.bob.coins;
			} else if (ach13.active) {
				ach13.progress = game.bob.empThrows
						+ Settings.empCount;
				ach13.baseline = Settings.empCount;
			} else if (ach14.active) {
				ach14.progress = game.bob.powerUps
						+ Settings.powerUpCount;
				ach14.baseline = Settings.powerUpCount;
			}

		}

		@Override
		public int getGoal() {
			return goal;
		}

		@Override
		public int getProgress() {
			return progress;
		}

		@Override
		public void complete() {
			done = true;
		}

		@Override
		public void setActive(final boolean active) {
			this.active = active;
		}

		@Override
		public int getBaseline() {
			return baseline;
		}

		@Override
		public String getMessage() {
			return message;
		}

	}

	public enum MiscAchievement implements Achievement {

		/**
		 * Same snapshot rule as the other enums: progress, baseline and done are captured when the
		 * class is first used.
		 */
		ach1(3, "Login facebook", Settings.loginFacebookDone, 250, 1,
				(int) game.bob.position.x, 0, "Hi Five"),

		ach2(6, "Die between 1000 to 1500 score", Settings.die1000Done,
				50, 1, (int) game.bob.position.x, 0, "Die, die, die"),

		ach3(9, "unlock Any avatar", Settings.unlockAvatarDone, 100, 1,
				(int) game.bob.position.x, 0, "Hi buddy"),

		ach4(12, "Die between 2500 to 3000 score",
				Settings.die2500Done, 100, 1, (int) game.bob.position.x, 0,
				"Why me, WHY??"),

		ach5(15, "15 min gameplay", Settings.play15Done, 250, 900,
				(int) game.bob.playTime, (int) Settings.play15Baseline,
				"Addictive"),

		ach6(18, "Die between 1750 to 2000 score",
				Settings.die1750Done, 250, 1, (int) game.bob.position.x, 0,
				"Now I’am Used to this "),

		ach7(21, "unlock all avatars",
				Settings.unlockAllAvatarsDone, 250, 4,
				(int) game.bob.position.x, Settings.avatarsUnlocked, "Ee haaa"),

		ach8(24, "Die between 3400 to 3500 score",
				Settings.die3400Done, 500, 1, (int) game.bob.position.x, 0,
				"Bad to the bone"),

		ach9(27, "Shoot 250 enemy in all time", Settings.shoot250Done,
				250, 250, game.bob.shots, Settings.shootCount, "Bang bang "),

		ach10(30, "Die between 3950 to 4000 score",
				Settings.die3950Done, 1000, 1, (int) game.bob.position.x, 0,
				"This is not fair"),

		ach11(33, "Upgrade all power", Settings.upgradeAllDone, 250, 1,
				(int) game.bob.position.x, 0, "Fire ‘em up !!!"),

		ach12(36, "Purchase all guns", Settings.purchaseAllGunsDone,
				1000, 4, (int) game.bob.position.x, Settings.gunsPurchased,
				"Do not mess with me :D"),

		ach13(39, "Catch 50 enemy by bubble", Settings.bubble50Done,
				250, 50, game.bob.bubbleCatches, Settings.bubbleCount, "boo"),

		ach14(42, "Hit only obstacle by punch 50 times",
				Settings.punch50Done, 500, 50, game.bob.punches,
				Settings.punchCount, "Dhisoom");

		MiscAchievement(final int id, final String desc, final boolean done,
				final int points, final int goal, final int progress,
				final int baseline, final String message) {
			this.id = id;
			this.description = desc;
			this.done = done;
			this.points = points;
			this.active = false;
			this.goal = goal;
			this.progress = progress;
			this.baseline = baseline;
			this.message = message;
		}

		int id;
		String description;
		boolean done;
		int points;
		boolean active;
		int goal;
		int progress;
		int baseline;
		String message;

		public void markHidden() {
			description = "Hidden Ach. Completed";
		}

		@Override
		public int getId() {
			return id;
		}

		@Override
		public int getPoints() {
			return points;
		}

		@Override
		public String getDescription() {
			return description;
		}

		@Override
		public boolean isDone() {
			return done;
		}

		public boolean isActive() {
			return active;
		}

		/**
		 * One active constant advances per frame, as in RunAchievement.
		 */
		public static void updateSpecialProgress() {
			if (ach1.active && Settings.facebookLoggedIn) {
				ach1.progress = 1;
			} else if (ach2.active
					&& (game.bob.position.y < 0 || game.bob.jumpCount <= 0)) {
				if ((int) game.bob.position.x > 1000
						&& (int) game.bob.position.x < 1500)
					ach2.progress = 1;
				else
					ach2.progress = 0;
			} else if (ach3.active) {
				// Only an exact count of 1 completes id 9. With 2 or more unlocked, progress drops
				// back to 0.
				if (Settings.avatarsUnlocked == 1)
					ach3.progress = 1;
				else
					ach3.progress = 0;
			} else if (ach4.active
					&& (game.bob.position.y < 0 || game.bob.jumpCount <= 0)) {
				if ((int) game.bob.position.x > 2500
						&& (int) game.bob.position.x < 3000)
					ach4.progress = 1;
				else
					ach4.progress = 0;
			} else if (ach5.active) {
				// Play time plus the persisted baseline is compared with a goal of 900, i.e. 15 ×
				// 60 if the time is in seconds.
				ach5.progress = (int) (game.bob.playTime + Settings.play15Baseline);
				ach5.baseline = (int) Settings.play15Baseline;
			} else if (ach6.active
					&& (game.bob.position.y < 0 || game.bob.jumpCount <= 0)) {
				if ((int) game.bob.position.x > 1750
						&& (int) game.bob.position.x < 2000)
					ach6.progress = 1;
				else
					ach6.progress = 0;
			} else if (ach7.active) {
				ach7.progress = Settings.avatarsUnlocked;
				ach7.baseline = Settings.avatarsUnlocked;
			} else if (ach8.active
					&& (game.bob.position.y < 0 || game.bob.jumpCount <= 0)) {
				if ((int) game.bob.position.x > 3400
						&& (int) game.bob.position.x < 3500)
					ach8.progress = 1;
				else
					ach8.progress = 0;
			} else if (ach9.active) {
				ach9.progress = game.bob.shots + Settings.shootCount;
				ach9.baseline = Settings.shootCount;
			} else if (ach10.active
					&& (game.bob.position.y < 0 || game.bob.jumpCount <= 0)) {
				if ((int) game.bob.position.x > 3950
						&& (int) game.bob.position.x < 4000)
					ach10.progress = 1;
				else
					ach10.progress = 0;
			} else if (ach11.active) {
				// Completes on the first scan after activation, with no further condition.
				ach11.progress = 1;
			} else if (ach12.active) {
				ach12.progress = Settings.gunsPurchased;
				ach12.baseline = Settings.gunsPurchased;
			} else if (ach13.active) {
				ach13.progress = Settings.bubbleCount
						+ game.bob.bubbleCatches;
				ach13.baseline = Settings.bubbleCount;
			} else if (ach14.active) {
				ach14.progress = Settings.punchCount
						+ game.bob.punches;
				ach14.baseline = Settings.punchCount;
			}
		}

		@Override
		public int getGoal() {
			return goal;
		}

		@Override
		public int getProgress() {
			return progress;
		}

		@Override
		public void complete() {
			done = true;
		}

		@Override
		public void setActive(final boolean active) {
			this.active = active;
		}

		@Override
		public int getBaseline() {
			return baseline;
		}

		@Override
		public String getMessage() {
			return message;
		}

	}

	/**
	 * The ids are 2, 5, 8 … 41, which sit between the Run and Misc ids in the +3 chain.
	 */
	public enum CoinAchievement implements Achievement {

		ach1(2, "collect 100 coins", Settings.collect100Done, 50, 100,
				game.bob.coins, 0, "Pocket money"), ach2(5, "Die 10 time",
				Settings.die10Done, 50, 10, game.bob.deaths, Settings.dieCount,
				"I’ll be back"),

		ach3(8, "Clear 1500 ml without any hit", Settings.clear1500Done,
				100, 1500, (int) game.bob.position.x, 0, "Don’t touch me"),

		ach4(11, "Collect  250 coins", Settings.collect250Done, 100,
				250, game.bob.coins, 0, "Bucketful o’  money"), ach5(14,
				"Clear 4000 score without any hit", Settings.clear4000Done, 250,
				4000, (int) game.bob.position.x, 0, "Outta my way"),

		ach6(17, "Die 25 time", Settings.die25Done, 100, 25, game.bob.deaths,
				Settings.dieCount, "Not again"), ach7(20,
				"Collect 500 coins", Settings.collect500Done, 250, 500,
				game.bob.coins, 0, "Money is honey"),

		ach8(23, "Clear 7500 ml without any hit", Settings.clear7500Done,
				250, 7500, (int) game.bob.position.x, 0, "I’m invincible :)  "),

		ach9(26, "Collect exactly 34 coins",
				Settings.collectExact34Done, 250, 34, game.bob.coins, 0,
				"Seriously !!!"),

		ach10(29, "Die 100 time", Settings.die100Done, 100, 250,
				game.bob.deaths, Settings.dieCount, "Don’t do this to me"),

		ach11(32, "Collect exactly 73 coins",
				Settings.collectExact73Done, 250, 73, game.bob.coins, 0,
				"You don’t say :P"),

		ach12(35, "Collect 1000 coins", Settings.collect1000Done, 250,
				1000, game.bob.coins, 0, "Fort knox"),

		ach13(38, "Zapped 50 enemy by electric gun", Settings.zap50Done, 250,
				50, game.bob.zaps, Settings.zapCount, "Bam bam"),

		ach14(41,
				"After Sticking paint ball don’t kill enemy 50 times",
				Settings.paint50Done, 250, 50, game.bob.paintKills,
				Settings.paintCount, "Nah!!");

		CoinAchievement(final int id, final String desc, final boolean done,
				final int points, final int goal, final int progress,
				final int baseline, final String message) {
			this.id = id;
			this.description = desc;
			this.done = done;
			this.points = points;
			this.active = false;
			this.goal = goal;
			this.progress = progress;
			this.baseline = baseline;
			this.message = message;
		}

		int id;
		String description;
		boolean done;
		int points;
		boolean active;
		int goal;
		int progress;
		int baseline;
		String message;

		/**
		 * One active constant advances per frame. Clear entries stop advancing once wasHit is set,
		 * and their progress freezes at the last x seen.
		 */
		public static void updateCoinProgress() {
			if (ach1.active)
				ach1.progress = game.bob.coins;
			else if (ach2.active
					&& (game.bob.jumpCount <= 0 || game.bob.position.y < 0)) {
				// The run counts as exactly one death while the condition holds, so progress is
				// the persisted dieCount + 1. For example, dieCount 9 gives 10, which meets id 5's
				// goal.
				game.bob.deaths = 1;
				ach2.progress = Settings.dieCount + game.bob.deaths;
				ach2.baseline = Settings.dieCount;
			} else if (!game.bob.wasHit && ach3.active)
				ach3.progress = (int) game.bob.position.x;
			else if (ach4.active)
				ach4.progress = game.bob.coins;
			else if (ach5.active && !game.bob.wasHit)
				ach5.progress = (int) game.bob.position.x;
			else if (ach6.active
					&& (game.bob.jumpCount <= 0 || game.bob.position.y < 0)) {
				game.bob.deaths = 1;
				ach6.progress = Settings.dieCount + game.bob.deaths;
				ach6.baseline = Settings.dieCount;

			} else if (ach7.active)
				ach7.progress = game.bob.coins;
			else if (!game.bob.wasHit && ach8.active)
				ach8.progress = (int) game.bob.position.x;
			else if (ach9.active
					&& (game.bob.jumpCount <= 0 || game.bob.position.y < 0)) {
				// Coins are sampled only under the same condition as the death entries, so the
				// value compared is the count when it last held.
				ach9.progress = game.bob.coins;

			} else if (ach10.active
					&& (game.bob.jumpCount <= 0 || game.bob.position.y < 0)) {
				game.bob.deaths = 1;
				ach10.progress = Settings.dieCount + game.bob.deaths;
				ach10.baseline = Settings.dieCount;
			} else if (ach11.active
					&& (game.bob.jumpCount <= 0 || game.bob.position.y < 0)) {
				ach11.progress = game.bob.coins;

			} else if (ach12.active)
				ach12.progress = game.bob.coins;
			else if (ach13.active) {
				ach13.progress = game.bob.zaps + Settings.zapCount;
				ach13.baseline = Settings.zapCount;
			} else if (ach14.active) {
				ach14.progress = game.bob.paintKills
						+ Settings.paintCount;
				ach14.baseline = Settings.paintCount;
			}

		}

		public boolean isActive() {
			return active;
		}

		@Override
		public int getId() {
			return id;
		}

		@Override
		public int getPoints() {
			return points;
		}

		@Override
		public String getDescription() {
			return description;
		}

		@Override
		public boolean isDone() {
			return done;
		}

		@Override
		public int getGoal() {
			return goal;
		}

		@Override
		public int getProgress() {
			return progress;
		}

		@Override
		public void complete() {
			done = true;
		}

		@Override
		public void setActive(final boolean active) {
			this.active = active;
		}

		@Override
		public int getBaseline() {
			return baseline;
		}

		@Override
		public String getMessage() {
			return message;
		}

	}

}
