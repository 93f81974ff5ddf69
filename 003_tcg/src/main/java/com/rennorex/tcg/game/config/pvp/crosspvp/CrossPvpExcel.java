/*
 * Describes the cross-server arena workbook by its file name and four sheet objects. These cover
 * rank rewards, weighted challenge rewards, daily box rewards by challenge count, and a pool of
 * robot opponents. getSheets returns them in one fixed order.
 */
package com.rennorex.tcg.game.config.pvp.crosspvp;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.pvp.crosspvp.sheet.CrossPvpChanllengeRewardSheet;
import com.rennorex.tcg.game.config.pvp.crosspvp.sheet.CrossPvpDailyBoxRewardSheet;
import com.rennorex.tcg.game.config.pvp.crosspvp.sheet.CrossPvpRankRewardSheet;
import com.rennorex.tcg.game.config.pvp.crosspvp.sheet.CrossPvpRobotSheet;

@ApiClass(note = "跨服竞技场")
public class CrossPvpExcel extends EExcel {

	public String getFileName() {
		return "跨服竞技场.xlsx";
	}

	@ApiField(note = "跨服演武场排行榜奖励")
	public CrossPvpRankRewardSheet rankReward = new CrossPvpRankRewardSheet();

	@ApiField(note = "跨服演武场挑战奖励")
	public CrossPvpChanllengeRewardSheet challengeReward = new CrossPvpChanllengeRewardSheet();

	@ApiField(note = "跨服演武场每日宝箱")
	public CrossPvpDailyBoxRewardSheet boxReward = new CrossPvpDailyBoxRewardSheet();

	@ApiField(note = "跨服演武场机器人库")
	public CrossPvpRobotSheet robot = new CrossPvpRobotSheet();

	/**
	 * Order is rankReward, challengeReward, boxReward, robot, and a fresh array is built on each
	 * call.
	 */
	public ESheet[] getSheets() {
		return new ESheet[] {
				rankReward,
				challengeReward,
				boxReward,
				robot
			};
	}

}
