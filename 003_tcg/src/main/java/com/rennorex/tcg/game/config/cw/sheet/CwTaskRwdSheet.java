/*
 * Supplies the task reward sheet's name and a new empty CwTaskRwdRow so the ESheet base can fill
 * this sheet.
 */
package com.rennorex.tcg.game.config.cw.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.cw.row.CwTaskRwdRow;

@ApiClass(note = "国战名望奖励")
public class CwTaskRwdSheet extends ESheet<CwTaskRwdRow> {

    @Override
    public String getSheetName() {
        return "国战名望奖励";
    }

    @Override
    protected CwTaskRwdRow buildRow() {
        return new CwTaskRwdRow();
    }
}
