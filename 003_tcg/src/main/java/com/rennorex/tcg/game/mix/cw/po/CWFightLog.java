/*
 * Stored record of one country-war fight: when it happened, the attacker and defender profiles,
 * whether the attack won, whether it took the city, and which city it was. Profile holds only a
 * player name and a camp number.
 */
package com.rennorex.tcg.game.mix.cw.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;

/**
 * @模块: 国战
 * @机能: 国战战斗日志
 */
@ApiClass(note = "国战战斗日志")
public class CWFightLog {

    @ApiField(note = "记录时间")
    @MongoMark
    public long recordTime;

    @ApiField(note = "进攻方")
    @MongoMark
    public Profile a;

    /**
     * Left null when the attacked city is empty, so readers must allow for a missing defender.
     */
    @ApiField(note = "防守方",description = "如果攻打的是空城那就没有防守方")
    @MongoMark
    public Profile b;

    @ApiField(note = "是否胜利")
    @MongoMark
    public boolean win;

    @ApiField(note = "是否占领")
    @MongoMark
    public boolean hold;

    @ApiField(note = "城池ID")
    @MongoMark
    public int city;

    @ApiClass(note = "玩家简要信息")
    public static class Profile{
        /**
         * The no-argument constructor lets mappers create an empty instance before they fill in
         * the fields.
         */
        public Profile(){}
        public Profile(String name, int camp) {
            this.name = name;
            this.camp = camp;
        }

        @ApiField(note = "玩家名称")
        @MongoMark
        public String name;

        @ApiField(note = "阵营")
        @MongoMark
        public int camp;

    }



}
