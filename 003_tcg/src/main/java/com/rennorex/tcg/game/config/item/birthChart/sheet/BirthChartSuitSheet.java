/*
 * Computes the combined suit bonus for a list of equipped charts from the 命格套装 worksheet. Each
 * suit row is checked on its own, and its attr is added when enough charts meet it.
 */
package com.rennorex.tcg.game.config.item.birthChart.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.item.birthChart.row.BirthChartSuitRow;
import com.rennorex.tcg.game.item.birthchart.BirthChartPO;

import java.util.List;

@ApiClass(note = "命格套装表")
public class BirthChartSuitSheet extends ESheet<BirthChartSuitRow>
{
    @Override
    public String getSheetName() {
        return "命格套装";
    }

    @Override
    protected BirthChartSuitRow buildRow() {
        return new BirthChartSuitRow();
    }

    /**
     * Counts the charts whose row quality is at least the suit row's quality and whose level
     * reaches levelRequired. If the count reaches numRequired, that suit row's attr is added.
     * Tiers stack: with tiers of quality 3 needing 2 and quality 4 needing 2, two quality-4 charts
     * earn both. A null or empty list returns an empty FightAttr.
     */
    public FightAttr getSuitAttr(List<BirthChartPO> birthCharts) {
        FightAttr attr = new FightAttr();
        if (birthCharts == null || birthCharts.isEmpty()) {
            return attr;
        }
        for (BirthChartSuitRow row : this.getList()) {
            int num = 0;
            for (var birthChart : birthCharts) {
                if (birthChart.getRow().quality < row.quality) {
                    continue;
                }
                if (birthChart.level < row.levelRequired) {
                    continue;
                }
                ++num;
            }
            if (num < row.numRequired) {
                continue;
            }
            attr.add(row.attr);
        }
        return attr;
    }
}
