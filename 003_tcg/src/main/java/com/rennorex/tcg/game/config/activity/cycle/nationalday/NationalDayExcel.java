/*
 * Describes the national-day workbook: it names the file and holds one sheet object each for the
 * base, shop and login tables, exposed together through getSheets.
 */
package com.rennorex.tcg.game.config.activity.cycle.nationalday;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.nationalday.sheet.NationalDayBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.nationalday.sheet.NationalDayLoginSheet;
import com.rennorex.tcg.game.config.activity.cycle.nationalday.sheet.NationalDayShopSheet;

@ApiClass(note = "国庆狂欢")
public class NationalDayExcel extends EExcel {

    public NationalDayBaseSheet base = new NationalDayBaseSheet();
    public NationalDayShopSheet shop = new NationalDayShopSheet();
    public NationalDayLoginSheet login = new NationalDayLoginSheet();
    public String getFileName() {
        return "国庆狂欢.xlsx";
    }

    /**
     * Builds a new array on each call, but it holds the same field instances, so rows loaded into
     * them are seen through base, shop and login.
     */
    public ESheet[] getSheets() {
        return new ESheet[]{base, shop, login};
    }
}
