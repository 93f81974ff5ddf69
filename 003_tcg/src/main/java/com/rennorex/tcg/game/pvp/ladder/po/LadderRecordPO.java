/*
 * One entry in a player's ladder battle history: snapshots of both sides, their ranks, the winner,
 * a replay id and the record time. MyLadderPO fills these both from battles it fights itself and
 * from plays loaded back from the cross server.
 */
package com.rennorex.tcg.game.pvp.ladder.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;

@ApiClass(note = "天梯赛战斗记录")
public class LadderRecordPO implements IMongoPO {
    
    @ApiField(note = "战斗方A", description = "挑战方")
    @MongoMark
    public MasterSnapshotPO    msA;
    
    @ApiField(note = "战斗方B", description = "被挑战方")
    @MongoMark
    public MasterSnapshotPO    msB;
    
    @ApiField(note = "战斗方A排名", description = "挑战方")
    @MongoMark
    public int                 rankA;
    
    @ApiField(note = "战斗方B排名", description = "被挑战方")
    @MongoMark
    public int                 rankB;
    
    @ApiField(note = "录像唯一ID")
    @MongoMark
    public String              replayIdHex;
    
    @ApiField(note = "胜利者")
    @MongoMark
    public byte                winner;
    
    @ApiField(note = "记录时间")
    @MongoMark
    public long               recordTime;
    
}
