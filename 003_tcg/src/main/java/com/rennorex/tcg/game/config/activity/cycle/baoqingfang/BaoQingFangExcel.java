/*
 * Describes the draw event's workbook with five sheets: base settings, draw types, draw groups,
 * count rewards and the cheat table. Each sheet object is created once per instance and handed out
 * together by getSheets, so every caller shares the same sheet objects and the rows they load.
 */
package com.rennorex.tcg.game.config.activity.cycle.baoqingfang;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.baoqingfang.sheet.BaoQingFangBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.baoqingfang.sheet.BaoQingFangCheatSheet;
import com.rennorex.tcg.game.config.activity.cycle.baoqingfang.sheet.BaoQingFangGroupSheet;
import com.rennorex.tcg.game.config.activity.cycle.baoqingfang.sheet.BaoQingFangRewardSheet;
import com.rennorex.tcg.game.config.activity.cycle.baoqingfang.sheet.BaoQingFangTypeSheet;

@ApiClass(note = "宝青坊")
public class BaoQingFangExcel extends EExcel {

    public String getFileName() {
        return "宝青坊.xlsx";
    }

    public BaoQingFangBaseSheet base = new BaoQingFangBaseSheet();
    public BaoQingFangTypeSheet type = new BaoQingFangTypeSheet();
    public BaoQingFangGroupSheet group = new BaoQingFangGroupSheet();
    public BaoQingFangRewardSheet reward = new BaoQingFangRewardSheet();
    public BaoQingFangCheatSheet cheat = new BaoQingFangCheatSheet();

    public ESheet[] getSheets() {
        // The array lists the sheets in this fixed order. Unlike the rollback workbook, getSheets
        // changes no sheet flag before returning it.
        return new ESheet[]{base, type, group, reward, cheat};
    }
}
