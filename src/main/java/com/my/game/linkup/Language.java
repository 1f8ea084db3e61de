/*
 * A set of display strings that screens read through one Language object. Each getter returns a
 * fixed label, and a subclass such as Zh supplies every one of them, so adding a getter here means
 * adding it to each subclass.
 */
package com.my.game.linkup;

/**
 * Text for every label the game shows; one subclass per language.
 */
public abstract class Language {
	public abstract String getScoreString();
	public abstract String getLevelString();
	public abstract String getComboString();
	public abstract String getStartString();
	public abstract String getLeaderBordString();
	public abstract String getResumeString();
	public abstract String getNewString();
	/**
	 * This is a separate key from getRestart; Zh gives the two different texts.
	 */
	public abstract String getRestartString();
	public abstract String getPauseString();
	public abstract String getMenuString();
	public abstract String getOptionString();
	public abstract String getSoundOnString();
	public abstract String getSoundOffString();
	public abstract String getResetString();
	public abstract String getSelectLevelString();
	public abstract String getNewLevelString();
	public abstract String getArcadeModeString();
	public abstract String getClassicsModeString();
	public abstract String getChallengeModeString();
	public abstract String getHighScoreString();
	public abstract String getHighLevelString();
	public abstract String getWaitString();
	public abstract String getRestart();
	public abstract String getNextLevel();
	public abstract String getSuccess();
	public abstract String getFail();
	/**
	 * getTimeUsed, getMaxCombo, getMaxScore and getCurrentScore are lead-ins that a number
	 * follows; Zh ends each one with a colon.
	 */
	public abstract String getTimeUsed();
	public abstract String getMaxCombo();
	public abstract String getGameOver();
	/**
	 * This is a separate key from getHighScoreString. In Zh they share a word, and only this one
	 * carries the colon.
	 */
	public abstract String getMaxScore();
	public abstract String getCurrentScore();
	public abstract String getNewModeString();
	public abstract String getMoreString();
	public abstract String getFlashModeString();
	public abstract String getUltimateModeString();
	public abstract String getZumaString();
}
