/*
 * One guess a player made on a single champion match. It records the round and group, the team
 * picked, whether that team matched the group's winner, profiles of both sides, and the reward
 * given.
 */
package com.rennorex.tcg.game.pvp.champion.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.master.po.ProfilePO;

@ApiClass(note = "我的一场竞猜数据")
public class BetDetailPO
{
    @ApiField(note = "回合数")
    @MongoMark
    public int round;

    @ApiField(note = "分组")
    @MongoMark
    public int group;

    /**
     * Holds the team index that is compared with the group's winner byte when the guess is stored.
     */
    @ApiField(note = "下注队伍")
    @MongoMark
    public byte betTeam;

    @ApiField(note = "是否猜对")
    @MongoMark
    public boolean win;

    @ApiField(note = "队伍A信息")
    @MongoMark
    public ProfilePO teamA;

    @ApiField(note = "队伍B信息")
    @MongoMark
    public ProfilePO teamB;

    @ApiField(note = "奖励")
    @MongoMark
    public MixRes reward;
}
