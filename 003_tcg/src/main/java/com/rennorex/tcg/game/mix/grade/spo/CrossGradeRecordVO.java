/*
 * Flat view of one match record for the client. It mirrors CrossGradeRecordPO and adds maxStar,
 * which CrossGradeRecordData fills with the viewer's season peak.
 */
package com.rennorex.tcg.game.mix.grade.spo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;

import java.util.List;

import org.bson.types.ObjectId;

public class CrossGradeRecordVO {

    @ApiField(note = "战斗方A", description = "挑战方")
    public MasterSnapshotPO msA;

    @ApiField(note = "战斗方B", description = "被挑战方")
    public MasterSnapshotPO msB;

    @ApiField(note = "类型", description = "录像类型，1：常规赛，2：王者赛")
    public int type;

    @ApiField(note = "录像时间")
    public long recordTime;

    @ApiField(note = "胜利者")
    public byte winner;

    @ApiField(note = "录像唯一ID", valueClass = String.class)
    public List<String> replayIdHexList;

    @ApiField(note = "a的星数")
    public int starA;

    @ApiField(note = "a的最大星数")
    public int maxStar;

    @ApiField(note = "b的星数")
    public int starB;

    @ApiField(note = "b是否机器人")
    public boolean unreal;

    @JsonIgnore
    public ObjectId _id;

    @ApiField(note = "唯一ID")
    public String _idHex;

}
