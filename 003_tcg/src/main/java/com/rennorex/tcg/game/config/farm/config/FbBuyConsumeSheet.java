package com.rennorex.tcg.game.config.farm.config;

import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ESheet;

public class FbBuyConsumeSheet extends ESheet<FbBuyConsumeRow> {

    @Override
    public String getSheetName() {
        return "副本购买消耗";
    }

    @Override
    protected FbBuyConsumeRow buildRow() {
        return new FbBuyConsumeRow();
    }

    /**
     * Price of the purchase after use earlier ones: the row of this function with the highest
     * times not above use. With rows at 0 and 2, purchases 0 and 1 cost the first price and every
     * later one the second. Never null: without a row the result is empty.
     */
    public MixRes getConsume(int funcId, int use) {
        FbBuyConsumeRow found = null;
        for (FbBuyConsumeRow row : getList()) {
            if (row.funcId == funcId && row.times <= use && (found == null || row.times > found.times)) {
                found = row;
            }
        }
        return found == null || found.consume == null ? new MixRes() : found.consume.copy();
    }
}
