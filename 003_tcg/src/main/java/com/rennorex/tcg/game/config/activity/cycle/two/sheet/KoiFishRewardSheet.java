/*
 * Loads the koi reward sheet through ESheet and looks up a single reward row by its group and type
 * pair.
 */
package com.rennorex.tcg.game.config.activity.cycle.two.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.two.row.KoiFishRewardRow;

@ApiClass(note = "锦鲤活动奖励")
public class KoiFishRewardSheet extends ESheet<KoiFishRewardRow> {
    @Override
    public String getSheetName() {
        return "锦鲤活动奖励";
    }

    @Override
    protected KoiFishRewardRow buildRow() {
        return new KoiFishRewardRow();
    }

    /**
     * A linear scan returning the first row matching both group and type; duplicates after it are
     * never returned, and no match gives null.
     */
    public KoiFishRewardRow getReward(int group, int type) {
        for (KoiFishRewardRow row : getList()) {
            if (row.group == group && row.type == type) {
                return row;
            }
        }
        return null;
    }
}
