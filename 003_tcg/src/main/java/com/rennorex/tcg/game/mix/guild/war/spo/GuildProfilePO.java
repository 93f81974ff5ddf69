/*
 * Holds a guild's summary for the guild war, stored through the Mongo marks: its id, name,
 * president, member count, average top power, server and rank. buildProFile fills a new instance
 * from a GuildPO. copy makes an independent instance, and the server info goes through SrvPO.copy.
 * clear resets every field so the object can be reused.
 */
package com.rennorex.tcg.game.mix.guild.war.spo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.guild.po.GuildPO;
import com.rennorex.tcg.game.master.po.SrvPO;

@ApiClass(note = "公会简要信息")
public class GuildProfilePO implements IMongoPO {

    @ApiField(note = "公会唯一id")
    @MongoMark
    public String guildIdHex;

    @ApiField(note = "公会名称")
    @MongoMark
    public String guildName;

    @ApiField(note = "掌门名称")
    @MongoMark
    public String presidentName;

    @ApiField(note = "参与公会战的人数")
    @MongoMark
    public int num;

    @ApiField(note = "平均战力", description = "根据玩家历史最高战力算出")
    @MongoMark
    public long avgPower;

    @ApiField(note = "区服信息")
    @MongoMark
    public SrvPO srv = new SrvPO();

    @ApiField(note = "排名")
    @MongoMark
    public int rank;

    /**
     * 构建公会简要信息
     */
    public static GuildProfilePO buildProFile(GuildPO guild,int rank){
        // The server info is a freshly initialized SrvPO rather than anything read from the guild;
        // rank is whatever the caller passes.
        GuildProfilePO profile = new GuildProfilePO();
        profile.guildIdHex = guild._idHex;
        profile.guildName = guild.basic.guildName;
        profile.presidentName = guild.basic.presidentName;
        profile.num = guild.basic.memberNum;
        // 求出成员战力总和
        long powerMax = guild.member.list.stream().mapToLong(member -> member.it.powerMax).sum();
        // 平均战力
        profile.avgPower = powerMax / guild.basic.memberNum;
        profile.srv = new SrvPO();
        profile.srv.initialize();
        profile.rank = rank;
        return profile;
    }

    public GuildProfilePO copy(){
        GuildProfilePO cp = new GuildProfilePO();
        cp.guildIdHex = this.guildIdHex;
        cp.guildName = this.guildName;
        cp.presidentName = this.presidentName;
        cp.num = this.num;
        cp.avgPower = this.avgPower;
        // srv goes through SrvPO.copy instead of sharing the reference; the other fields are
        // strings or primitives and are assigned directly.
        cp.srv = this.srv.copy();
        cp.rank = this.rank;
        return cp;
    }

    public void clear() {
        this.guildIdHex = null;
        this.guildName = null;
        this.presidentName = null;
        this.num = 0;
        this.avgPower = 0;
        // srv gets a new SrvPO instead of null, so copy(), which dereferences srv, still works
        // after a clear.
        this.srv = new SrvPO();
        this.rank = 0;
    }
}
