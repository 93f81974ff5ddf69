/*
 * Describes the workbook qq.xlsx, which holds a single sheet, gift; getSheets returns that one
 * sheet as an array.
 */
package com.rennorex.tcg.game.config.qq;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.qq.sheet.QQGiftSheet;

@ApiClass(note = "qq")
public class QQExcel extends EExcel
{
    public String getFileName()
    {
        return "qq.xlsx";
    }

    public QQGiftSheet gift = new QQGiftSheet();

    public ESheet[] getSheets()
    {
        return new ESheet[] {gift};
    }
}
