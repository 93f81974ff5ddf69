/*
 * Compact team-member entry: player id, position, and the name, power and server taken from the
 * player's snapshot when the entry is built.
 */
package com.rennorex.tcg.game.mix.gc.spo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.game.master.po.SrvPO;

/**
 * 战队成员简单信息
 * 阵容数据不存这里
 */
@ApiClass(note = "战队成员简单信息", description = "阵容数据不存这里")
public class GCMemberPO {

    @ApiField(note = "玩家唯一id")
    @MongoMark
    public String masterIdHex;

    @ApiField(note = "职位")
    @MongoMark
    public int pos; //1队长 2成员

    @ApiField(note = "玩家名称")
    @MongoMark
    public String name;

    @ApiField(note = "战力")
    @MongoMark
    public long power;

    @ApiField(note = "区服信息")
    @MongoMark
    public SrvPO srv;

    public GCMemberPO(){

    }

    /**
     * Name, power and server are taken from the snapshot when the entry is created, and this class
     * never refreshes them. pos is expected to be GDGroupChampion.Pos.LEADER or MEMBER, as the
     * team store passes.
     */
    public GCMemberPO(MasterSnapshotPO ms, int pos){
        //主要信息
        this.masterIdHex = ms._idHex;
        this.pos = pos;

        //其他冗余信息
        this.name = ms.profile.name;
        this.power = ms.power;
        this.srv = ms.srv.copy();
    }
}
