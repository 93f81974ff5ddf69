/*
 * Per-master cross-server arena data. Points start at GDAcross.POINTS_MIN, the same floor that
 * AcrossOpponent.setPoints applies.
 */
package com.rennorex.tcg.game.pvp.across.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.config.d.GDAcross;

@ApiClass(note = "我的跨服竞技场数据")
public class MyAcrossPO extends MPO {

    /**
     * 积分
     */
    @ApiField(note = "积分")
    @MongoMark
    public int points = GDAcross.POINTS_MIN;

}
