/*
 * Declares the summon-type sheet, giving its name and a fresh row object for each parsed line,
 * with no extra lookup.
 */
package com.rennorex.tcg.game.config.activity.cycle.baoqingfang.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.baoqingfang.row.BaoQingFangTypeRow;

public class BaoQingFangTypeSheet extends ESheet<BaoQingFangTypeRow> {

    @Override
    public String getSheetName() {
        return "宝青坊召唤方式";
    }

    @Override
    protected BaoQingFangTypeRow buildRow() {
        return new BaoQingFangTypeRow();
    }

}
