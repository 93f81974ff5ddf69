/*
 * One shop entry in a player's drop activity: the item tid, how many the player has bought, and a
 * config row fetched on first use.
 */
package com.rennorex.tcg.game.activity.cycle.drop.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.activity.cycle.one.row.HangDropMallItemRow;

/**
 * 挂机掉落商店道具
 */
@ApiClass(note = "挂机掉落商店商品")
public class DropMallItemPO {
    @ApiField(note = "商品id")
    @MongoMark
    public int tid;

    @ApiField(note = "购买数量")
    @MongoMark
    public int purchaseNum;

    /**
     * Cached after the first lookup and left out of JSON; a null lookup result is retried on the
     * next call.
     */
    @JsonIgnore
    private HangDropMallItemRow row;

    public DropMallItemPO(int tid) {
        this.tid = tid;
    }

    public DropMallItemPO() {
    }

    @JsonIgnore
    public HangDropMallItemRow getRow(){
        if (this.row == null) {
            row = Game.config.cycleActivity.mallItems.get(tid);
        }
        return row;
    }
}
