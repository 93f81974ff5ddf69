/*
 * One persisted Christmas tree slot: the slot id it occupies, its current upgrade level, and the
 * millisecond time at which the box was first created.
 */
package com.rennorex.tcg.game.activity.cycle.cristmastree.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;

@ApiClass(note = "圣诞盒子")
public class CristmasBox extends MongoPO {
    @MongoMark
    @ApiField(note = "栏位id")
    public int tid;
    @MongoMark
    @ApiField(note = "等级")
    public int level;
    @MongoMark
    @ApiField(note = "开始时间")
    public long startTime;
}
