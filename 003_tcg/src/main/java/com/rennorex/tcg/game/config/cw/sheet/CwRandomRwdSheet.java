/*
 * Supplies the random reward sheet's name and a new empty CwRandomRwdRow so the ESheet base can
 * fill this sheet.
 */
package com.rennorex.tcg.game.config.cw.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.cw.row.CwRandomRwdRow;

@ApiClass(note = "国战随机奖励")
public class CwRandomRwdSheet extends ESheet<CwRandomRwdRow> {

    @Override
    public String getSheetName() {
        return "国战随机奖励";
    }

    @Override
    protected CwRandomRwdRow buildRow() {
        return new CwRandomRwdRow();
    }
}
