/*
 * Names a second seven-day workbook file and returns its single reward sheet, held in reward, from
 * getSheets; each call builds a new array around that same sheet instance.
 */
package com.rennorex.tcg.game.config.res.sevendayloginTwo;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.sevendayloginTwo.sheet.SevenDayLoginTwoRewardSheet;

@ApiClass(note = "狂欢七天乐")
public class SevenDayLoginTwoExcel extends EExcel {

    public String getFileName() {
        return "狂欢七天乐.xlsx";
    }

    public SevenDayLoginTwoRewardSheet reward=new SevenDayLoginTwoRewardSheet();

    public ESheet[] getSheets() {
        return new ESheet[] {
                reward
        };
    }

}
