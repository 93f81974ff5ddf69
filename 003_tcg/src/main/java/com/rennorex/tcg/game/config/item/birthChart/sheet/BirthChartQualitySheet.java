/*
 * Binds the worksheet named 命格品质 to BirthChartQualityRow by giving the ESheet base its sheet name
 * and a fresh row instance.
 */
package com.rennorex.tcg.game.config.item.birthChart.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.item.birthChart.row.BirthChartQualityRow;

@ApiClass(note = "命格品质表")
public class BirthChartQualitySheet extends ESheet<BirthChartQualityRow>
{
    @Override
    public String getSheetName() {
        return "命格品质";
    }

    @Override
    protected BirthChartQualityRow buildRow() {
        return new BirthChartQualityRow();
    }
}
