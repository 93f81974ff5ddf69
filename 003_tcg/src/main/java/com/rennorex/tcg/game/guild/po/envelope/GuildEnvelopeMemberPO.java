/*
 * Records one draw from an envelope: who drew, their name and avatar at the time of the draw, the
 * amount they got and when. The id is matched against the master's _idHex to stop a member drawing
 * twice.
 */
package com.rennorex.tcg.game.guild.po.envelope;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.master.po.MasterPO;

@ApiClass(note = "抢到红包的成员")
public class GuildEnvelopeMemberPO {

    @MongoMark
    @ApiField(note = "抢到红包的成员ID")
    public String id;
    @MongoMark
    @ApiField(note = "抢到红包的成员姓名")
    public String name;
    @MongoMark
    @ApiField(note = "头像")
    public int headIcon;
    @MongoMark
    @ApiField(note = "抢到红包的金额")
    public int amount;
    @MongoMark
    @ApiField(note = "抢红包的时间")
    public long time;

    public GuildEnvelopeMemberPO() {
    }

    /**
     * Copies the name and head icon at draw time, so later profile changes do not show here.
     */
    public GuildEnvelopeMemberPO(MasterPO master, int amount) {
        this.id = master._idHex;
        this.name = master.profile.name;
        this.headIcon = master.profile.headIcon;
        this.amount = amount;
        this.time = System.currentTimeMillis();
    }
}
