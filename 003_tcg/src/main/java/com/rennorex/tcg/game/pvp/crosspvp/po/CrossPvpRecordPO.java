/*
 * Persistent record of one cross-server arena challenge, stored through MongoPO with each
 * MongoMark field saved. It holds snapshots of challenger A and defender B, their scores and score
 * changes, replay ids, the winner and the record time.
 */
package com.rennorex.tcg.game.pvp.crosspvp.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.mongo.MongoPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;

import java.util.List;

/**
 * 挑战记录
 */
@ApiClass(note = "挑战记录")
public class CrossPvpRecordPO extends MongoPO {

    /**
     * 战斗方A 挑战方
     */
    @ApiField(note = "战斗方A", description = "挑战方")
    @MongoMark
    public MasterSnapshotPO msA;

    /**
     * 战斗方B 被挑战方
     */
    @ApiField(note = "战斗方B", description = "被挑战方")
    @MongoMark
    public MasterSnapshotPO msB;

    /**
     * 挑战方的分数
     */
    @ApiField(note = "战斗方A分数", description = "挑战方")
    @MongoMark
    public int scoreA;

    /**
     * Change applied to A's score by this challenge, stored beside the score itself.
     */
    @ApiField(note = "A分数变化")
    @MongoMark
    public int scoreAChange;

    /**
     * 被挑战方的分数
     */
    @ApiField(note = "战斗方B排名", description = "被挑战方")
    @MongoMark
    public int scoreB;

    @ApiField(note = "B分数变化")
    @MongoMark
    public int scoreBChange;

    /**
     * Replay ids are kept as strings, and elementClass tells the Mongo mapping the list element
     * type.
     */
    @ApiField(note = "录像唯一ID", valueClass = String.class)
    @MongoMark(elementClass = String.class)
    public List<String> replayIdHexList;

    @ApiField(note = "胜利者")
    @MongoMark
    public byte winner;

    @ApiField(note = "记录时间")
    @MongoMark
    public long recordTime;

}
