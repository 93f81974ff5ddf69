/*
 * One row of the city-seizure leaderboard. RankPO supplies owner and recordTime, and this adds the
 * number of cities seized and the camp. read overwrites all four fields and restamps recordTime,
 * so the same call serves a new row and an update.
 */
package com.rennorex.tcg.game.mix.cw.spo.rank;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.game.rank.po.RankPO;

@ApiClass(note = "排行榜[国战-英雄榜]数据")
public class CWSeizeRankItemPO extends RankPO {

    @ApiField(note = "占领城池数")
    @MongoMark
    public int seizeCity;

    @ApiField(note = "阵营")
    @MongoMark
    public int camp;

    public void read(MasterSnapshotPO owner, int seizeCity, int camp) {
        this.owner = owner;
        this.seizeCity = seizeCity;
        this.camp = camp;
        this.recordTime = System.currentTimeMillis();
    }

}
