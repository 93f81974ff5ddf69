/*
 * A persisted record of one match. It stores the challenger's and the defender's snapshots, the
 * match type, the winner, both star counts, a robot flag and the replay ids. The full constructor
 * stamps the time and generates the id, and the two expiry checks use that timestamp to decide
 * whether the record is old enough to drop.
 */
package com.rennorex.tcg.game.mix.grade.spo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.d.GDCrossGrade;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;

import java.util.List;

@ApiClass(note = "跨服段位赛录像")
public class CrossGradeRecordPO extends MongoPO {

    @ApiField(note = "战斗方A", description = "挑战方")
    @MongoMark
    public MasterSnapshotPO msA;

    @ApiField(note = "战斗方B", description = "被挑战方")
    @MongoMark
    public MasterSnapshotPO msB;

    @ApiField(note = "类型", description = "录像类型，1：常规赛，2：王者赛")
    @MongoMark
    public int type;

    @ApiField(note = "录像时间")
    @MongoMark
    public long recordTime;

    @ApiField(note = "胜利者")
    @MongoMark
    public byte winner;

    @ApiField(note = "录像唯一ID", valueClass = String.class)
    @MongoMark(elementClass = String.class)
    public List<String> replayIdHexList;

    @ApiField(note = "a的星数")
    @MongoMark
    public int starA;

    @ApiField(note = "b的星数")
    @MongoMark
    public int starB;

    @ApiField(note = "b是否机器人")
    @MongoMark
    public boolean unreal;

    public CrossGradeRecordPO() {
    }

    public CrossGradeRecordPO(int type, MasterSnapshotPO msA, MasterSnapshotPO msB, byte winner, int starA, int starB, boolean unreal, List<String> replayIdHexList) {
        this.type = type;
        this.msA = msA;
        this.msB = msB;
        this.winner = winner;
        this.starA = starA;
        this.starB = starB;
        this.unreal = unreal;
        this.replayIdHexList = replayIdHexList;

        // The creation time comes from System.currentTimeMillis, while both expiry checks measure
        // against Game.time.now(true).
        this.recordTime = System.currentTimeMillis();
        // Assigns the document id when the record is built, so the record can be referenced by
        // _id/_idHex straight away.
        this.genId();
    }

    @JsonIgnore
    public boolean isExpired() {
        //常规赛永久存储
        if (type == 1) {
            return false;
        }

        long past = Game.time.now(true) - this.recordTime;
        // Age is counted in whole days by integer division. Example: 2.9 days counts as 2, so with
        // a keep value of 3 the record is not expired yet.
        return (past / 86400000L) >= GDCrossGrade.MASTER_RECORD_KEEP_DAY;
    }

    @JsonIgnore
    public boolean isExpired(int expireDay) {
        long past = Game.time.now(true) - this.recordTime;
        // Same whole-day count, applied to every type, with the limit given by the caller. An
        // expireDay of 0 or less counts any record with non-negative age as expired.
        return (past / 86400000L) >= expireDay;
    }
}
