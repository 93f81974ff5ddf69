/*
 * Update for one side of a guild war, exchanged between game servers and persistable as a Mongo
 * object. The guild constructor fills the target server and guild from guild.war.b's profile, and
 * the own server from guild.war.a's profile. The own guild id comes from the guild itself. The
 * caller then sets either the full ptMap or a single pt update, plus an optional log.
 */
package com.rennorex.tcg.game.mix.guild.war.vo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.tcg.game.guild.po.GuildPO;
import com.rennorex.tcg.game.guild.war.po.GuildPtPO;
import com.rennorex.tcg.game.guild.war.po.GuildWarLogPO;
import com.rennorex.tcg.game.master.po.SrvPO;

import java.util.Map;

@ApiClass(note = "公会战一方数据的更新",description = "用于游戏服之间的同学")
public class GuildWarSideUpdate implements IMongoPO {
    @ApiField(note = "目标服务器的信息",description = "")
    public SrvPO tarSrv;
    @ApiField(note = "目标公会的唯一ID",description = "")
    public String  tarGuildIdHex;
    @ApiField(note = "我的服务器的信息",description = "")
    public SrvPO srv;
    @ApiField(note = "我的公会唯一ID",description = "用于检验")
    public String  guildIdHex;
    @ApiField(note = "全部据点",description = "只有第一次会发,如果为null说明只更新了一个据点  ",keyClass = Integer.class,valueClass = GuildPtPO.class)
    public Map<Integer,GuildPtPO> ptMap;
    @ApiField(note = "当前的星星数",description = "")
    public  int star;
    @ApiField(note = "单个据点的更新",description = "")
    public GuildWarPtUpdate pt;
    @ApiField(note = "本次新增的日志",description = "如果为null说明没有更新")
    public GuildWarLogPO log;

    /**
     * No-argument constructor for deserialization; every field stays null or zero.
     */
    public GuildWarSideUpdate(){}

    /**
     * Leaves ptMap, pt and log unset, so the caller must add the stronghold data before sending;
     * star is taken from guild.war.a.
     */
    public GuildWarSideUpdate(GuildPO guild){
        this.tarSrv = guild.war.b.profile.srv.copy();
        tarGuildIdHex = guild.war.b.profile.guildIdHex;

        this.srv = guild.war.a.profile.srv.copy();
        guildIdHex = guild._idHex;

        this.star = guild.war.a.star;
    }
}
