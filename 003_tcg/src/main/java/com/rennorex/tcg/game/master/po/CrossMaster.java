/*
 * Builds a cross-server snapshot of a master. allow decides beforehand whether a master qualifies.
 * readFrom then takes the master's id, profile, power, server and growth parts and tries to build
 * a ladder FightSide. The parts are held by reference, not copied, so later changes to the
 * master's objects show through the snapshot. demo returns a sample that sets only the profile
 * name and growth.
 */
package com.rennorex.tcg.game.master.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;
import com.rennorex.tcg.play.part.FightSide;
import com.rennorex.tcg.play.part.FightSideBuilder;

@ApiClass(note = "跨服主角信息")
public class CrossMaster extends MongoPO {

    @MongoMark
    @ApiField(note = "主角个人简介")
    private ProfilePO profile;

    @MongoMark
    @ApiField(note = "主角战力")
    private PowerPO power;

    @MongoMark
    @ApiField(note = "所属区服数据")
    private SrvPO srv;

    @MongoMark
    @ApiField(note = "主角成长数据", description = "主角经验等级")
    private GrowPO grow;

    @MongoMark
    @ApiField(note = "跨服天梯赛的FightSide")
    public FightSide fsLadder;

    @MongoMark
    @ApiField(note = "机器人")
    public boolean unreal;

    /**
     * Refuses a null master, one without growth data, and any master below level 20; level 20 or
     * above passes.
     */
    public static boolean allow(MasterPO master) {
        if (master == null) {
            return false;
        }
        if (master.grow == null) {
            return false;
        }
        if (master.grow.level < 20) {
            return false;
        }
        return true;
    }

    public CrossMaster readFrom(MasterPO master) {
        set_id(master._id);
        this.profile = master.profile;
        this.power = master.power;
        this.srv = master.srv;
        this.grow = master.grow;
        // If the FightSide cannot be built, fsLadder keeps its previous value, which is null on a
        // new instance, and the snapshot is still returned.
        EcResult<FightSide> r_fsLadder = FightSideBuilder.createByMaster(
                (byte) 2, master, 91000, null);
        if (r_fsLadder.ok()) {
            this.fsLadder = r_fsLadder.getData();
        }
        return this;
    }

    public ProfilePO getProfile() {
        return profile;
    }

    public PowerPO getPower() {
        return power;
    }

    public SrvPO getSrv() {
        return srv;
    }

    public GrowPO getGrow() {
        return grow;
    }

    @Override
    public String toString() {
        // fsLadder and unreal are left out of this text.
        return "CrossMaster{" +
                "profile=" + profile +
                ", power=" + power +
                ", srv=" + srv +
                ", grow=" + grow +
                ", _idHex='" + _idHex + '\'' +
                '}';
    }

    public static CrossMaster demo() {
        CrossMaster d = new CrossMaster();
        d.profile = new ProfilePO();
        d.profile.name = "老夫";
        d.grow = new GrowPO();
        d.grow.level = 118;
        d.grow.exp = 12345678;
        return d;
    }
}
