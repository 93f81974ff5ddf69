/*
 * Resolves which chart slots a star count opens, using the 命格栏位 worksheet.
 */
package com.rennorex.tcg.game.config.item.birthChart.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.item.birthChart.row.BirthChartPosRow;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "命格栏位表")
public class BirthChartPosSheet extends ESheet<BirthChartPosRow>
{
    @Override
    public String getSheetName() {
        return "命格栏位";
    }

    @Override
    protected BirthChartPosRow buildRow() {
        return new BirthChartPosRow();
    }

    /**
     * Collects pos from every row whose star requirement is at most star, keeping sheet order.
     * Example: rows needing 1, 3 and 5 stars give the first two positions for star 3. The list is
     * empty when nothing qualifies.
     */
    public List<Byte> getPosByStar(int star) {
        List<Byte> result = new ArrayList<>();
        for (BirthChartPosRow row : this.getList()) {
            if (star >= row.star) {
                result.add(row.pos);
            }
        }
        return result;
    }
}
