/*
 * Workbook binding the base and cost sheets to one file; both sheets are created once with the
 * workbook, and getSheets returns a new array each call, base before lvlupcost.
 */
package com.rennorex.tcg.game.config.birthChartShare;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note = "兽魂共享")
public class BirthChartShareExcel extends EExcel {
    public String getFileName() {
        return "兽魂共享.xlsx";
    }

    //基础表
    public BirthChartShareBaseSheet base = new BirthChartShareBaseSheet();
    //解锁花费表
    public BirthChartShareCostSheet lvlupcost = new BirthChartShareCostSheet();

    public ESheet[] getSheets() {
        return new ESheet[]{
                base,
                lvlupcost
        };
    }
}
