/*
 * Supplies the English text behind the Language getters, from score, level and combo labels
 * through menu, option and sound buttons to game-mode names and end-of-level results; each getter
 * returns one fixed value.
 */
package com.my.game.linkup;

public class En extends Language {

	@Override
	public String getScoreString() {
		return "SCORE";
	}

	
	@Override
	public String getLevelString() {
		return "LEVEL";
	}

	@Override
	public String getComboString() {		
		return "Combo";
	}

	@Override
	public String getStartString() {
		return "Play";
	}

	
	@Override
	public String getLeaderBordString() {
		// The line break makes the label draw on two lines.
		return "Game\nCenter";
	}

	@Override
	public String getResumeString() {
		return "Resume";
	}

	@Override
	public String getNewString() {
		return "New";
	}

	@Override
	public String getRestartString() {
		return "Retry";
	}

	@Override
	public String getPauseString() {
		return "Pause";
	}

	@Override
	public String getMenuString() {
		return "Menu";
	}

	@Override
	public String getOptionString() {
		return "Option";
	}

	@Override
	public String getSoundOnString() {
		return "Sound On";
	}

	@Override
	public String getSoundOffString() {
		return "Sound Off";
	}

	@Override
	public String getResetString() {
		return "Reset Game";
	}

	@Override
	public String getSelectLevelString() {
		return "Level Select";
	}

	@Override
	public String getNewLevelString() {
		return "New levels coming soon!";
	}

	@Override
	public String getArcadeModeString() {
		return "Arcade Mode";
	}

	@Override
	public String getClassicsModeString() {
		return "Classics Mode";
	}

	@Override
	public String getChallengeModeString() {
		return "Challenge Mode";
	}

	@Override
	public String getHighScoreString() {
		return "High Score";
	}

	@Override
	public String getHighLevelString() {
		return "High Level";
	}
	@Override
	public String getWaitString() {
		// No wait text exists in English; callers receive null.
		return null;
	}

	@Override
	public String getRestart() {

		// A second restart label, separate from the Retry returned by getRestartString.
		return "Replay";
	}

	@Override
	public String getNextLevel() {
		return "next";
	}

	@Override
	public String getSuccess() {
		return "finish";
	}

	@Override
	public String getFail() {
		return "failed";
	}

	@Override
	public String getTimeUsed() {
		// These result labels end in a colon so a value can follow them.
		return "time used:";
	}

	@Override
	public String getMaxCombo() {
		return "max combo:";
	}

	@Override
	public String getGameOver() {

		return "Game Over";

	}

	@Override
	public String getMaxScore() {
		return "max score:";
	}

	@Override
	public String getCurrentScore() {
		return "current score:";
	}

	@Override
	public String getNewModeString() {
		return "New Mode";
	}

	@Override
	public String getMoreString() {
		return "More Games";
	}

	@Override
	public String getFlashModeString() {
		// The flash mode is shown to players as Fade Mode.
		return "Fade Mode";
	}

	@Override
	public String getUltimateModeString() {
		return "Ultimate Mode";
	}

	@Override
	public String getZumaString() {
		return "Speed Zuma";
	}

}
