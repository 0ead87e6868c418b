/*
 * Tracks achievement progress, detects completions, saves completion flags and shows an unlock
 * popup. Each `update()` call first lets the three achievement enums sample live player state from
 * the shared static `game` into their `progress` fields. It then scans `achievements` for entries
 * whose progress has reached the goal. For each completed entry it records the completion in
 * `Settings`, queues the entry for the popup and adds its successor, the achievement whose id is
 * three higher, to `upcoming`. A single tween timeline, driven by `tracker.helper`, plays the
 * popup for the head of `pending`.
 */
package achievements;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.Timeline;
import app.assets.Assets;
import app.core.Settings;
import app.gameplay.GameWorld;
import com.badlogic.gdx.Gdx;

import java.util.ArrayList;

/**
 * Ties the shared player world to three enums of achievement definitions. One `update()` call per
 * frame drives both progress sampling and the popup animation.
 */
public final class AchievementManager {

	/**
	 * Static because the enum constants and their static update methods read `game.bob` directly.
	 * Each new manager overwrites it. The enums read `game.bob` while their constants are built,
	 * so `game` must be set before any enum is first touched, or that initialisation throws a
	 * `NullPointerException`.
	 */
	public static GameWorld game;

	/**
	 * Achievements checked for completion on every update. A done entry stays in the list but is
	 * skipped by the `isDone()` test.
	 */
	public ArrayList<Achievement> achievements;
	/**
	 * FIFO queue of completions still waiting for their popup. Only index 0 is shown and then
	 * removed, so two completions in one frame play on separate popups.
	 */
	public ArrayList<Achievement> pending;
	/**
	 * Every achievement completed by this manager, appended in completion order and never removed
	 * here.
	 */
	public ArrayList<Achievement> triggered;
	/**
	 * Successors found by the id + 3 search after a completion.
	 */
	public ArrayList<Achievement> upcoming;

	/**
	 * Order matters: `game` is assigned before `AchievementTracker` is built, and before any enum
	 * constant can read `game.bob`.
	 */
	public AchievementManager(final GameWorld hmc) {
		game = hmc;
		achievements = new ArrayList<>();
		pending = new ArrayList<>();
		triggered = new ArrayList<>();
		upcoming = new ArrayList<>();
		tracker = new AchievementTracker(game);
	}

	/**
	 * Carries the tween manager `helper`, the `soundOn` popup gate, and the scratch fields
	 * `achievementArray` and `ready` that the successor search uses.
	 */
	public AchievementTracker tracker;

	/**
	 * Per-frame step. Sampling runs first so the completion test sees this frame's values. The
	 * tween manager is then advanced by the frame delta, which is what moves any popup already
	 * running. The popup check comes last, so an achievement completed this frame can start its
	 * popup in the same call.
	 */
	public void update() {
		// Each of these three calls updates at most one constant of its enum: the first active one
		// in declaration order whose branch condition holds.
		RunAchievement.updateDistanceProgress();
		CoinAchievement.updateCoinProgress();
		MiscAchievement.updateSpecialProgress();

		tracker.helper.update(Gdx.graphics.getDeltaTime());
		for (int i = 0; i < tracker.game.achievementManager.achievements.size(); i++) {
			final Achievement achievement = tracker.game.achievementManager.achievements.get(i);
			// The `isDone()` check means an entry completes only once. Progress above the goal
			// also counts, e.g. progress 1003 against goal 1000.
			if (!achievement.isDone() && achievement.getProgress() >= achievement.getGoal()) {
				achievement.complete();
				// Deactivating stops the enum's update method from writing to this constant.
				// Because the update chains take the first matching active branch, this also lets
				// a later active constant in the same enum be sampled.
				achievement.setActive(false);
				tracker.game.achievementManager.pending.add(achievement);
				tracker.game.achievementManager.triggered.add(achievement);
				// Saved now because the successor search below matches on `id + 3`.
				final int id = achievement.getId();
				// persist the completed flag (and reset the counters some achievements share)
				if (achievement instanceof RunAchievement) {
					// The enum constant name does not match the id here, e.g.
					// `RunAchievement.ach2` has id 4. So these cases switch on `getId()`, and each
					// one sets its `Settings` flag before saving it, so the stored value is true.
					switch (achievement.getId()) {
					case 1:
						Settings.ach1Done = true;
						Settings.saveBoolean(Settings.ach1Key, Settings.ach1Done);
						break;
					// Id 4 also clears the stored EMP count. `RunAchievement.ach13` (id 37) builds
					// its progress on the same stored count, so it starts again from this run's
					// kills only.
					case 4:
						Settings.enemyEmpCount = 0;
						Settings.saveInt(Settings.enemyEmpKey, Settings.enemyEmpCount);
						Settings.ach4Done = true;
						Settings.saveBoolean(Settings.ach4Key, Settings.ach4Done);
						break;
					case 7:
						Settings.ach7Done = true;
						Settings.saveBoolean(Settings.ach7Key, Settings.ach7Done);
						break;
					case 10:
						Settings.ach10Done = true;
						Settings.saveBoolean(Settings.ach10Key, Settings.ach10Done);
						break;
					case 13:
						Settings.ach13Done = true;
						Settings.saveBoolean(Settings.ach13Key, Settings.ach13Done);
						break;
					case 16:
						Settings.ach16Done = true;
						Settings.saveBoolean(Settings.ach16Key, Settings.ach16Done);
						break;
					case 19:
						Settings.ach19Done = true;
						Settings.saveBoolean(Settings.ach19Key, Settings.ach19Done);
						break;
					// Id 22 clears the stored power-up count, which is shared with id 40
					// (`RunAchievement.ach14`).
					case 22:
						Settings.powerUpUseCount = 0;
						Settings.saveInt(Settings.powerUpUseKey, Settings.powerUpUseCount);
						Settings.ach22Done = true;
						Settings.saveBoolean(Settings.ach22Key, Settings.ach22Done);
						break;
					case 25:
						Settings.ach25Done = true;
						Settings.saveBoolean(Settings.ach25Key, Settings.ach25Done);
						break;
					case 28:
						Settings.ach28Done = true;
						Settings.saveBoolean(Settings.ach28Key, Settings.ach28Done);
						break;
					// Id 31 clears the stored shoot count, which is the same counter id 27 in
					// `MiscAchievement` reads and clears.
					case 31:
						Settings.ach31Done = true;
						Settings.enemyShootCount = 0;
						Settings.saveInt(Settings.enemyShootKey, Settings.enemyShootCount);
						Settings.saveBoolean(Settings.ach31Key, Settings.ach31Done);
						break;
					case 34:
						Settings.ach34Done = true;
						Settings.saveBoolean(Settings.ach34Key, Settings.ach34Done);
						break;
					case 37:
						Settings.ach37Done = true;
						Settings.saveBoolean(Settings.ach37Key, Settings.ach37Done);
						break;
					case 40:
						Settings.ach40Done = true;
						Settings.saveBoolean(Settings.ach40Key, Settings.ach40Done);
						break;
					default:
						break;
					}
				} else if (achievement instanceof CoinAchievement) {
					switch (achievement.getId()) {
					case 2:
						Settings.ach2Done = true;
						Settings.saveBoolean(Settings.ach2Key, Settings.ach2Done);
						break;
					// Id 5 clears the stored death count, which ids 17 and 29 also add to.
					// Example: with 9 stored deaths, the death that completes id 5 reports 10, and
					// the next death-based goal then counts from 0 stored.
					case 5:
						Settings.ach5Done = true;
						Settings.dieRecordCount = 0;
						Settings.saveInt(Settings.dieRecordKey, Settings.dieRecordCount);
						Settings.saveBoolean(Settings.ach5Key, Settings.ach5Done);
						break;
					case 8:
						Settings.ach8Done = true;
						Settings.saveBoolean(Settings.ach8Key, Settings.ach8Done);
						break;
					case 11:
						Settings.ach11Done = true;
						Settings.saveBoolean(Settings.ach11Key, Settings.ach11Done);
						break;
					case 14:
						Settings.ach14Done = true;
						Settings.saveBoolean(Settings.ach14Key, Settings.ach14Done);
						break;
					case 17:
						Settings.ach17Done = true;
						Settings.saveBoolean(Settings.ach17Key, Settings.ach17Done);
						break;
					case 20:
						Settings.ach20Done = true;
						Settings.saveBoolean(Settings.ach20Key, Settings.ach20Done);
						break;
					case 23:
						Settings.ach23Done = true;
						Settings.saveBoolean(Settings.ach23Key, Settings.ach23Done);
						break;
					case 26:
						Settings.ach26Done = true;
						Settings.saveBoolean(Settings.ach26Key, Settings.ach26Done);
						break;
					case 29:
						Settings.ach29Done = true;
						Settings.saveBoolean(Settings.ach29Key, Settings.ach29Done);
						break;
					case 32:
						Settings.ach32Done = true;
						Settings.saveBoolean(Settings.ach32Key, Settings.ach32Done);
						break;
					case 35:
						Settings.ach35Done = true;
						Settings.saveBoolean(Settings.ach35Key, Settings.ach35Done);
						break;
					case 38:
						Settings.ach38Done = true;
						Settings.saveBoolean(Settings.ach38Key, Settings.ach38Done);
						break;
					case 41:
						Settings.ach41Done = true;
						Settings.saveBoolean(Settings.ach41Key, Settings.ach41Done);
						break;
					default:
						break;
					}
				} else if (achievement instanceof MiscAchievement) {
					switch (achievement.getId()) {
					case 3:
						Settings.ach3Done = true;
						Settings.saveBoolean(Settings.ach3Key, Settings.ach3Done);
						break;
					case 6:
						Settings.ach6Done = true;
						Settings.saveBoolean(Settings.ach6Key, Settings.ach6Done);
						break;
					case 9:
						Settings.ach9Done = true;
						Settings.saveBoolean(Settings.ach9Key, Settings.ach9Done);
						break;
					case 12:
						Settings.ach12Done = true;
						Settings.saveBoolean(Settings.ach12Key, Settings.ach12Done);
						break;
					case 15:
						Settings.ach15Done = true;
						Settings.saveBoolean(Settings.ach15Key, Settings.ach15Done);
						break;
					case 18:
						Settings.ach18Done = true;
						Settings.saveBoolean(Settings.ach18Key, Settings.ach18Done);
						break;
					case 21:
						Settings.ach21Done = true;
						Settings.saveBoolean(Settings.ach21Key, Settings.ach21Done);
						break;
					case 24:
						Settings.ach24Done = true;
						Settings.saveBoolean(Settings.ach24Key, Settings.ach24Done);
						break;
					// Clearing here means that whichever of ids 27 and 31 completes first resets
					// the stored shoot count for the other one.
					case 27:
						Settings.ach27Done = true;
						Settings.enemyShootCount = 0;
						Settings.saveInt(Settings.enemyShootKey, Settings.enemyShootCount);
						Settings.saveBoolean(Settings.ach27Key, Settings.ach27Done);
						break;
					case 30:
						Settings.ach30Done = true;
						Settings.saveBoolean(Settings.ach30Key, Settings.ach30Done);
						break;
					case 33:
						Settings.ach33Done = true;
						Settings.saveBoolean(Settings.ach33Key, Settings.ach33Done);
						break;
					case 36:
						Settings.ach36Done = true;
						Settings.saveBoolean(Settings.ach36Key, Settings.ach36Done);
						break;
					case 39:
						Settings.ach39Done = true;
						Settings.saveBoolean(Settings.ach39Key, Settings.ach39Done);
						break;
					case 42:
						Settings.ach42Done = true;
						Settings.saveBoolean(Settings.ach42Key, Settings.ach42Done);
						break;
					default:
						break;
					}
				}
				// queue the achievement whose id follows this one by 3
				tracker.achievementArray = RunAchievement.values();
				for (int j = 0; j < tracker.achievementArray.length; j++) {
					if (tracker.achievementArray[j].getId() == id + 3) {
						tracker.game.achievementManager.upcoming.add(tracker.achievementArray[j]);
						tracker.ready = true;
						break;
					}
				}
				// `ready` works as a found-it flag, so a later enum is searched only when the
				// earlier ones had no match.
				if (!tracker.ready) {
					tracker.achievementArray = CoinAchievement.values();
					for (int j = 0; j < tracker.achievementArray.length; j++) {
						if (tracker.achievementArray[j].getId() == id + 3) {
							tracker.game.achievementManager.upcoming.add(tracker.achievementArray[j]);
							tracker.ready = true;
							break;
						}
					}
				}
				if (!tracker.ready) {
					tracker.achievementArray = MiscAchievement.values();
					for (int j = 0; j < tracker.achievementArray.length; j++) {
						if (tracker.achievementArray[j].getId() == id + 3) {
							tracker.game.achievementManager.upcoming.add(tracker.achievementArray[j]);
							tracker.ready = true;
							break;
						}
					}
				}
				// Cleared so the next completion in this loop, or in a later frame, starts its
				// search with the flag down.
				tracker.ready = false;
			}
		}

		// show the unlock popup for the first pending achievement
		if (tracker.game.achievementManager.pending.size() > 0 && !tracker.soundOn) {
			// Raised before the timeline starts, so while it stays set no further popup begins and
			// `pending` keeps its remaining entries.
			tracker.soundOn = true;
			final String message = tracker.game.achievementManager.pending.get(0).getMessage();
			Assets.messageLabel.setText(message);
			Assets.titleLabel.setText("AcHievement Unlocked");
			// The box sprite is moved before the sequence begins. The first step of the timeline
			// then places it at (126, 500).
			Assets.boxGreenGameplaySprite.setPosition(-300.0F, -300.0F);
			// Three-second sequence. Each element is placed instantly, then all four slide
			// together for one second to their shown positions (box y 500 → 350). They hold for
			// one second, then slide together for one second to the exit positions (box y → 552).
			// Every tween uses type 1 on its target. The timeline only advances when `update()`
			// calls `tracker.helper.update`.
			Timeline.createSequence()
					.push(Tween.set(Assets.boxGreenGameplaySprite, 1).target(126.0F, 500.0F))
					.push(Tween.set(Assets.messageLabel, 1).target(226.0F, 600.0F))
					.push(Tween.set(Assets.titleLabel, 1).target(226.0F, 600.0F))
					.push(Tween.set(Assets.checkBoxSprite, 1).target(146.0F, 600.0F))
					.beginParallel()
					.push(Tween.to(Assets.boxGreenGameplaySprite, 1, 1.0F).target(126.0F, 350.0F))
					.push(Tween.to(Assets.messageLabel, 1, 1.0F).target(226.0F, 430.0F))
					.push(Tween.to(Assets.titleLabel, 1, 1.0F).target(226.0F, 480.0F))
					.push(Tween.to(Assets.checkBoxSprite, 1, 1.0F).target(146.0F, 380.0F))
					.end()
					.pushPause(1.0F)
					.beginParallel()
					.push(Tween.to(Assets.boxGreenGameplaySprite, 1, 1.0F).target(126.0F, 552.0F))
					.push(Tween.to(Assets.messageLabel, 1, 1.0F).target(226.0F, 600.0F))
					.push(Tween.to(Assets.titleLabel, 1, 1.0F).target(226.0F, 600.0F))
					.push(Tween.to(Assets.checkBoxSprite, 1, 1.0F).target(146.0F, 600.0F))
					.end()
					.start(tracker.helper);
			// The message was already copied into the label, so removing the head here does not
			// affect the popup now playing.
			tracker.game.achievementManager.pending.remove(0);
		}
	}

	/**
	 * Common view of the three enums, so the manager can test, complete and queue any achievement
	 * without knowing which enum it belongs to.
	 */
	public interface Achievement {
		public int getId();

		public int getPoints();

		public String getDescription();

		public boolean isDone();

		public int getGoal();

		public int getProgress();

		/**
		 * The stored cross-run count that the last sample added to this run's count. It stays at
		 * its initial value for per-run goals.
		 */
		public int getBaseline();

		public void complete();

		public String getMessage();

		public void setActive(final boolean active);
	}

	/**
	 * Achievements for distance, kills, hits, power-ups and gun purchases, each one sampled only
	 * while active. For the cumulative constants, progress is this run's count plus a stored total
	 * from `Settings`.
	 */
	public enum RunAchievement implements Achievement {

		/**
		 * Arguments are evaluated once, when the enum is initialised. `done` copies the saved flag
		 * at that moment, and `progress` starts from whatever `game.bob` held then.
		 */
		ach1(1, "travel 1000 mtr", Settings.ach1Done, 50, 1000,
				(int) game.bob.position.x, 0, "Get started"), ach2(4,
				"Throw away 10 enemy by Emp", Settings.ach4Done, 100, 10,
				game.bob.empKills, Settings.enemyEmpCount, "Go Away"),

		ach3(7, "Avoid enemy 100  in all times",
				Settings.ach7Done, 100, 100, game.bob.zombiesAvoided,
				Settings.enemyAvoidedCount, "Predictable"), ach4(10,
				"travel 2500 mtr", Settings.ach10Done, 100, 2500,
				(int) game.bob.position.x, 0, "Rookie"),

		ach5(13, "Hit by enemy/obstacle 50 in all time ", Settings.ach13Done,
				250, 50, game.bob.hitsTaken, Settings.hitMaintainCount, "Damn"),

		/**
		 * Goal 1 with a 0-or-1 progress, so the test in `update()` passes on the first sample that
		 * writes 1.
		 */
		ach6(16,
				"Don’t collect  coins in a single gameplay b/w 250 mtr",
				Settings.ach16Done, 100, 1, game.bob.coinsCollected, 0,
				"I don’t need that"),

		ach7(19, "travel 5000 score", Settings.ach19Done, 250, 5000,
				(int) game.bob.position.x, 0, "Intermediate"),

		ach8(22, "Use power-up 7 times", Settings.ach22Done, 250, 7,
				game.bob.powerUpUses, Settings.powerUpUseCount, "Now We Talking!!"),

		/**
		 * Progress and baseline are both the purchase count itself. No per-run part is added.
		 */
		ach9(25, "Purchase 2 guns", Settings.ach25Done, 100, 2,
				Settings.gunBuyCount, Settings.gunBuyCount, "Richie rich"),

		ach10(28,
				"Don’t collect  coins in a single gameplay b/w 750 mtr",
				Settings.ach28Done, 250, 1, game.bob.coinsCollected, 0,
				"Still that crap"),

		ach11(31, "Shoot 1000 enemy in all time", Settings.ach31Done,
				250, 1000, game.bob.shotKills, Settings.enemyShootCount, "Like a boss"),

		ach12(34, "Collect exactly 101 coins",
				Settings.ach34Done, 500, 101, game.bob.coinsCollected, 0,
				"Sharp minded"),

		ach13(37, "Throw away 50 enemy by Emp", Settings.ach37Done, 250,
				50, game.bob.empKills, Settings.enemyEmpCount, "Repel"),

		ach14(40, "Use power-up 20 times", Settings.ach40Done, 500,
				20, game.bob.powerUpUses, Settings.powerUpUseCount, "Woo hoo!!");

		/**
		 * Every constant starts inactive, and its progress stays at the value captured here until
		 * it is activated.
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
		 * Overwrites only the description. Id, goal and progress are untouched.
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
		 * Else-if chain: only the first active constant whose condition holds is written each
		 * call. Example: ach2 active with 3 EMP kills this run and 7 stored gives progress 10 and
		 * baseline 7, which meets goal 10.
		 */
		public static void updateDistanceProgress() {
			if (ach1.active)
				ach1.progress = (int) game.bob.position.x;
			else if (ach2.active) {
				ach2.progress = game.bob.empKills + Settings.enemyEmpCount;
				ach2.baseline = Settings.enemyEmpCount;
			} else if (ach3.active) {
				ach3.progress = (game.bob.zombiesAvoided + Settings.enemyAvoidedCount);
				ach3.baseline = Settings.enemyAvoidedCount;
			} else if (ach4.active)
				ach4.progress = (int) game.bob.position.x;
			else if (ach5.active) {
				ach5.progress = game.bob.hitsTaken + Settings.hitMaintainCount;
				ach5.baseline = Settings.hitMaintainCount;
			} else if (ach6.active)
				if ((int) game.bob.position.x == 250 && game.bob.coinsCollected <= 0) {
					// Requires the truncated x to equal exactly 250 on a sampled frame while no
					// coins are held. x of 250.7 counts, but a frame that skips from 249.9 to
					// 251.2 never produces 1.
					ach6.progress = 1;
				} else
					ach6.progress = 0;
			else if (ach7.active)
				ach7.progress = (int) game.bob.position.x;
			else if (ach8.active) {
				ach8.progress = game.bob.powerUpUses + Settings.powerUpUseCount;
				ach8.baseline = Settings.powerUpUseCount;
			} else if (ach9.active) {
				ach9.progress = Settings.gunBuyCount;
				ach9.baseline = Settings.gunBuyCount;
			} else if (ach10.active)
				if ((int) game.bob.position.x == 750 && game.bob.coinsCollected <= 0) {
					ach10.progress = 1;
				} else
					ach10.progress = 0;
			else if (ach11.active) {
				ach11.progress = game.bob.shotKills + Settings.enemyShootCount;
				ach11.baseline = Settings.enemyShootCount;
			} else if (ach12.active
					&& (game.bob.health <= 0 || game.bob.position.y < 0)) {
				// Sampled only when the player's health is at or below zero or y is below zero. If
				// ach12 is active and neither holds, the chain falls through to the ach13 and
				// ach14 branches.
				ach12.progress = game.bob.coinsCollected == ach12.goal ? ach12.goal : 0;
			} else if (ach13.active) {
				ach13.progress = game.bob.empKills
						+ Settings.enemyEmpCount;
				ach13.baseline = Settings.enemyEmpCount;
			} else if (ach14.active) {
				ach14.progress = game.bob.powerUpUses
						+ Settings.powerUpUseCount;
				ach14.baseline = Settings.powerUpUseCount;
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
	 * One-off and cumulative goals: login state, death distance ranges, play time, avatar and gun
	 * purchases, bubble catches and punch hits. They are sampled the same first-match way as the
	 * other enums.
	 */
	public enum MiscAchievement implements Achievement {

		ach1(3, "Login facebook", Settings.ach3Done, 250, 1,
				(int) game.bob.position.x, 0, "Hi Five"),

		ach2(6, "Die between 1000 to 1500 score", Settings.ach6Done,
				50, 1, (int) game.bob.position.x, 0, "Die, die, die"),

		ach3(9, "unlock Any avatar", Settings.ach9Done, 100, 1,
				(int) game.bob.position.x, 0, "Hi buddy"),

		ach4(12, "Die between 2500 to 3000 score",
				Settings.ach12Done, 100, 1, (int) game.bob.position.x, 0,
				"Why me, WHY??"),

		/**
		 * Goal 900 is compared against play time plus the stored play-time total, truncated to
		 * int.
		 */
		ach5(15, "15 min gameplay", Settings.ach15Done, 250, 900,
				(int) game.bob.playTime, (int) Settings.gamePlayCount,
				"Addictive"),

		ach6(18, "Die between 1750 to 2000 score",
				Settings.ach18Done, 250, 1, (int) game.bob.position.x, 0,
				"Now I’am Used to this "),

		ach7(21, "unlock all avatars",
				Settings.ach21Done, 250, 4,
				(int) game.bob.position.x, Settings.avtarBuyCount, "Ee haaa"),

		ach8(24, "Die between 3400 to 3500 score",
				Settings.ach24Done, 500, 1, (int) game.bob.position.x, 0,
				"Bad to the bone"),

		ach9(27, "Shoot 250 enemy in all time", Settings.ach27Done,
				250, 250, game.bob.shotKills, Settings.enemyShootCount, "Bang bang "),

		ach10(30, "Die between 3950 to 4000 score",
				Settings.ach30Done, 1000, 1, (int) game.bob.position.x, 0,
				"This is not fair"),

		ach11(33, "Upgrade all power", Settings.ach33Done, 250, 1,
				(int) game.bob.position.x, 0, "Fire ‘em up !!!"),

		ach12(36, "Purchase all guns", Settings.ach36Done,
				1000, 4, (int) game.bob.position.x, Settings.gunBuyCount,
				"Do not mess with me :D"),

		ach13(39, "Catch 50 enemy by bubble", Settings.ach39Done,
				250, 50, game.bob.bubbleKills, Settings.enemyBubbleCount, "boo"),

		ach14(42, "Hit only obstacle by punch 50 times",
				Settings.ach42Done, 500, 50, game.bob.punchObstacleHits,
				Settings.punchObstacleHitCount, "Dhisoom");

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
		 * Several branches carry an extra condition joined with `&&`, such as the login flag or
		 * death. When that condition is false, the chain goes on to test later constants, so an
		 * active ach1 without login still lets ach2 onward be sampled.
		 */
		public static void updateSpecialProgress() {
			if (ach1.active && Settings.facebookLoggedIn) {
				ach1.progress = 1;
			} else if (ach2.active
					&& (game.bob.position.y < 0 || game.bob.health <= 0)) {
				// Both bounds are strict. x 1000 gives 0, x 1200 gives 1, and x 1499.9 truncates
				// to 1499 and gives 1.
				if ((int) game.bob.position.x > 1000
						&& (int) game.bob.position.x < 1500)
					ach2.progress = 1;
				else
					ach2.progress = 0;
			} else if (ach3.active) {
				// Any unlocked avatar completes id 9, one or more.
				if (Settings.avtarBuyCount >= 1)
					ach3.progress = 1;
				else
					ach3.progress = 0;
			} else if (ach4.active
					&& (game.bob.position.y < 0 || game.bob.health <= 0)) {
				if ((int) game.bob.position.x > 2500
						&& (int) game.bob.position.x < 3000)
					ach4.progress = 1;
				else
					ach4.progress = 0;
			} else if (ach5.active) {
				// The sum is truncated after adding. Example: 120.6 + 780 = 900.6 becomes 900,
				// which meets the goal of 900.
				ach5.progress = (int) (game.bob.playTime + Settings.gamePlayCount);
				ach5.baseline = (int) Settings.gamePlayCount;
			} else if (ach6.active
					&& (game.bob.position.y < 0 || game.bob.health <= 0)) {
				if ((int) game.bob.position.x > 1750
						&& (int) game.bob.position.x < 2000)
					ach6.progress = 1;
				else
					ach6.progress = 0;
			} else if (ach7.active) {
				// Compared with goal 4, so four or more avatar purchases complete it.
				ach7.progress = Settings.avtarBuyCount;
				ach7.baseline = Settings.avtarBuyCount;
			} else if (ach8.active
					&& (game.bob.position.y < 0 || game.bob.health <= 0)) {
				if ((int) game.bob.position.x > 3400
						&& (int) game.bob.position.x < 3500)
					ach8.progress = 1;
				else
					ach8.progress = 0;
			} else if (ach9.active) {
				ach9.progress = game.bob.shotKills + Settings.enemyShootCount;
				ach9.baseline = Settings.enemyShootCount;
			} else if (ach10.active
					&& (game.bob.position.y < 0 || game.bob.health <= 0)) {
				if ((int) game.bob.position.x > 3950
						&& (int) game.bob.position.x < 4000)
					ach10.progress = 1;
				else
					ach10.progress = 0;
			} else if (ach11.active) {
				// Set unconditionally, so this achievement completes on the first `update()` after
				// it becomes active.
				ach11.progress = 1;
			} else if (ach12.active) {
				ach12.progress = Settings.gunBuyCount;
				ach12.baseline = Settings.gunBuyCount;
			} else if (ach13.active) {
				ach13.progress = Settings.enemyBubbleCount
						+ game.bob.bubbleKills;
				ach13.baseline = Settings.enemyBubbleCount;
			} else if (ach14.active) {
				ach14.progress = Settings.punchObstacleHitCount
						+ game.bob.punchObstacleHits;
				ach14.baseline = Settings.punchObstacleHitCount;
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
	 * Coin, death, no-hit distance and gun-kill achievements, sampled through `updateCoinProgress`
	 * with the same first-match chain as the other enums.
	 */
	public enum CoinAchievement implements Achievement {

		/**
		 * The second constant here has id 5 and goal 10. Its progress adds the death count to the
		 * stored death record.
		 */
		ach1(2, "collect 100 coins", Settings.ach2Done, 50, 100,
				game.bob.coinsCollected, 0, "Pocket money"), ach2(5, "Die 10 time",
				Settings.ach5Done, 50, 10, game.bob.deaths, Settings.dieRecordCount,
				"I’ll be back"),

		ach3(8, "Clear 1500 ml without any hit", Settings.ach8Done,
				100, 1500, (int) game.bob.position.x, 0, "Don’t touch me"),

		ach4(11, "Collect  250 coins", Settings.ach11Done, 100,
				250, game.bob.coinsCollected, 0, "Bucketful o’  money"), ach5(14,
				"Clear 4000 score without any hit", Settings.ach14Done, 250,
				4000, (int) game.bob.position.x, 0, "Outta my way"),

		ach6(17, "Die 25 time", Settings.ach17Done, 100, 25, game.bob.deaths,
				Settings.dieRecordCount, "Not again"), ach7(20,
				"Collect 500 coins", Settings.ach20Done, 250, 500,
				game.bob.coinsCollected, 0, "Money is honey"),

		ach8(23, "Clear 7500 ml without any hit", Settings.ach23Done,
				250, 7500, (int) game.bob.position.x, 0, "I’m invincible :)  "),

		ach9(26, "Collect exactly 34 coins",
				Settings.ach26Done, 250, 34, game.bob.coinsCollected, 0,
				"Seriously !!!"),

		ach10(29, "Die 100 time", Settings.ach29Done, 100, 100,
				game.bob.deaths, Settings.dieRecordCount, "Don’t do this to me"),

		ach11(32, "Collect exactly 73 coins",
				Settings.ach32Done, 250, 73, game.bob.coinsCollected, 0,
				"You don’t say :P"),

		ach12(35, "Collect 1000 coins", Settings.ach35Done, 250,
				1000, game.bob.coinsCollected, 0, "Fort knox"),

		ach13(38, "Zapped 50 enemy by electric gun", Settings.ach38Done, 250,
				50, game.bob.electricGunKills, Settings.enemyElectricGunCount, "Bam bam"),

		ach14(41,
				"After Sticking paint ball don’t kill enemy 50 times",
				Settings.ach41Done, 250, 50, game.bob.paintGunKills,
				Settings.enemyPaintGunCount, "Nah!!");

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
		 * The no-hit distance branches (ach3, ach5, ach8) write x only while `jumpReleased` is
		 * false. Otherwise that branch is skipped, progress keeps its last value, and the chain
		 * goes on to later constants.
		 */
		public static void updateCoinProgress() {
			if (ach1.active)
				ach1.progress = game.bob.coinsCollected;
			else if (ach2.active
					&& (game.bob.health <= 0 || game.bob.position.y < 0)) {
				// Sets the player's `deaths` field to 1 on every sampled frame while dead, so
				// progress is always the stored record plus one, e.g. 9 + 1 = 10.
				game.bob.deaths = 1;
				ach2.progress = Settings.dieRecordCount + game.bob.deaths;
				ach2.baseline = Settings.dieRecordCount;
			} else if (!game.bob.jumpReleased && ach3.active)
				ach3.progress = (int) game.bob.position.x;
			else if (ach4.active)
				ach4.progress = game.bob.coinsCollected;
			else if (ach5.active && !game.bob.jumpReleased)
				ach5.progress = (int) game.bob.position.x;
			else if (ach6.active
					&& (game.bob.health <= 0 || game.bob.position.y < 0)) {
				game.bob.deaths = 1;
				ach6.progress = Settings.dieRecordCount + game.bob.deaths;
				ach6.baseline = Settings.dieRecordCount;

			} else if (ach7.active)
				ach7.progress = game.bob.coinsCollected;
			else if (!game.bob.jumpReleased && ach8.active)
				ach8.progress = (int) game.bob.position.x;
			else if (ach9.active
					&& (game.bob.health <= 0 || game.bob.position.y < 0)) {
				// Coins are sampled only under the same condition as the death entries, so the
				// value compared is the count when it last held. Only the exact count meets the goal.
				ach9.progress = game.bob.coinsCollected == ach9.goal ? ach9.goal : 0;

			} else if (ach10.active
					&& (game.bob.health <= 0 || game.bob.position.y < 0)) {
				game.bob.deaths = 1;
				ach10.progress = Settings.dieRecordCount + game.bob.deaths;
				ach10.baseline = Settings.dieRecordCount;
			} else if (ach11.active
					&& (game.bob.health <= 0 || game.bob.position.y < 0)) {
				// Same exact-match rule as ach9 above: only a count of 73 at death meets the goal.
				// Any other count writes 0.
				ach11.progress = game.bob.coinsCollected == ach11.goal ? ach11.goal : 0;

			} else if (ach12.active)
				ach12.progress = game.bob.coinsCollected;
			else if (ach13.active) {
				// This run's electric-gun kills plus the stored total. The baseline holds the
				// stored total so callers can separate the two parts.
				ach13.progress = game.bob.electricGunKills + Settings.enemyElectricGunCount;
				ach13.baseline = Settings.enemyElectricGunCount;
			} else if (ach14.active) {
				ach14.progress = game.bob.paintGunKills
						+ Settings.enemyPaintGunCount;
				ach14.baseline = Settings.enemyPaintGunCount;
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
