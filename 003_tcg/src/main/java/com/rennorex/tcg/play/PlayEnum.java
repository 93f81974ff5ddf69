/*
 * Groups battle playback constants: negative pseudo participant ids, action type codes, two
 * playback durations and result type codes. The desc methods map codes to Chinese labels for
 * display. ActionType and ResultType number their codes independently.
 */
package com.rennorex.tcg.play;

public class PlayEnum {
    public static final class Pid{
        /**
         * All pseudo ids are negative. The scene ids jump to -11 and -12 instead of following -1
         * to -3.
         */
        public static final byte TIME = -1;
        public static final byte BUFF = -2;
        public static final byte ROUND_BEG = -3;//每回合开始
        public static final byte SCENE_A = -11;
        public static final byte SCENE_B = -12;
    }
    public static final class ActionType{
        public static final byte BACK = 0;
        public static final byte SKILL_POSITIVE = 1;
        public static final byte SKILL_ACTIVE = 2;
        public static final byte BUFF = 3;
        public static final byte TIME = 4;
        public static final byte SKILL_CHAOS = 5;
        public static final byte DEAD = 6;
        public static final byte ROUND_BEG = 7;
        /**
         * This code sits apart from the 0 to 7 run. The matching ResultType.BUFF_ANNOUNCE is 8, so
         * the same notion has a different code in each table.
         */
        public static final byte BUFF_ANNOUNCE = 88;

        /**
         * Never returns null. Any code not listed, such as 8, gets the fallback label.
         */
        public static String desc(byte t) {
            switch (t) {
                case BACK:return "归位";
                case SKILL_POSITIVE: return "被动技能";
                case SKILL_ACTIVE: return "主动技能";
                case BUFF: return "buff行为";
                case TIME: return "时间行为";
                case SKILL_CHAOS: return "混乱状态下使用技能行为";
                case DEAD: return "死亡行为";
                case ROUND_BEG: return "回合开始行为";
                case BUFF_ANNOUNCE: return "buff播报行为";
                default:return "不支持的行动类型";
            }
        }
    }
    public static final class PlayTime{
        /**
         * Durations for the two action types of the same names in ActionType.
         */
        public static final int BACK = 200;
        public static final int DEAD = 1000;
    }

    //结果类型
    public static final class ResultType{
        public static final byte AIM = 0;//目标瞄准
        public static final byte ATTR_CHANGE = 1;//属性改变结果
        public static final byte BUFF_ADD = 2;//buff添加成功
        public static final byte BUFF_ADD_FAIL = 3;//buff添加失败
        public static final byte BUFF_UPDATE = 4;//buff更新
        public static final byte BUFF_REMOVE = 5;//buff移除
        public static final byte RESURRECT = 6;//复活
        public static final byte DEAD= 7;//死亡
        public static final byte BUFF_ANNOUNCE = 8;//buff播报
        public static final byte MORPH = 9;//变身
        public static final byte MORPH_END = 10;//变身结束

        /**
         * Codes 0 through 10 are mapped. Others get the same fallback text as ActionType.desc.
         */
        public static String desc(byte t) {
            switch (t) {
                case AIM:return "目标瞄准";
                case ATTR_CHANGE: return "属性改变";
                case BUFF_ADD: return "buff添加成功";
                case BUFF_ADD_FAIL: return "buff添加失败";
                case BUFF_UPDATE: return "buff更新";
                case BUFF_REMOVE: return "buff移除";
                case RESURRECT: return "复活";
                case DEAD: return "死亡";
                case BUFF_ANNOUNCE: return "buff播报";
                case MORPH: return "变身";
                case MORPH_END: return "变身结束";
                default:return "不支持的行动类型";
            }
        }
    }
}
