/*
 * Binds the worksheet named 命格商店 to BirthChartMallRow by giving the ESheet base its sheet name and
 * a fresh row instance.
 */
package com.rennorex.tcg.game.config.item.birthChart.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.item.birthChart.row.BirthChartMallRow;

@ApiClass(note = "命格商店表")
public class BirthChartMallSheet extends ESheet<BirthChartMallRow>
{
    @Override
    public String getSheetName() {
        return "命格商店";
    }

    @Override
    protected BirthChartMallRow buildRow() {
        return new BirthChartMallRow();
    }
}
