/*
 * Configuration sheet for merits-record levels that supplies its sheet name and, on each buildRow
 * call, a new empty MeritsRecordLevelRow, with all row lookup left to ESheet.
 */
package com.rennorex.tcg.game.activity.open.excel.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.activity.open.excel.row.MeritsRecordLevelRow;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note = "功劳簿等级表")
public class MeritsRecordLevelSheet extends ESheet<MeritsRecordLevelRow> {

    @Override
    public String getSheetName() {
        return "功劳簿等级";
    }

    @Override
    protected MeritsRecordLevelRow buildRow() {
        return new MeritsRecordLevelRow();
    }
}
