/*
 * Records one player's draw from a red packet: who drew, how much, when, and whether they have
 * already posted their one allowed remark.
 */
package com.rennorex.tcg.game.activity.cycle.open.packet.spo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.master.po.MasterPO;

@ApiClass(note = "抢到红包的玩家")
public class DrawMemberPO {

    @ApiField(note = "玩家简要信息")
    @MongoMark
    public MasterSimpleInfo info;

    @MongoMark
    @ApiField(note = "抢到红包的金额")
    public int amount;

    @MongoMark
    @ApiField(note = "抢红包的时间")
    public long time;

    @MongoMark
    @ApiField(note = "是否吐槽过")
    public boolean chat;

    public DrawMemberPO() {
    }

    /**
     * chat starts false; OpenPacketSPO.addChatInfo sets it to true, which allows one remark per
     * draw.
     */
    public DrawMemberPO(MasterPO master, int amount) {
        this.info = new MasterSimpleInfo(master);
        this.amount = amount;
        this.time = System.currentTimeMillis();
        this.chat = false;
    }
}
