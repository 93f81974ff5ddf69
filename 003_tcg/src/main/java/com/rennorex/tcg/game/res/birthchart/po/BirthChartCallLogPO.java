/*
 * Holds one entry of the shared prayer log: the statue prayed at, the player's name and the reward
 * id drawn. Each field is marked for Mongo persistence and API description.
 */
package com.rennorex.tcg.game.res.birthchart.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;

/**
 * 命格祈祷日志
 */
@ApiClass(note = "命格祈祷日志")
public class BirthChartCallLogPO {
    /**
     * 雕像id
     */
    @MongoMark
    @ApiField(note = "雕像id")
    public int statueId;
    /**
     * 玩家名称
     */
    @MongoMark
    @ApiField(note = "玩家名称")
    public String name;
    /**
     * 奖励id
     */
    @MongoMark
    @ApiField(note = "奖励id")
    public int rewardId;

    /**
     * BirthChartCallStatusPO.addLog builds entries with this constructor, one per reward whose row
     * has record set.
     */
    public BirthChartCallLogPO(int statueId, String name, int rewardId) {
        this.statueId = statueId;
        this.name = name;
        this.rewardId = rewardId;
    }

    public BirthChartCallLogPO() {
    }
}
