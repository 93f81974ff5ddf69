/*
 * Describes one workbook by its file name and lists the one sheet of pay item rows it holds, so
 * that sheet can be read by name.
 */
package com.rennorex.tcg.game.config.payItem;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.payItem.sheet.PayItemSheet;

@ApiClass(note = "充值项")
public class PayItemExcel extends EExcel {


    @Override
    public String getFileName() {
        return "充值项.xlsx";
    }

    public PayItemSheet item = new PayItemSheet();

    @Override
    public ESheet[] getSheets() {
        return new ESheet[] {
            this.item, 
        };
    }

}
