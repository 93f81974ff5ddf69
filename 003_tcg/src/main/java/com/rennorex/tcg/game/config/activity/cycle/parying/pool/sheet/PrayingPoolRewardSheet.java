/*
 * Reward sheet that builds PrayingPoolRewardRow objects and, through getGroupCfg, summarises one
 * reward group on request.
 */
package com.rennorex.tcg.game.config.activity.cycle.parying.pool.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.parying.pool.row.PrayingPoolRewardRow;

@ApiClass(note = "英雄祈愿召唤奖励")
public class PrayingPoolRewardSheet extends ESheet<PrayingPoolRewardRow> {
    @Override
    public String getSheetName() {
        return "英雄祈愿召唤奖励";
    }

    @Override
    protected PrayingPoolRewardRow buildRow() {
        return new PrayingPoolRewardRow();
    }

    /**
     * Scans every row on each call and returns a new GroupCfg: rows in group 2 with callTime 10,
     * 30 and 20 give rewardNum 3 and maxCallTime 30, and a group with no rows gives 0 and 0.
     */
    public GroupCfg getGroupCfg(int group) {
        GroupCfg groupCfg = new GroupCfg();

        for (PrayingPoolRewardRow row : getList()) {
            if (row.group != group)
                continue;

            groupCfg.rewardNum++;
            if (row.callTime > groupCfg.maxCallTime)
                groupCfg.maxCallTime = row.callTime;
        }

        return groupCfg;
    }

    @ApiClass(note = "奖励分组配置")
    public static class GroupCfg {
        @ApiField(note = "奖励份数")
        public int rewardNum;
        @ApiField(note = "最大召唤次数")
        public int maxCallTime;
    }
}
