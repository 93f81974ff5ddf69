/*
 * Sheet of summon reward rows; getGroupCfg sums up one group's rows into a GroupCfg holding the
 * reward count and the highest callTime.
 */
package com.rennorex.tcg.game.config.activity.cycle.limitcall.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.limitcall.row.LimitHeroCallRewardRow;

@ApiClass(note = "限定英雄召唤奖励")
public class LimitHeroCallRewardSheet extends ESheet<LimitHeroCallRewardRow> {

    @Override
    public String getSheetName() {
        return "限定英雄召唤奖励";
    }

    @Override
    protected LimitHeroCallRewardRow buildRow() {
        return new LimitHeroCallRewardRow();
    }

    /**
     * Makes one pass over all rows, counting matches and keeping the largest callTime, starting
     * from 0; rows with 10, 30 and 20 in a group give rewardNum 3 and maxCallTime 30, and a group
     * with no rows gives 0 and 0.
     */
    public GroupCfg getGroupCfg(int group) {
        GroupCfg cfg = new GroupCfg();
        for (LimitHeroCallRewardRow row : getList()) {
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
