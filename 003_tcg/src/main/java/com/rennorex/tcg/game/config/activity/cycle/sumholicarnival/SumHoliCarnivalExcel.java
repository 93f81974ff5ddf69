/*
 * Groups the four carnival sheets of one workbook: base settings, shop, login rewards and sale
 * items. Each sheet is a public field created along with this object. Callers reach rows through
 * these fields, and getSheets hands back the same instances.
 */
package com.rennorex.tcg.game.config.activity.cycle.sumholicarnival;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.sumholicarnival.sheet.SumHoliCarnivalBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.sumholicarnival.sheet.SumHoliCarnivalLoginSheet;
import com.rennorex.tcg.game.config.activity.cycle.sumholicarnival.sheet.SumHoliCarnivalSaleSheet;
import com.rennorex.tcg.game.config.activity.cycle.sumholicarnival.sheet.SumHoliCarnivalShopSheet;

@ApiClass(note = "暑期狂欢")
public class SumHoliCarnivalExcel extends EExcel {

    public SumHoliCarnivalBaseSheet base = new SumHoliCarnivalBaseSheet();
    public SumHoliCarnivalShopSheet shop = new SumHoliCarnivalShopSheet();
    public SumHoliCarnivalLoginSheet login = new SumHoliCarnivalLoginSheet();
    public SumHoliCarnivalSaleSheet sale = new SumHoliCarnivalSaleSheet();

    @Override
    public String getFileName() {
        return "暑期狂欢.xlsx";
    }

    @Override
    public ESheet[] getSheets() {
        // Sheets are returned in this order. A sheet left out of this array is not returned by
        // getSheets, even though its field still exists.
        return new ESheet[]{
                base, shop, login, sale
        };
    }
}
