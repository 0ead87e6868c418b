/*
 * Keeps the shared list game.achievementManager.achievements stocked. One pass seeds it with the
 * first unfinished achievement from each of the run, coin and misc groups. Each ensure method
 * looks for one achievement id in that list and, if it is absent, replaces every listed entry of
 * one group with a fixed achievement that it marks hidden and makes active. A found id sets that
 * method's earned flag, and nothing here clears it, so later calls skip the swap. A tween callback
 * flips soundOn on each event.
 */
package achievements;

import achievements.AchievementManager.Achievement;
import achievements.AchievementManager.CoinAchievement;
import achievements.AchievementManager.MiscAchievement;
import achievements.AchievementManager.RunAchievement;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import app.gameplay.GameWorld;

/**
 * Tops up and swaps entries in game.achievementManager.achievements, so game and its achievementManager must
 * be non-null before any method here runs.
 */
final public class AchievementTracker {
	
	
	/**
	 * Each flag is set by the matching ensure method when its id is found in the list. They start
	 * false and are never reset here.
	 */
	boolean earned9 = false;
	boolean earned21 = false;
	boolean earned36 = false;
	boolean earned33 = false;
	boolean earned25 = false;
	public boolean muted;
	public boolean soundOn;
	GameWorld game;
	TweenManager helper;
	/**
	 * Scratch array that addUnearnedAchievements reuses for each group's values() in turn.
	 */
	Achievement[] achievementArray;
	boolean ready;
	
	public AchievementTracker(GameWorld g)
	{
		this.game = g;
		helper = new TweenManager();
	}
	
	// Activates the first unfinished achievement of each category.
	public final void addUnearnedAchievements() {
		// Each loop walks a group in values() order and stops at the first entry whose isDone() is
		// false. A group whose entries are all done adds nothing, so one call adds at most three
		// entries.
		achievementArray = RunAchievement.values();
		for(int i = 0; i < achievementArray.length; i++)
		{
			if(!achievementArray[i].isDone())
			{
				game.achievementManager.achievements.add(achievementArray[i]);
				achievementArray[i].setActive(true);

				break;
			}
		}
		achievementArray = CoinAchievement.values();
		for(int i = 0; i < achievementArray.length; i++)
		{
			if(!achievementArray[i].isDone())
			{
				game.achievementManager.achievements.add(achievementArray[i]);
				achievementArray[i].setActive(true);
				break;
			}
		}
		achievementArray = MiscAchievement.values();
		for(int i = 0; i < achievementArray.length; i++)
		{
			if(!achievementArray[i].isDone())
			{
				game.achievementManager.achievements.add(achievementArray[i]);
				achievementArray[i].setActive(true);
				break;

			}
		}}
	
	// Unless achievement 25 is already listed, puts ach9 in place of each listed run achievement.
	public final void ensureAchievement25() {
		// This first pass only sets the flag, and the id test runs on listed entries of every
		// group.
		for(int x = 0; x < game.achievementManager.achievements.size(); x++)
		{
			if(game.achievementManager.achievements.get(x).getId() == 25)
			{
				earned25 = true;
				break;
			}
		}
		if(!this.earned25)
		{
			// The swap inserts at x and then removes the old entry, now at x+1, so the list keeps
			// its size and order. Every run entry in the list is replaced, not just the first, and
			// each old entry is deactivated before it goes.
			for(int x = 0; x < game.achievementManager.achievements.size(); x++)
			{
				if(game.achievementManager.achievements.get(x) instanceof RunAchievement)
				{
					game.achievementManager.achievements.get(x).setActive(false);
					game.achievementManager.achievements.add(x, RunAchievement.ach9);
					game.achievementManager.achievements.remove(x+1);
					RunAchievement.ach9.markHidden();
					RunAchievement.ach9.setActive(true);
				}
			}
		}}
	
	/**
	 * Same check-then-swap as ensureAchievement25, keyed on id 33, putting MiscAchievement.ach11
	 * in place of each listed misc entry.
	 */
	public final void ensureAchievement33() {
		for(int x = 0; x < game.achievementManager.achievements.size(); x++)
		{
			if(game.achievementManager.achievements.get(x).getId() == 33)
			{
				earned33 = true;
				break;
			}
		}
		if(!this.earned33)
		{
			for(int x = 0; x < game.achievementManager.achievements.size(); x++)
			{
				if(game.achievementManager.achievements.get(x) instanceof MiscAchievement)
				{
					game.achievementManager.achievements.get(x).setActive(false);
					game.achievementManager.achievements.add(x, MiscAchievement.ach11);
					game.achievementManager.achievements.remove(x+1);
					MiscAchievement.ach11.markHidden();
					MiscAchievement.ach11.setActive(true);
				}
			}
		}}

	/**
	 * Keyed on id 36, and misc entries become ach12.
	 */
	public final void ensureAchievement36() {
		for(int x = 0; x < game.achievementManager.achievements.size(); x++)
		{
			if(game.achievementManager.achievements.get(x).getId() == 36)
			{
				earned36 = true;
				break;
			}
		}
		if(!this.earned36)
		{
			for(int x = 0; x < game.achievementManager.achievements.size(); x++)
			{
				if(game.achievementManager.achievements.get(x) instanceof MiscAchievement)
				{
					game.achievementManager.achievements.get(x).setActive(false);
					game.achievementManager.achievements.add(x, MiscAchievement.ach12);
					game.achievementManager.achievements.remove(x+1);
					MiscAchievement.ach12.markHidden();
					MiscAchievement.ach12.setActive(true);
				}
			}
		}}
	
	/**
	 * Keyed on id 21, and misc entries become ach7.
	 */
	public final void ensureAchievement21() {
		for(int x = 0; x < game.achievementManager.achievements.size(); x++)
		{
			if(game.achievementManager.achievements.get(x).getId() == 21)
			{
				earned21 = true;
				break;
			}
		}
		if(!this.earned21)
		{
			for(int x = 0; x < game.achievementManager.achievements.size(); x++)
			{
				if(game.achievementManager.achievements.get(x) instanceof MiscAchievement)
				{
					game.achievementManager.achievements.get(x).setActive(false);
					game.achievementManager.achievements.add(x, MiscAchievement.ach7);
					game.achievementManager.achievements.remove(x+1);
					MiscAchievement.ach7.markHidden();
					MiscAchievement.ach7.setActive(true);
				}
			}
		}}
	
	/**
	 * Keyed on id 9, and misc entries become ach3. This method and the three above all swap the
	 * same misc entries, so a later call replaces what an earlier one put in unless its own id is
	 * found first.
	 */
	public final void ensureAchievement9() {
		for(int x = 0; x < game.achievementManager.achievements.size(); x++)
		{
			if(game.achievementManager.achievements.get(x).getId() == 9)
			{
				earned9 = true;
				break;
			}
		}
		if(!this.earned9)
		{
			for(int x = 0; x < game.achievementManager.achievements.size(); x++)
			{
				if(game.achievementManager.achievements.get(x) instanceof MiscAchievement)
				{
					game.achievementManager.achievements.get(x).setActive(false);
					game.achievementManager.achievements.add(x, MiscAchievement.ach3);
					game.achievementManager.achievements.remove(x+1);
					MiscAchievement.ach3.markHidden();
					MiscAchievement.ach3.setActive(true);
				}
			}
		}}
	
    /**
     * Flips soundOn on every tween event it is registered for. It leaves muted unchanged.
     */
    TweenCallback soundToggle = new TweenCallback()
    {
		@Override
		public final void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> source) 
		{
			if(soundOn) soundOn = false;
			else soundOn = true;
		}
    };

}
