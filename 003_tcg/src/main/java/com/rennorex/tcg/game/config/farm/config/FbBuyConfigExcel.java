package com.rennorex.tcg.game.config.farm.config;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;

/**
 * Daily free and buyable challenge times, and their prices, of the functions that the common
 * challenge counter (PlayTimesPO) does not price itself.
 */
@ApiClass(note = "副本购买")
public class FbBuyConfigExcel extends EExcel {

    public FbBuyConfigSheet config = new FbBuyConfigSheet();
    public FbBuyConsumeSheet consume = new FbBuyConsumeSheet();

    @Override
    public String getFileName() {
        return "副本购买.xlsx";
    }

    @Override
    public ESheet[] getSheets() {
        return new ESheet[]{config, consume};
    }
}
