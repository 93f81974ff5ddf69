/*
 * Holds the stored state of one monthly fund for one player: activation, activation time,
 * claimed-day count, today's claim flag and reward group. getRow looks up the config row by tid on
 * each call and is kept out of JSON. reset clears activation, claims and group but keeps tid and
 * activeTime.
 */
package com.rennorex.tcg.game.res.pay.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.pay.row.MonthFundBaseRow;

@ApiClass( note = "月基金PO")
public class MonthFundStatus {
    @ApiField( note = "模板id")
    @MongoMark
    public int tid;
    @ApiField( note = "是否激活")
    @MongoMark
    public boolean active;
    @ApiField( note = "激活时间")
    @MongoMark
    public long activeTime;
    @ApiField( note = "领奖次数")
    @MongoMark
    public int getNum;
    @ApiField( note = "今日是否领过")
    @MongoMark
    public boolean getToday;
    @ApiField( note = "奖励分组", description = "根据玩家激活时的开服天数激活不同的奖励")
    @MongoMark
    public int group;

    @JsonIgnore
    public MonthFundBaseRow getRow() {
        return Game.config.pay.monthFundBase.get(tid);
    }

    public void reset() {
        this.active = false;
        this.getNum = 0;
        this.getToday = false;
        this.group = 0;
    }
}
