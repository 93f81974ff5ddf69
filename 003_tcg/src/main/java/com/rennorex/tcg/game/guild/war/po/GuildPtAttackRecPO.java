/*
 * Persistent record of one attack on a guild war stronghold: the attacker's play side, the win
 * flag, the difficulty, the replay id as hex and the attack time. GuildPtPO keeps a bounded list
 * of these.
 */
package com.rennorex.tcg.game.guild.war.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.play.part.PlaySide;

@ApiClass(note = "公会战据点挑战记录")
public class GuildPtAttackRecPO implements IMongoPO {

    @ApiField(note = "进攻方信息")
    @MongoMark
    public PlaySide ps;

    @ApiField(note = "是否胜利")
    @MongoMark
    public boolean win;

    @ApiField(note = "难度")
    @MongoMark
    public int difficulty;

    @ApiField(note = "录像id")
    @MongoMark
    public String replayIdHex;

    @ApiField(note = "进攻时间")
    @MongoMark
    public long recordTime;
}
