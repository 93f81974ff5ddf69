/*
 * Holds one player's progress on one month card, linked to its config row by tid.
 */
package com.rennorex.tcg.game.res.pay.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.pay.row.MonthCardRow;

@ApiClass(note = "月卡PO")
public class MonthCardStatus {

    @ApiField(note = "模板id")
    @MongoMark
    public int tid;

    @ApiField(note = "当前充值金额")
    @MongoMark
    public double amount;

    @ApiField(note = "是否激活")
    @MongoMark
    public boolean active;

    @ApiField(note = "上次激活时间")
    @MongoMark
    public long activeTime;

    @ApiField(note = "领奖次数")
    @MongoMark
    public int getNum;

    @ApiField(note = "今日是否领过")
    @MongoMark
    public boolean getToday;

    @JsonIgnore
    public MonthCardRow row;

    /**
     * Loads the config row on the first call and caches it; the row field is excluded from JSON.
     */
    public MonthCardRow getRow() {
        if (row == null) {
            row = Game.config.pay.monthCard.get(tid);
        }
        return row;
    }

    /**
     * Clears payment, activation and claim state. tid and activeTime are kept, and activeTime is
     * replaced on the next activation.
     */
    public void reset() {
        amount = 0;
        active = false;
        getNum = 0;
        getToday = false;
    }
}
