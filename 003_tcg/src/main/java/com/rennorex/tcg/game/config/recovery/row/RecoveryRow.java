/*
 * Holds one recovery row. parse copies raw cells into fields, and decode then turns the stored
 * price text into a MixRes, so decode needs parse to have run first.
 */
package com.rennorex.tcg.game.config.recovery.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "资源找回")
public class RecoveryRow extends ERow {
    @ApiField(note = "功能ID")
    public int funcId;

    @ApiField(note = "找回价格")
    private String consumeStr;

    public MixRes consume;

    @Override
    public void parse(XSSFRowWrap xr) {
        // id and funcId both read the 功能ID column, so they always hold the same value.
        id = xr.getInteger("功能ID", 0);
        funcId = xr.getInteger("功能ID", 0);
        consumeStr = xr.getString("找回价格");
    }

    @Override
    public void decode() {
        consume = new MixRes(consumeStr);
    }
}
