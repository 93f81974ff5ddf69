/*
 * Binds the worksheet named 命格基础 to BirthChartBaseRow by giving the ESheet base its sheet name and
 * a fresh row instance.
 */
package com.rennorex.tcg.game.config.item.birthChart.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.item.birthChart.row.BirthChartBaseRow;

@ApiClass(note = "命格基础表")
public class BirthChartBaseSheet extends ESheet<BirthChartBaseRow>
{
    @Override
    public String getSheetName() {
        return "命格基础";
    }

    @Override
    protected BirthChartBaseRow buildRow() {
        return new BirthChartBaseRow();
    }
}
