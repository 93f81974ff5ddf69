/*
 * Persists a light copy of a recently logged-in master: copies of profile, grow and power, plus
 * vip, active time, a default fight side and guild name and id. readFrom() fills it from a live
 * MasterPO. buildMaster() turns it back into a MasterPO that carries only id, profile, grow and
 * power, then initializes it. MasterSnapshotPO.read(RecentMaster) uses these fields, including the
 * guild name through getGuild().
 */
package com.rennorex.tcg.game.master.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;
import com.rennorex.tcg.game.guild.po.GuildPO;
import com.rennorex.tcg.play.part.FightSide;
import com.rennorex.tcg.play.part.FightSideBuilder;

/**
 * @description: 最近登录的主角
 */
@ApiClass(note = "最近登录的主角")
public class RecentMaster extends MongoPO {

    @MongoMark
    public ProfilePO profile;
    @MongoMark
    public GrowPO grow;
    @MongoMark
    public PowerPO power;

    @ApiField(note = "vip等级")
    @MongoMark
    public int vip;

    @ApiField(note = "最近活跃时间")
    @MongoMark
    public long activeTime;

    @ApiField(note = "主线战斗一方，team默认为B", description = "可能为null")
    @MongoMark
    public FightSide fsDefault;

    @ApiField(note = "公会信息")
    @MongoMark
    private GuildInfo guild = new GuildInfo();
    public GuildInfo getGuild() {
        if (guild == null) {
            guild = new GuildInfo();
        }
        return guild;
    }

    /**
     * profile, grow, power, status, vip and guild are read directly, so all must be present on the
     * master; profile, grow and power are stored as copies.
     */
    public void readFrom(MasterPO master){
        this.set_idHex(master._idHex);
        this.profile = master.profile.copy();
        this.grow = master.grow.copy();
        this.power = master.power.copy();
        this.activeTime = master.status.activeTime;
        this.vip = master.vip.level;
        //主线阵容战斗方
        EcResult<FightSide> sideResult = FightSideBuilder.createByMaster((byte) 2, master, 1001, null);
        if(sideResult.ok()){
            this.fsDefault = sideResult.getData();
        }
        GuildPO g = master.guild.getGuild();
        // A master without a guild leaves both the guild name and the id null, through
        // GuildInfo.read.
        this.getGuild().read(g);
    }

    public MasterPO buildMaster() {
        MasterPO master = new MasterPO();
        master.set_idHex(get_idHex());
        // profile, grow and power must be non-null here; vip, activeTime, fsDefault and guild are
        // not carried into the new master.
        master.profile = profile.copy();
        master.grow = grow.copy();
        master.power = power.copy();
        master.initialize();
        return master;
    }

    public static class GuildInfo implements IMongoPO {
        @ApiField(note = "公会名称")
        @MongoMark
        public String name;

        @ApiField(note = "公会唯一ID")
        @MongoMark
        public String _idHex;

        public void read(GuildPO g) {
            if (g != null) {
                this.name = g.basic.guildName;
                this._idHex = g.basic.guildIdHex;
            } else {
                this.name = null;
                this._idHex = null;
            }
        }
    }

}
