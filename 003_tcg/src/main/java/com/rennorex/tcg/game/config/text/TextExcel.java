/*
 * Describes the system-text workbook by its file name and one sheet, the marquee sheet held in
 * lamp, which getSheets wraps in a fresh array.
 */
package com.rennorex.tcg.game.config.text;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note = "系统文本")
public class TextExcel extends EExcel {

    @Override
    public String getFileName() {
        return "系统文本.xlsx";
    }

    /**
     * 跑马灯
     */
    public TextLampSheet lamp = new TextLampSheet();

    @Override
    public ESheet[] getSheets() {
        return new ESheet[]{lamp};
    }
}
