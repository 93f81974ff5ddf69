/*
 * Integer ids of notice and broadcast texts, grouped under TextId. Each ApiField description shows
 * the message wording, with slots for the values that vary. The ids fall in two blocks.
 * 10001–10009 cover player achievements and rewards. 20001–20009 cover guild membership and role
 * changes, along with a few event notices.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "通知、公告、系统提示")
public class GDNotice {

    @ApiClass(note = "通知、公告、系统提示-文本ID")
    public static class TextId {

        @ApiField(note = "在【招募】系统中获取到5星英雄", description = "冒险家XXX在【活动】中获得5星橙色英雄【名字】")
        public static final int HERO_CALL_5_STAR = 10001;

        @ApiField(note = "玩家成功合出6星以上的英雄（包括6星）", description = "冒险家【名字】成功将英雄【英雄名】提升到【星级】星，实力暴涨")
        public static final int HERO_COMPOSE_6_STAR = 10002;

        @ApiField(note = "玩家在演武场中获得一定的连胜战绩，弹出公告（连胜战绩为5/10/15/20等）", description = "冒险者【名字】今天在演武场取得了【数字】连胜!我要跳战")
        public static final int ARENA_WIN_REPEAT = 10003;

        @ApiField(note = "公会招募信息", description = "【等级】级公会【公会名】正在招募成员，诚邀各位冒险者加入!(申请等级【等级】级以上)我要加入")
        public static final int GUILD_RECRUIT = 10004;

        @ApiField(note = "法宝进阶到一定等级（播报基础等级为X,具体等级走陪表，需在法宝表内增加字段“是否播报”）", description = "冒险者【名字】成功将【法宝名】升为排【等级】级！我要进阶")
        public static final int ARTIFACT_LEVEL_UP = 10005;

        @ApiField(note = "幸运寻宝抽到稀有道具", description = "冒险者【名字】获得【道具名】【xx】个")
        public static final int NORMAL_TREASURE_HUNT = 10006;

        @ApiField(note = "高级寻宝找到稀有道具", description = "冒险者【名字】获得【道具名】【xx】个")
        public static final int ADVANCE_TREASURE_HUNT = 10007;

        @ApiField(note = "礼包打开公告", description = "冒险者【名字】获得【道具名x数量, 道具名x数量】")
        public static final int PACK_OPEN_NOTICE = 10008;

        /**
         * This is the only entry with no description, so no template wording is recorded here.
         */
        @ApiField(note = "火鸡召唤公告")
        public static final int TURKEY_CALL_NOTICE = 10009;


        /**
         * The second block starts here at 20001. Its first six entries track guild role changes
         * and members joining or leaving.
         */
        @ApiField(note = "仙盟任命副掌门", description = "冒险者【名字】被任命为副掌门")
        public static final int APPOINT_VICE_PRESIDENT = 20001;

        @ApiField(note = "仙盟免去副掌门", description = "冒险者【名字】被免去了副掌门")
        public static final int DISMISS_VICE_PRESIDENT = 20002;

        @ApiField(note = "仙盟任命掌门", description = "冒险者【名字】被任命为掌门")
        public static final int APPOINT_PRESIDENT = 20003;

        @ApiField(note = "新成员加入", description = "冒险者【名字】加入仙盟")
        public static final int NEW_MEMBER_JOIN = 20004;

        @ApiField(note = "成员被踢", description = "冒险者【名字】被掌门或副掌门【名字】踢出仙盟")
        public static final int KICK_OUT_MEMBER = 20005;

        @ApiField(note = "成员离开", description = "冒险者【名字】离开仙盟")
        public static final int QUIT_GUILD = 20006;

        @ApiField(note = "冠军赛预告", description = "冠军赛即将开始")
        public static final int CHAMPION_NOTICE = 20007;

        /**
         * From this entry on, templates mark their slots with {s} instead of the bracketed field
         * names used in earlier entries.
         */
        @ApiField(note = "菩提树获得稀有道具", description = "吉星高照，上仙<2205 {s}>在菩提树中获得5星英雄碎片！")
        public static final int BODIH_TREE_NOTICE = 20008;

        /**
         * This template has five {s} slots, the most of any entry here.
         */
        @ApiField(note = "公会战挑战胜利", description = "捷报！{s}{s}攻克{s}仙盟的{s}防守据点，成功为仙盟赢得{s}颗胜利之星！<link95 2206 我要参与>")
        public static final int GUILD_WAR_SUCCESS = 20009;
    }

}
