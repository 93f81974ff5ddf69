/*
 * Loads the camp attribute sheet and turns a rank plus a base value into a combined FightAttr
 * built from every row with that rank.
 */
package com.rennorex.tcg.game.config.cw.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.cw.row.CwCampAttrRow;

@ApiClass(note = "国战阵营属性")
public class CwCampAttrSheet extends ESheet<CwCampAttrRow> {

    @Override
    public String getSheetName() {
        return "国战阵营属性";
    }

    @Override
    protected CwCampAttrRow buildRow() {
        return new CwCampAttrRow();
    }

    /**
     * Each row whose rank matches adds one attribute, worth value times coeff, capped at max and
     * then floored at 0. For example, value 200, coeff 0.5 and max 80 give 80. A rank with no rows
     * returns an empty FightAttr. Because the floor is applied last, a negative max also yields 0.
     */
    public FightAttr findAttr(int rank, double value) {

        FightAttr attr = new FightAttr();
        for (CwCampAttrRow row : getList()) {
            if (row.rank == rank) {

                double val = value * row.coeff;
                if (val > row.max) {
                    val = row.max;
                }
                if (val <= 0) {
                    val = 0;
                }

                attr.add(row.attrType, val);
            }
        }
        return attr;
    }
}
