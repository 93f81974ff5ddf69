/*
 * Names the workbook file and lists its one sheet, the login reward sheet held in baseReward;
 * getSheets builds a new array on each call but always wraps that same instance.
 */
package com.rennorex.tcg.game.config.res.sevendaylogin;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.sevendaylogin.sheet.SevenDayLoginRewardSheet;

@ApiClass(note = "七日登录表")
public class SevenDayLoginExcel extends EExcel {
    public String getFileName() {
        return "七日登录.xlsx";
    }

    public SevenDayLoginRewardSheet baseReward =new SevenDayLoginRewardSheet();
    public ESheet[] getSheets() {
        return new ESheet[] {
                baseReward
        };
    }
}
