/*
 * Binds the text language workbook file to its single text sheet, held in the text field and
 * returned alone by getSheets.
 */
package com.rennorex.tcg.game.config.i18n;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note = "文本语言表")
public class LangExcel extends EExcel {
    @Override
    public String getFileName() {
        return "文本语言表.xlsx";
    }

    public TextSheet text = new TextSheet();

    @Override
    public ESheet[] getSheets() {
        return new ESheet[]{text};
    }
}
