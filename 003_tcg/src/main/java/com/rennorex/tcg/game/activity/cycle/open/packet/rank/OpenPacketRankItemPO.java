/*
 * One ranking entry for the server-opening red packet activity, holding a player snapshot, the
 * cumulative payment amount and the paid packet count.
 */
package com.rennorex.tcg.game.activity.cycle.open.packet.rank;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.game.rank.po.RankPO;

@ApiClass(note = "排行榜[开服红包]数据")
public class OpenPacketRankItemPO extends RankPO {

    @ApiField(note = "充值额度")
    @MongoMark
    public double amount;

    @ApiField(note = "红包数量")
    @MongoMark
    public int packetNum;

    public void read(MasterSnapshotPO owner, double amount, int packetNum) {
        this.owner = owner;
        this.amount = amount;
        this.packetNum = packetNum;
        // recordTime is refreshed on every update and breaks ties in OpenPacketRankPO, where the
        // earlier time ranks higher.
        recordTime = System.currentTimeMillis();
    }

}
