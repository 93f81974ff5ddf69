/*
 * Binds the system prompt language workbook file to its single code sheet, which getSheets returns
 * as the only entry.
 */
package com.rennorex.tcg.game.config.i18n;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note = "系统提示语言表")
public class LangSysExcel extends EExcel {
    @Override
    public String getFileName() {
        return "系统提示语言表.xlsx";
    }
    public LangSysCodeSheet code = new LangSysCodeSheet();

    @Override
    public ESheet[] getSheets() {
        return new ESheet[]{code};
    }
}
