/*
 * One entry of the server-wide draw log: the drawn group id and the player's name, both persisted.
 */
package com.rennorex.tcg.game.activity.cycle.baoqingfang;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;

@ApiClass(note = "宝青坊全服记录")
public class BaoQingFangLogPO {

    @MongoMark
    @ApiField(note = "id")
    public int tid;

    @MongoMark
    @ApiField(note = "玩家名称")
    public String name;

    public BaoQingFangLogPO(int tid, String name) {
        this.tid = tid;
        this.name = name;
    }

    /**
     * No-argument constructor for loading from storage.
     */
    public BaoQingFangLogPO() {
    }
}
