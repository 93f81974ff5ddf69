/*
 * Defines integer codes for battle challenge conditions and byte codes for the comparison applied
 * when checking them; initialize does nothing.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

/**
 * 战斗挑战
 */
@ApiClass(note = "战斗挑战")
public class GDChallenge {

    /**
     * Codes in the 100s describe win and lineup conditions, several taking a parameter such as
     * formation, job, camp or hero tid. Codes in the 200s name measured battle results, such as
     * deaths, HP percent and damage totals.
     */
    @ApiClass(note = "挑战类型")
    public static class Type {
        @ApiField(note = "战斗胜利", description = "")
        public static final int WIN = 100;

        @ApiField(note = "游戏回合数限制", description = "")
        public static final int ROUND = 101;

        @ApiField(note = "使用指定阵型胜利(阵型是参数)", description = "")
        public static final int POSITION = 102;

        @ApiField(note = "上阵指定职业的英雄（职业是参数）", description = "")
        public static final int JOB = 103;

        @ApiField(note = "上阵指定阵营的英雄（阵营是参数）", description = "")
        public static final int CAMP = 104;

        @ApiField(note = "上阵指定tid的英雄(英雄tid是参数)", description = "")
        public static final int HERO_TID = 105;

        @ApiField(note = "阵亡英雄的数量", description = "")
        public static final int HERO_DEATH = 200;

        @ApiField(note = "存活英雄的血量百分比", description = "")
        public static final int HP_PERCENT = 201;

        @ApiField(note = "总的伤害量", description = "")
        public static final int TOTAL_DAMAGE = 210;

        @ApiField(note = "总的治疗量", description = "")
        public static final int TOTAL_HEAL = 211;

        @ApiField(note = "总的承受伤害", description = "")
        public static final int TOTAL_HURT = 212;
    }

    /**
     * The three operators are numbered 0 to 2 as bytes, so a stored operator outside that range
     * matches none of them.
     */
    @ApiClass(note = "检测操作")
    public static class CheckOper {

        /** == */
        public static final byte EQ = 0;

        /** <= */
        public static final byte LTE = 1;

        /** >= */
        public static final byte GTE = 2;

    }

    public static void initialize() {

    }

}
