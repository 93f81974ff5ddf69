/*
 * Holds one entrant's fight side and the counters that rounds update: onWin adds points and counts
 * the round and a total win, and onLose counts the round and sets the elimination flag chosen by
 * the caller.
 */
package com.rennorex.tcg.game.pvp.champion.spo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.play.part.FightSide;

@ApiClass(note = "冠军赛参赛选手")
public class ChampionPlayerSPO {

    @ApiField(note = "战斗一方")
    @MongoMark
    public FightSide fightSide;

    @ApiField(note = "冠军赛积分")
    @MongoMark
    public int points;

    @ApiField(note = "点赞次数" ,description = "拉取选手那一刻的值，不会动态变化")
    @MongoMark
    public int admiredTimes;

    @ApiField(note = "已参加的轮次" ,description = "")
    @MongoMark
    public int round;

    @ApiField(note = "淘汰赛的胜利次数" ,description = "")
    @MongoMark
    public int win;

    @ApiField(note = "总胜利次数" ,description = "包括选拔赛")
    @MongoMark
    public int winTotal;

    @ApiField(note = "是否淘汰" ,description = "")
    @MongoMark
    public boolean out;

    @ApiField(note = "淘汰赛分区" ,description = "32强阶段需要把选手分入ABCD四个赛区 用1234记录，4强阶段只有1个分区")
    @MongoMark
    public int zone;

    public void onWin(int poindAdd , int type){
        points += poindAdd;
        round++;
        winTotal++;
        // Type 1 is the selection stage; only other round types add to the knockout win count,
        // while winTotal counts both.
        if(type != 1){
            win++;
        }
    }

    public void onLose(boolean out){
        round++;
        this.out = out;
    }
}
