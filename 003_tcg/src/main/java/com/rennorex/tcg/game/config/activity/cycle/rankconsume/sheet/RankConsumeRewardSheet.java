/*
 * Names the reward sheet and builds its rows; both lookups scan all rows and filter them by
 * activity ID.
 */
package com.rennorex.tcg.game.config.activity.cycle.rankconsume.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.rankconsume.row.RankConsumeRewardRow;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "跨服元宝排行奖励")
public class RankConsumeRewardSheet extends ESheet<RankConsumeRewardRow> {
    @Override
    public String getSheetName() {
        return "跨服元宝排行奖励";
    }

    @Override
    protected RankConsumeRewardRow buildRow() {
        return new RankConsumeRewardRow();
    }

    public List<RankConsumeRewardRow> getRowsByActivityId(int activityId) {
        // Returns a fresh list in sheet order, which is empty when the activity has no rows.
        List<RankConsumeRewardRow> result = new ArrayList<>();
        for (RankConsumeRewardRow row : getList()) {
            if (row.activityId == activityId) {
                result.add(row);
            }
        }
        return result;
    }

    public MixRes getRewardByActivityIdAndRank(int activityId, int rank) {
        for (RankConsumeRewardRow row : getList()) {
            if (row.activityId == activityId) {
                // Bounds are inclusive and the first matching band wins: rank 5 against bands 1-3
                // and 4-10 returns the second band's reward, and a rank outside every band gives
                // null.
                if (rank >= row.rankMin && rank <= row.rankMax) {
                    return row.reward;
                }
            }
        }
        return null;
    }
}
