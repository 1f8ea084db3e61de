/*
 * Returns a fixed Simplified Chinese literal for each Language key, with no state and no
 * formatting.
 */
package com.my.game.linkup;

/**
 * Simplified Chinese text for each Language key.
 */
public class Zh extends Language {

	@Override
	public String getScoreString() {
		return "分数";
	}

	@Override
	public String getLevelString() {
		return "关卡";
	}

	@Override
	public String getComboString() {
		return "连击";
	}

	@Override
	public String getStartString() {
		return "开始";
	}

	@Override
	public String getLeaderBordString() {
		// The label for getLeaderBordString; callers use the name as it stands.
		return "游戏中心";
	}

	@Override
	public String getResumeString() {
		return "继续";
	}

	@Override
	public String getNewString() {
		return "新游戏";
	}

	@Override
	public String getRestartString() {
		return "重玩";
	}

	@Override
	public String getPauseString() {
		return "暂停";
	}

	@Override
	public String getMenuString() {
		return "菜单";
	}

	@Override
	public String getOptionString() {
		return "设置";
	}

	@Override
	public String getSoundOnString() {
		return "声音开";
	}

	@Override
	public String getSoundOffString() {
		return "声音关";
	}

	@Override
	public String getResetString() {
		return "重置游戏";
	}

	@Override
	public String getSelectLevelString() {
		return "选择关卡";
	}

	@Override
	public String getNewLevelString() {
		return "新关卡即将推出！";
	}

	@Override
	public String getArcadeModeString() {
		return "街机模式";
	}

	@Override
	public String getClassicsModeString() {
		return "经典模式";
	}

	@Override
	public String getChallengeModeString() {
		return "挑战模式";
	}

	@Override
	public String getHighScoreString() {
		// This has the same word as getMaxScore but no colon, because it is used as a heading and
		// not as a lead-in.
		return "最高分";
	}

	@Override
	public String getHighLevelString() {
		return "最高关卡";
	}

	@Override
	public String getWaitString() {
		// Ends with three ASCII dots rather than a single ellipsis character.
		return "请稍候...";
	}

	@Override
	public String getRestart() {
		return "再玩一次";
	}

	@Override
	public String getNextLevel() {
		return "下一关";
	}

	@Override
	public String getSuccess() {
		return "过关";
	}

	@Override
	public String getFail() {
		return "失败";
	}

	@Override
	public String getTimeUsed() {
		// Ends with a full-width colon so that a value drawn after it reads as a field.
		// getMaxCombo, getMaxScore and getCurrentScore follow the same rule.
		return "用时：";
	}

	@Override
	public String getMaxCombo() {
		return "最大连击：";
	}

	@Override
	public String getGameOver() {
		return "游戏结束";
	}

	@Override
	public String getMaxScore() {
		return "最高分：";
	}

	@Override
	public String getCurrentScore() {
		return "当前分数：";
	}

	@Override
	public String getNewModeString() {
		return "新模式";
	}

	@Override
	public String getMoreString() {
		return "更多游戏";
	}

	@Override
	public String getFlashModeString() {
		return "闪烁模式";
	}

	@Override
	public String getUltimateModeString() {
		return "终极模式";
	}

	@Override
	public String getZumaString() {
		return "极速祖玛";
	}
}
