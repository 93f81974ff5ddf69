/*
 * Stores one mall entry of the seven-day activity as a config id plus the number the player has
 * bought, and looks up its config row on first use.
 */
package com.rennorex.tcg.game.activity.open.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.open.excel.row.SevenDayMallRow;

@ApiClass(note = "七日历练商店商品")
public class SevenDayMallItemPO {

    @ApiField(note = "商品id")
    @MongoMark
    public int tid;

    @ApiField(note = "购买数量")
    @MongoMark
    public int purchaseNum;

    @JsonIgnore
    private SevenDayMallRow row;

    public SevenDayMallItemPO(int tid) {
        this.tid = tid;
    }

    public SevenDayMallItemPO() {
    }

    /**
     * The row is cached after the first successful lookup. A null result is not kept, so each call
     * retries. The cached field is left out of JSON.
     */
    public SevenDayMallRow getRow() {
        if (row == null) {
            row = Game.config.openActivity.sevenDayMall.get(this.tid);
        }
        return row;
    }

}
