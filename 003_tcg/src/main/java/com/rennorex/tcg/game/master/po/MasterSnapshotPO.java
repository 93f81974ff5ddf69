/*
 * Builds a flat, Mongo-stored copy of a master's display data (id, level, profile, activity,
 * server, power, vip and guild name) from a live MasterPO, a RecentMaster record or an instance
 * template row. The MasterPO constructors and the one-argument read all lead into read(MasterPO,
 * long), which does the full copy; the RecentMaster and template reads fill only a subset of
 * fields. sync() re-reads from the holder's active master when one is found and otherwise only
 * clears the online flag. initialize() fills a null profile or srv with an empty object and raises
 * powerMax to at least power.
 */
package com.rennorex.tcg.game.master.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ins.InstanceMsRow;
import com.rennorex.tcg.gm.common.MasterTar;

@ApiClass(note = "主角的片段快照")
public class MasterSnapshotPO implements IMongoPO {

    @ApiField(note = "主角的唯一ID")
    @MongoMark
    public String _idHex;

    @MongoMark
    @ApiField(note = "主角在本服的ID")
    public int mid;

    @MongoMark
    @ApiField(note = "主角等级")
    public int level;

    @ApiField(note = "个人信息")
    @MongoMark
    public ProfilePO profile;

    @ApiField(note = "最近活跃时间")
    @MongoMark
    public long activeTime;

    @ApiField(note = "角色创建时间")
    @MongoMark
    public long createTime;

    @ApiField(note = "累计登录天数")
    @MongoMark
    public int loginDays;

    @ApiField(note = "是否在线")
    @MongoMark
    public boolean online;

    @ApiField(note = "服务器信息")
    @MongoMark
    public SrvPO srv;

    @ApiField(note = "战力", description = "非实时值")
    @MongoMark
    public long power;

    @ApiField(note = "历史最高战力", description = "")
    @MongoMark
    public long powerMax;

    @ApiField(note = "vip等级")
    @MongoMark
    public int vip;

    @ApiField(note = "公会名称")
    @MongoMark
    public String guildName;

    public MasterSnapshotPO() {
        //do nothing
    }

    public MasterSnapshotPO(MasterPO master) {
        read(master);
    }

    public MasterSnapshotPO(MasterPO master, long power) {
        read(master, power);
    }

    public MasterSnapshotPO read(MasterPO master) {
        if (master == null) {
            return this;
        }
        // Uses the master's current power value; callers that need a different figure pass it to
        // the two-argument form instead.
        return read(master, master.power.value);
    }

    public MasterSnapshotPO read(MasterPO master, long power) {
        if (master == null) {
            return this;
        }
        this._idHex = master._idHex;
        this.mid = master.mid;
        // Fallbacks when a part is absent: level -1 without grow; activeTime and createTime -1,
        // loginDays 0 and online false without status.
        this.level = master.grow != null ? master.grow.level : -1;
        // profile and srv are taken through copy(), so later edits to the master's own objects do
        // not show up in this snapshot.
        this.profile = master.profile != null ? master.profile.copy() : null;
        this.activeTime = master.status != null ? master.status.activeTime : -1;
        this.createTime = master.status != null ? master.status.createTime : -1;
        this.loginDays = master.status != null ? master.status.loginDays : 0;
        this.online = master.status != null ? master.status.isOnline() : false;
        this.srv = master.srv != null ? master.srv.copy() : null;
        this.power = power;
        // Unlike grow, status, profile and srv above, power, vip and guild are read directly, so
        // the master passed in must have all three set.
        this.powerMax = master.power.valueBest;
        this.vip = master.vip.level;
        this.guildName = master.guild.guildName;
        return this;
    }

    /**
     * Partial overlay: level, activeTime and power change only when the source has a grow object,
     * an activeTime above 0 and a power object. profile is assigned by reference, not copied. mid,
     * createTime, loginDays, online, srv and powerMax keep their earlier values.
     */
    public MasterSnapshotPO read(RecentMaster recentMaster) {
        if (recentMaster == null) {
            return this;
        }
        this._idHex = recentMaster.get_idHex();
        if (recentMaster.grow != null) {
            this.level = recentMaster.grow.level;
        }
        this.profile = recentMaster.profile;
        if(recentMaster.activeTime > 0) {
            this.activeTime = recentMaster.activeTime;
        }
        if(recentMaster.power != null) {
            this.power = recentMaster.power.value;
        }
        this.vip = recentMaster.vip;
        this.guildName = recentMaster.getGuild().name;
        return this;
    }

    /**
     * A missing template id changes nothing. On a hit, a new ProfilePO replaces any existing
     * profile, and ProfilePO.read fills only its five appearance fields.
     */
    public MasterSnapshotPO readByInstanceId(int masterSnapshotInstanceId) {
        InstanceMsRow insTpl = Game.config.instance.ms.get(masterSnapshotInstanceId);
        if (insTpl != null) {
            this.profile = new ProfilePO();
            this.profile.read(insTpl);
            this.level = insTpl.level;
        }
        return this;
    }

    public void initialize() {
        if (this.profile == null) {
            this.profile = new ProfilePO();
        }
        if (this.srv == null) {
            this.srv = new SrvPO();
        }
        // Example: power 5000 with powerMax 4000 gives powerMax 5000; power 3000 with powerMax
        // 4000 leaves powerMax unchanged.
        if (this.power > this.powerMax) {
            this.powerMax = this.power;
        }
    }

    public MasterSnapshotPO sync() {
        // Only an active master is consulted; when none is found, every other field keeps its last
        // stored value and only online becomes false.
        MasterPO found = Game.master.holder.findActive(this._idHex);
        if (found != null) {
            this.online = found.status.isOnline();
            this.read(found);
        } else {
            this.online = false;
        }
        return this;
    }

    public MasterSnapshotPO copy() {
        MasterSnapshotPO cp = new MasterSnapshotPO();
        cp._idHex = this._idHex;
        cp.mid = this.mid;
        cp.level = level;
        cp.profile = this.profile != null ? this.profile.copy() : null;
        cp.activeTime = this.activeTime;
        cp.createTime = this.createTime;
        cp.loginDays = this.loginDays;
        cp.online = this.online;
        cp.srv = this.srv != null ? this.srv.copy() : null;
        cp.power = this.power;
        cp.powerMax = this.powerMax;
        cp.vip = this.vip;
        cp.guildName = this.guildName;
        return cp;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append(mid + ",");
        sb.append(profile);
        sb.append(" ");
        sb.append("lv." + level);
        sb.append("}");
        return sb.toString();
    }

    public MasterTar buildTar(){
        MasterTar tar = new MasterTar();
        tar._idHex = this._idHex;
        tar.mid = this.mid;
        // A missing profile or srv becomes an empty string in the target rather than null.
        tar.name = this.profile!=null?this.profile.name:"";
        tar.srvCode = this.srv!=null?this.srv.code:"";
        tar.srvName = this.srv!=null?this.srv.name:"";
        return tar;
    }

}
