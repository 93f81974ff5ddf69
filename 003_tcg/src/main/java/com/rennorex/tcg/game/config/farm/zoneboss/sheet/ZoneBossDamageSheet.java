/*
 * Config sheet of zone boss damage rewards, one ZoneBossDamageRow per row. Its lookup picks the
 * highest step within a group that a damage value has reached.
 */
package com.rennorex.tcg.game.config.farm.zoneboss.sheet;

import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.farm.zoneboss.row.ZoneBossDamageRow;

public class ZoneBossDamageSheet extends ESheet<ZoneBossDamageRow> {

    @Override
    public String getSheetName() {
        return "地区BOSS伤害奖励";
    }

    @Override
    protected ZoneBossDamageRow buildRow() {
        return new ZoneBossDamageRow();
    }

    /**
     * The reward of the highest threshold of the group that the damage reaches, or null below
     * every threshold.
     */
    public MixRes getReward(int damageRewardGroup, double damage) {
        ZoneBossDamageRow found = null;
        for (ZoneBossDamageRow row : getList()) {
            // Example: a group has steps at 0, 1000 and 5000, and the damage is 3000. The row at
            // 1000 is kept, because 5000 is not reached. The strict > keeps the earlier of two
            // equal steps.
            if (row.damageRewardGroup == damageRewardGroup && damage >= row.damage
                    && (found == null || row.damage > found.damage)) {
                found = row;
            }
        }
        // Returns a copy, not the row's own MixRes.
        return found == null ? null : found.reward.copy();
    }
}
