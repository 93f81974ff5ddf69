/*
 * Sheet of rank reward rows with two lookups keyed by activity ID. One gathers all rows for an
 * activity, and the other picks the reward for a single rank.
 */
package com.rennorex.tcg.game.config.activity.cycle.zonerankconsume.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.zonerankconsume.row.ZoneRankConsumeRewardRow;

import java.util.ArrayList;
import java.util.List;

/***
 * @note 命理大师排行奖励
 */
@ApiClass(note = "命理大师排行奖励")
public class ZoneRankConsumeRewardSheet extends ESheet<ZoneRankConsumeRewardRow> {

    @Override
    public String getSheetName() {
        return "命理大师排行奖励";
    }

    @Override
    protected ZoneRankConsumeRewardRow buildRow() {
        return new ZoneRankConsumeRewardRow();
    }

    /**
     * Builds a new list on each call, in sheet order. The list is empty rather than null when no
     * row matches.
     */
    public List<ZoneRankConsumeRewardRow> getRowsByActivityId(int activityId) {
        List<ZoneRankConsumeRewardRow> result = new ArrayList<>();
        for (ZoneRankConsumeRewardRow row : getList()) {
            if (row.activityId == activityId) {
                result.add(row);
            }
        }
        return result;
    }

    /**
     * Bands are inclusive and scanned in sheet order. With bands 1–1 and 2–10, ranks 2 and 10 both
     * get the second band's reward. A rank outside every band returns null, as does a matching row
     * whose decode has not yet run.
     */
    public MixRes getRewardByActivityIdAndRank(int activityId, int rank) {
        for (ZoneRankConsumeRewardRow row : getList()) {
            if (row.activityId == activityId &&
                    rank >= row.rankMin && rank <= row.rankMax) {
                return row.reward;
            }
        }
        return null;
    }
}
