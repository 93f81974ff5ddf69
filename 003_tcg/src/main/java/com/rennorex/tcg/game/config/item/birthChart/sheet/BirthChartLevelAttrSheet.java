/*
 * Serves attribute bonuses per chart template and level from the 命格升级属性 worksheet. It returns the
 * first row whose tid and level both match, scanning in sheet order.
 */
package com.rennorex.tcg.game.config.item.birthChart.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.item.birthChart.row.BirthChartLevelAttrRow;

@ApiClass(note = "命格升级属性表")
public class BirthChartLevelAttrSheet extends ESheet<BirthChartLevelAttrRow>
{
    @Override
    public String getSheetName() {
        return "命格升级属性";
    }

    @Override
    protected BirthChartLevelAttrRow buildRow() {
        return new BirthChartLevelAttrRow();
    }

    /**
     * With no match it returns a new empty FightAttr instead of null. With a match it returns the
     * row's own attr object, so changing the result changes the loaded config.
     */
    public FightAttr getAttr(int tid, int level) {
        for (BirthChartLevelAttrRow row : this.getList()) {
            if (row.tid != tid) {
                continue;
            }
            if (row.level == level) {
                return row.attr;
            }
        }
        return new FightAttr();
    }
}
