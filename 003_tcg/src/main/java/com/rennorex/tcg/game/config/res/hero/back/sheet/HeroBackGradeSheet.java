/*
 * Loads the grade reward sheet and works out a grade rollback refund as the difference between the
 * current-grade row and the target-grade row.
 */
package com.rennorex.tcg.game.config.res.hero.back.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.d.GDProp;
import com.rennorex.tcg.game.config.res.hero.back.row.HeroBackGradeRow;

@ApiClass(note = "英雄回退阶数奖励")
public class HeroBackGradeSheet extends ESheet<HeroBackGradeRow> {

    public String getSheetName() {
        return "英雄回退阶数奖励";
    }

    protected HeroBackGradeRow buildRow() {
        return new HeroBackGradeRow();
    }

    /**
     * Returns an empty MixRes rather than null when nothing is refunded.
     */
    public MixRes calGradeReward(final int currentGrade, final int backGrade) {
        MixRes reward = new MixRes();
        HeroBackGradeRow oldRow = get(currentGrade);
        HeroBackGradeRow newRow = get(backGrade);
        // If either grade has no row, nothing is refunded.
        if (oldRow == null || newRow == null) {
            return reward;
        }
        // Only positive differences are added; for example, 30 stones at the current grade and 10
        // at the target refunds 20, while a target of 30 or more adds no item.
        if (oldRow.gradeStone - newRow.gradeStone > 0) {
            reward.addItem(new MixResItem((byte) 3, GDProp.TID.GRADE_STONE, oldRow.gradeStone - newRow.gradeStone));
        }
        if (oldRow.m0 - newRow.m0 > 0) {
            reward.addItem(new MixResItem((byte) 0, 0, oldRow.m0 - newRow.m0));
        }
        return reward;
    }
}
