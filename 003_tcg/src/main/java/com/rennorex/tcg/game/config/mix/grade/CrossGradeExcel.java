/*
 * Groups the six sheet loaders of one cross-server ranked-match workbook under a single file name.
 * Each sheet is a public field created with the object. getSheets hands back those same instances,
 * so whatever loads the sheets through that array fills the fields that callers later read.
 */
package com.rennorex.tcg.game.config.mix.grade;

import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.mix.grade.sheet.CrossGradeGodSheet;
import com.rennorex.tcg.game.config.mix.grade.sheet.CrossGradeLevelSheet;
import com.rennorex.tcg.game.config.mix.grade.sheet.CrossGradeMallSheet;
import com.rennorex.tcg.game.config.mix.grade.sheet.CrossGradePrizeSheet;
import com.rennorex.tcg.game.config.mix.grade.sheet.CrossGradeRewardSheet;
import com.rennorex.tcg.game.config.mix.grade.sheet.CrossGradeRobotSheet;

/**
 * <b>功能：</b>Grade相关配置excel表，指多服共享的游戏系统段位赛<br>
 */
public class CrossGradeExcel extends EExcel {
	public CrossGradeGodSheet god = new CrossGradeGodSheet();
	public CrossGradeLevelSheet level = new CrossGradeLevelSheet();
	public CrossGradePrizeSheet prize = new CrossGradePrizeSheet();
	public CrossGradeRewardSheet reward = new CrossGradeRewardSheet();
	public CrossGradeRobotSheet robot = new CrossGradeRobotSheet();
	public CrossGradeMallSheet mall = new CrossGradeMallSheet();

	@Override
	public String getFileName() {
		// The workbook is found by this exact name, extension included.
		return "跨服段位赛.xlsx";
	}

	@Override
	public ESheet<?>[] getSheets() {
		// Array order sets the order in which the sheets are handed out, and each entry is the
		// field object itself.
		return new ESheet<?>[] { god, level, prize, reward, robot, mall };
	}
}
