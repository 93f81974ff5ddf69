/*
 * Binds "签到.xlsx" to one sheet, dailySign, and getSheets returns that same instance.
 */
package com.rennorex.tcg.game.config.sign;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.sign.sheet.DailySignSheet;

@ApiClass(note = "签到表")
public class SignExcel extends EExcel {

    @Override
    public String getFileName() {
        return "签到.xlsx";
    }

    public DailySignSheet dailySign = new DailySignSheet();

    @Override
    public ESheet[] getSheets() {
        return new ESheet[]{
                dailySign
        };
    }
}
