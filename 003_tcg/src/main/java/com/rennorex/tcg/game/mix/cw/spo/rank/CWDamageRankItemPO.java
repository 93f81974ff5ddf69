/*
 * One row of the damage leaderboard. RankPO supplies owner and recordTime, and this adds the
 * damage total and the camp. read overwrites all four fields and restamps recordTime, so the same
 * call serves a new row and an update.
 */
package com.rennorex.tcg.game.mix.cw.spo.rank;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.game.rank.po.RankPO;

@ApiClass(note = "排行榜[国战-伤害榜]数据")
public class CWDamageRankItemPO extends RankPO {

    @ApiField(note = "伤害")
    @MongoMark
    public long damage;

    @ApiField(note = "阵营")
    @MongoMark
    public int camp;

    public void read(MasterSnapshotPO owner, long damage, int camp) {
        this.owner = owner;
        this.damage = damage;
        this.camp = camp;
        this.recordTime = System.currentTimeMillis();
    }

}
