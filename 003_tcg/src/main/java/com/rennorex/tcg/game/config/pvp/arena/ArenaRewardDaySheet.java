/*
 * Looks up the daily reward for a rank from the loaded bands.
 */
package com.rennorex.tcg.game.config.pvp.arena;

import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ESheet;

public class ArenaRewardDaySheet extends ESheet<ArenaRewardDayRow> {

    @Override
    public String getSheetName() {
        return "竞技场每日奖励";
    }

    @Override
    protected ArenaRewardDayRow buildRow() {
        return new ArenaRewardDayRow();
    }

    public MixRes getReward(int rankNo) {
        // Returns the first row whose inclusive range holds the rank; for example, rank 5 matches
        // a 1–10 band. No match gives null, not rewardDefault.
        for (ArenaRewardDayRow row : this.list) {
            if (rankNo >= row.begin && rankNo <= row.end) {
                return row.reward;
            }
        }
        return null;
    }

    public MixRes rewardDefault = new MixRes();

}
