/*
 * Loads the level reward sheet and works out a level rollback refund of experience and coins, each
 * being the current-level value minus the target-level value.
 */
package com.rennorex.tcg.game.config.res.hero.back.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.hero.back.row.HeroBackLevelRow;

@ApiClass(note = "英雄回退等级奖励")
public class HeroBackLevelSheet extends ESheet<HeroBackLevelRow> {

    public String getSheetName() {
        return "英雄回退等级奖励";
    }

    protected HeroBackLevelRow buildRow() {
        return new HeroBackLevelRow();
    }

    /**
     * If either level has no row, or neither difference is positive, the result is an empty
     * MixRes.
     */
    public MixRes calLevelReward(final int currentLevel, final int backLevel) {
        MixRes reward = new MixRes();
        HeroBackLevelRow oldRow = get(currentLevel);
        HeroBackLevelRow newRow = get(backLevel);
        if (oldRow == null || newRow == null) {
            return reward;
        }
        // For example, 5000 exp at the current level and 1200 at the target gives 3800; a zero or
        // negative difference adds nothing.
        if (oldRow.exp - newRow.exp > 0) {
            reward.addItem(new MixResItem((byte) 0, 4, oldRow.exp - newRow.exp));
        }
        if (oldRow.M0 - newRow.M0 > 0) {
            reward.addItem(new MixResItem((byte) 0, 0, oldRow.M0 - newRow.M0));
        }
        return reward;
    }
}
