/*
 * Sheet of per-level box rewards, with getM0 reading one box's value for a given level.
 */
package com.rennorex.tcg.game.config.res.gold.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.gold.row.GoldMallRewardRow;

@ApiClass(note="金币商店奖励")
public class GoldMallRewardSheet extends ESheet<GoldMallRewardRow> {

    @Override
    public String getSheetName() {
        return "金币商店奖励";
    }

    @Override
    protected GoldMallRewardRow buildRow() {
        return new GoldMallRewardRow();
    }

    /**
     * Passes level to the inherited get (rows carry their level as id), then picks box1 to box3 by
     * boxId. For example, boxId 2 returns box2, while boxId 4 or a missing row returns 0.
     */
    public long getM0(int level, int boxId) {
        GoldMallRewardRow row = this.get(level);
        if (row != null) {
            switch (boxId) {
                case 1:
                    return row.box1;
                case 2:
                    return row.box2;
                case 3:
                    return row.box3;
            }
        }
        return 0;
    }

}
