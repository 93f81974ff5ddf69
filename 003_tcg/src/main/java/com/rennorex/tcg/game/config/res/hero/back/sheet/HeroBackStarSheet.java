/*
 * Loads the star reward sheet and works out a star rollback refund of grade stones and a
 * camp-specific vial item from the difference between the current-star and target-star rows.
 */
package com.rennorex.tcg.game.config.res.hero.back.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.d.GDHero;
import com.rennorex.tcg.game.config.d.GDProp;
import com.rennorex.tcg.game.config.res.hero.back.row.HeroBackStarRow;

@ApiClass(note = "英雄回退星级奖励")
public class HeroBackStarSheet extends ESheet<HeroBackStarRow> {

    public String getSheetName() {
        return "英雄回退星级奖励";
    }

    protected HeroBackStarRow buildRow() {
        return new HeroBackStarRow();
    }

    /**
     * Despite its name, this compares star rows; camp only chooses which vial item is returned.
     */
    public MixRes calLevelReward(final int currentStar, final int backStar, final byte camp) {
        MixRes reward = new MixRes();
        HeroBackStarRow oldRow = get(currentStar);
        HeroBackStarRow newRow = get(backStar);
        if (oldRow == null || newRow == null) {
            return reward;
        }
        if (oldRow.gradeStone - newRow.gradeStone > 0) {
            reward.addItem(new MixResItem((byte) 3, GDProp.TID.GRADE_STONE, oldRow.gradeStone - newRow.gradeStone));
        }
        // For example, 6 vials at the current star and 2 at the target refund 4 of the camp's
        // vial.
        if (oldRow.vial - newRow.vial > 0) {
            int vialTid = GDHero.Vial.getItemByCamp(camp);
            // A camp whose vial lookup gives no positive id gets no vial, though the stones are
            // still added.
            if (vialTid > 0) {
                reward.addItem(new MixResItem((byte) 3, vialTid, oldRow.vial - newRow.vial));
            }
        }
        return reward;
    }
}
