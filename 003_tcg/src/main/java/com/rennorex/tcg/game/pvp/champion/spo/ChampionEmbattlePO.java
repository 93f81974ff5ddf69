/*
 * Stores one champion match's lineups for both sides, with its round, zone and group. The winner,
 * replay end time and replay id are filled in during the guessing phase.
 */
package com.rennorex.tcg.game.pvp.champion.spo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.play.part.PlaySide;

@ApiClass(note = "冠军赛的布阵信息")
public class ChampionEmbattlePO
{
    @ApiField(note = "轮数")
    @MongoMark
    public int round;

    @ApiField(note = "分区")
    @MongoMark
    public int zone;

    @ApiField(note = "分组")
    @MongoMark
    public int group;

    @ApiField(note = "A方选手阵容")
    @MongoMark
    public PlaySide A;

    @ApiField(note = "B方选手阵容")
    @MongoMark
    public PlaySide B;

    @ApiField(note = "胜利方",
              description = "竞猜阶段生成")
    @MongoMark
    public byte winner;

    @ApiField(note = "录像结束时间",
              description = "竞猜阶段生成")
    @MongoMark
    public long endTime;

    @ApiField(note = "录像的唯一id",description = "")
    @MongoMark
    public String replayIdHex;
}
