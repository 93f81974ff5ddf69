/*
 * Holds the reward rows and finds one by its reward group and id.
 */
package com.rennorex.tcg.game.config.activity.cycle.baoqingfang.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.baoqingfang.row.BaoQingFangRewardRow;

public class BaoQingFangRewardSheet extends ESheet<BaoQingFangRewardRow> {

    @Override
    public String getSheetName() {
        return "宝青坊召唤次数奖励";
    }

    @Override
    protected BaoQingFangRewardRow buildRow() {
        return new BaoQingFangRewardRow();
    }

    /**
     * Linear scan returning the first row matching both rewardGroup and id, or null when none
     * matches.
     */
    public BaoQingFangRewardRow getRowByGroupAndTid(int rewardGroup, int tid) {
        for (BaoQingFangRewardRow reward : getList()) {
            if (reward.rewardGroup == rewardGroup && reward.id == tid) {
                return reward;
            }
        }
        return null;
    }

}
