/*
 * Builds a client-facing snapshot of a player's cross-server grade state. loadData copies the
 * player's own fields from master.mix.crossGrade, takes the season from the global
 * Game.mix.crossGrade status and the best star count from the crossGradeMark record, so it must
 * run before the fields are read.
 */
package com.rennorex.tcg.game.mix.grade.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.po.PlayTimesPO;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.Map;

/**
 * @Description 跨服段位赛数据
 */
@ApiClass(note = "跨服段位赛数据")
public class CrossGradeData {

	@ApiField(note = "挑战次数")
	public PlayTimesPO playTimes;

	@ApiField(note = "当前的星数")
	public int star;

	@ApiField(note = "当前的星数")
	public int maxStar;

	@ApiField(note = "上一次战斗是否胜利")
	public boolean lastIsWin;

	@ApiField(note = "缓冲区积分")
	public int bufferScore;

	@ApiField(note = "功能是否开启")
	public boolean isOpen;

	@ApiField(note = "正在战斗")
	public boolean fighting;

	@ApiField(note = "段位奖励领取状态", description = "Map<奖励tid,是否领取>", keyClass = Integer.class, valueClass = Boolean.class)
	public Map<Integer, Boolean> gotMap;

	@ApiField(note = "当前赛季")
	public int season;

	/**
	 * 从玩家数据和系统状态加载数据
	 * @param master
	 */
	public void loadData (MasterPO master) {
		// playTimes and gotMap are assigned by reference, so this snapshot shares those objects
		// with the stored player data rather than holding copies.
		MyCrossGradePO myCrossGrade = master.mix.crossGrade;
		playTimes = myCrossGrade.playTimes;
		star = myCrossGrade.star;
		bufferScore = myCrossGrade.bufferScore;
		isOpen = myCrossGrade.isOpen;
		fighting = myCrossGrade.fighting;
		gotMap = myCrossGrade.gotMap;
		lastIsWin = myCrossGrade.lastIsWin;
		season = Game.mix.crossGrade.status.season;
		maxStar = master.mix.crossGradeMark.present.maxStar;
	}
}
