/*
 * Maps the lucky-bag reward worksheet to rows and lists the rewards that belong to one reward
 * group.
 */
package com.rennorex.tcg.game.config.activity.cycle.luckybag.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.luckybag.row.LuckyBagRewardRow;

import java.util.ArrayList;
import java.util.List;

public class LuckyBagRewardSheet extends ESheet<LuckyBagRewardRow> {

    @Override
    public String getSheetName() {
        return "天降福袋奖励";
    }

    @Override
    protected LuckyBagRewardRow buildRow() {
        return new LuckyBagRewardRow();
    }

    /**
     * Collects each row's own id, not an item id, for every row in the group, in list order. An
     * unknown group gives an empty list.
     */
    public List<Integer> getItemTid(int rewardGroupId) {
        List<Integer> result = new ArrayList<>();
        for (LuckyBagRewardRow row : getList()) {
            if(row.rewardGroupId == rewardGroupId){
                result.add(row.id);
            }
        }
        return result;
    }
}
