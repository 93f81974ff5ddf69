/*
 * One grade tier: the star threshold where it starts, its grade name and level, and two optional
 * rewards. One reward is for first reaching the tier in a season and one is paid at grade
 * settlement. parse stores the reward text and decode builds each MixRes separately.
 */
package com.rennorex.tcg.game.config.mix.grade.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

public class CrossGradeRewardRow extends ERow {
	@ApiField(note = "星级")
	public int star;
	@ApiField(note = "星星数")
	public int level;
	@ApiField(note = "赛季首达奖励")
	private String firstRewardStr;
	@ApiField(note = "段位结算奖励")
	private String gradeRewardStr;
	@ApiField(note = "段位")
	public String gradeName;
	@ApiField(note = "等级")
	public int gradeLevel;

	public MixRes firstReward;
	public MixRes gradeReward;

	@Override
	public void parse(XSSFRowWrap xr) {
		id = xr.getInteger("ID");
		star = xr.getInteger("星级数");
		level = xr.getInteger("星星数");
		firstRewardStr = xr.getString("赛季首达奖励");
		gradeRewardStr = xr.getString("段位结算奖励");
		gradeName = xr.getString("段位");
		// Grade level falls back to 1, not 0, when the cell is absent.
		gradeLevel = xr.getInteger("等级", 1);
	}

	@Override
	public void decode() {
		// Each reward is built only when its own text is not blank, so either one can stay null on
		// its own.
		if (StringUtils.isNotBlank(firstRewardStr)) {
			firstReward = new MixRes(firstRewardStr);
		}

		if (StringUtils.isNotBlank(gradeRewardStr)) {
			gradeReward = new MixRes(gradeRewardStr);
		}
	}

}
