package com.rennorex.tcg.game.config.farm.config;

import com.rennorex.tcg.game.config.ESheet;

public class FbBuyConfigSheet extends ESheet<FbBuyConfigRow> {

    @Override
    public String getSheetName() {
        return "副本次数";
    }

    @Override
    protected FbBuyConfigRow buildRow() {
        return new FbBuyConfigRow();
    }

    /**
     * A function without a row has no free times.
     */
    public int getFreeTime(int funcId) {
        FbBuyConfigRow row = get(funcId);
        return row == null ? 0 : row.freeTime;
    }

    /**
     * A function without a row cannot buy times.
     */
    public int getBuyTime(int funcId) {
        FbBuyConfigRow row = get(funcId);
        return row == null ? 0 : row.buyTime;
    }
}
