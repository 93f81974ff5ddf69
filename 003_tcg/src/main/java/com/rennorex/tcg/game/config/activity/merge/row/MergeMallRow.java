/*
 * Describes one mall item with its purchase limit. parse reads the raw cells, and decode turns the
 * content text into a MixRes, so reward is null until decode runs.
 */
package com.rennorex.tcg.game.config.activity.merge.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

/**
 * @note 合服商城
 */
@ApiClass(note = "合服商城")
public class MergeMallRow extends ERow {

    @ApiField(note = "商品ID")
    public int  tid;
    @ApiField(note = "商品内容")
    private String rewardStr;
    @ApiField(note = "限购数量")
    public int limit;

    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xr) {
        // id and tid read the same ID column, so they always match.
        id = xr.getInteger("ID",0);
        tid = xr.getInteger("ID",0);
        rewardStr = xr.getString("商品内容");
        // limit is read with 0 as its fallback.
        limit = xr.getInteger("限购数量",0);
    }

    @Override
    public void decode() {
        reward = new MixRes(rewardStr);
    }

}
