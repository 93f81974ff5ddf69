/*
 * Builds a sheet of rewards split into groups, where getGroupCfg sums one group up into a GroupCfg
 * holding its row count and its highest callTime.
 */
package com.rennorex.tcg.game.config.activity.cycle.one.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.one.row.EliteCallRewardRow;

@ApiClass(note = "精英召唤奖励表")
public class EliteCallRewardSheet extends ESheet<EliteCallRewardRow> {

	@Override
	public String getSheetName() {
		return "精英召唤奖励";
	}

	@Override
	protected EliteCallRewardRow buildRow() {
		return new EliteCallRewardRow();
	}

	/**
	 * Returns a new GroupCfg on every call. Both fields start at 0, so a group with no rows
	 * reports 0 and 0. For example, rows with callTime 5 and 10 give rewardNum 2 and maxCallTime
	 * 10.
	 */
	public GroupCfg getGroupCfg(int group) {
		GroupCfg cfg = new GroupCfg();
		for (EliteCallRewardRow row : this.getList()) {
			if (row.group == group) {
				cfg.rewardNum++;
				if (row.callTime > cfg.maxCallTime) {
					cfg.maxCallTime = row.callTime;
				}
			}
		}
		return cfg;
	}

	@ApiClass(note = "奖励分组配置")
	public static class GroupCfg {
		@ApiField(note = "奖励份数")
		public int rewardNum;
		@ApiField(note = "最大召唤次数")
		public int maxCallTime;
	}
}
