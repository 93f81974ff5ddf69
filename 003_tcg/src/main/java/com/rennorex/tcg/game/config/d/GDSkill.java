/*
 * Groups skill codes into nested classes, each a set of byte constants with a description method
 * that maps a code back to its label; Tag alone holds a String and has no such method. The
 * description methods in Type, SubMode, Effect, Nature, Scope and CSpecial take a boxed Byte and
 * return "NULL" for null, while Base takes a primitive byte. Every description method returns
 * "unsupported" for a code outside its set. Codes are scoped to their class: NULL is -1 in Type
 * and Scope but 0 in Effect, Nature, Base and CSpecial.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "技能")
public class GDSkill
{
    @ApiClass(note = "技能-类型")
    public static class Type
    {
        /**
         * -1 marks no type and lies outside the 0 to 2 range of the other skill types.
         */
        @ApiField(note = "无类型")
        public static final byte NULL = -1;
        
        @ApiField(note = "普攻")
        public static final byte ATTACK = 0;
        
        @ApiField(note = "主动技能")
        public static final byte ACTIVE = 1;
        
        @ApiField(note = "被动技能")
        public static final byte PASSIVE = 2;
        
        /**
         * DEFAULT has the same value as ATTACK, so description has no case for it; adding one
         * would create a duplicate case label and fail to compile.
         */
        @ApiField(note = "默认值")
        public static final byte DEFAULT = ATTACK;
        
        /**
         * The null check must come first, because switching on a null Byte unboxes it and throws
         * NullPointerException. For example, 1 gives "主动技能" and 5 gives "unsupported".
         */
        public static String description(Byte t)
        {
            if (t == null)
            {
                return "NULL";
            }
            
            switch (t)
            {
                case NULL:
                    return "无类型";
                
                case ATTACK:
                    return "普攻";
                
                case ACTIVE:
                    return "主动技能";
                
                case PASSIVE:
                    return "被动技能";
                
                default:
                    return "unsupported";
            }
        }
    }
    
    @ApiClass(note = "技能-子技能模式")
    public static class SubMode
    {
        @ApiField(note = "随机选择一个子技能")
        public static final byte RAND_ONE = 0;
        
        @ApiField(note = "按顺序释放所有子技能")
        public static final byte ORDER_ALL = 1;
        
        @ApiField(note = "按条件释放-队伍平均血量")
        public static final byte TEAM_AVERAGE_HP = 2;
        
        @ApiField(note = "按条件释放-按选择概率")
        public static final byte CHOOSE_CHANCE = 3;
        
        /**
         * Same value as RAND_ONE, so description returns that mode's label for it.
         */
        @ApiField(note = "默认值")
        public static final byte DEFAULT = RAND_ONE;
        
        /**
         * Follows the same null-first pattern as Type.description; codes 0 to 3 each have a label,
         * and any other code gives "unsupported".
         */
        public static String description(Byte t)
        {
            if (t == null)
            {
                return "NULL";
            }
            
            switch (t)
            {
                case RAND_ONE:
                    return "随机选择一个子技能";
                
                case ORDER_ALL:
                    return "按顺序释放所有子技能";
                
                case TEAM_AVERAGE_HP:
                    return "按条件释放-队伍平均血量";
                
                case CHOOSE_CHANCE:
                    return "按条件释放-按选择概率";
                
                default:
                    return "unsupported";
            }
        }
    }
    
    @ApiClass(note = "技能-技能自身效果（不包含buff）")
    public static class Effect
    {
        @ApiField(note = "无任何效果")
        public static final byte NULL = 0;
        
        /**
         * description returns this label without the bracketed lifesteal text from the note. The
         * returned strings are separate literals from the annotations, so changing one does not
         * update the other.
         */
        @ApiField(note = "伤害(生命值减少)[伤害中蕴含着吸血]")
        public static final byte HURT = 1;
        
        @ApiField(note = "治疗(生命值恢复)")
        public static final byte HEAL = 2;
        
        @ApiField(note = "立即死亡（斩杀）")
        public static final byte KILL = 3;
        
        /**
         * Effect codes are not contiguous: they run 0 to 3, then 15 and 20, so a code such as 4 or
         * 16 maps to "unsupported".
         */
        @ApiField(note = "复活")
        public static final byte RESURRECT = 15;
        
        @ApiField(note = "置换技能")
        public static final byte REPLACE_SKILL = 20;
        
        public static String description(Byte t)
        {
            if (t == null)
            {
                return "NULL";
            }
            
            switch (t)
            {
                case NULL:
                    return "无任何效果";
                
                case HURT:
                    return "伤害(生命值减少)";
                
                case HEAL:
                    return "治疗(生命值恢复)";
                
                case KILL:
                    return "立即死亡（斩杀）";
                
                case RESURRECT:
                    return "复活";
                
                case REPLACE_SKILL:
                    return "置换技能";
                
                default:
                    return "unsupported";
            }
        }
    }
    
    @ApiClass(note = "技能-技能性质")
    public static class Nature
    {
        @ApiField(note = "无性质")
        public static final byte NULL = 0;
        
        @ApiField(note = "物理")
        public static final byte PHY = 1;
        
        @ApiField(note = "魔法")
        public static final byte MAGIC = 2;
        
        @ApiField(note = "真实")
        public static final byte REAL = 3;
        
        /**
         * Codes 0 to 3 each have a label; anything else, including a negative byte, gives
         * "unsupported".
         */
        public static String description(Byte t)
        {
            if (t == null)
            {
                return "NULL";
            }
            
            switch (t)
            {
                case NULL:
                    return "无性质";
                
                case PHY:
                    return "物理";
                
                case MAGIC:
                    return "魔法";
                
                case REAL:
                    return "真实";
                
                default:
                    return "unsupported";
            }
        }
    }
    
    @ApiClass(note = "技能-基准")
    public static class Base
    {
        @ApiField(note = "无/固定")
        public static final byte NULL = 0;
        
        @ApiField(note = "施法者")
        public static final byte CASTER = 1;
        
        @ApiField(note = "施法目标")
        public static final byte TARGET = 2;
        
        /**
         * Takes a primitive byte, so there is no null branch. Passing a null Byte unboxes at the
         * call site and throws NullPointerException before this method runs.
         */
        public static String description(byte t)
        {
            switch (t)
            {
                case NULL:
                    return "无/固定";
                
                case CASTER:
                    return "施法者";
                
                case TARGET:
                    return "施法目标";
                
                default:
                    return "unsupported";
            }
        }
    }
    
    @ApiClass(note = "技能-技能范围")
    public static class Scope
    {
        /**
         * A byte field left at Java's default 0 reads as ENEMY, the same as DEFAULT. NULL uses -1
         * to stay distinct from it.
         */
        @ApiField(note = "没有人")
        public static final byte NULL = -1;
        
        @ApiField(note = "敌方")
        public static final byte ENEMY = 0;
        
        @ApiField(note = "我方")
        public static final byte WE = 1;
        
        @ApiField(note = "仅自己")
        public static final byte SELF = 2;
        
        @ApiField(note = "友方（除去自己）")
        public static final byte FRIENDS = 3;
        
        @ApiField(note = "全体（敌我双方）")
        public static final byte ALL = 4;

        /**
         * description returns the text of the field note for this value.
         */
        @ApiField(note = "全体（敌我双方，己方生命值最低的单位仍比敌方生命值最高的单位血量多）")
        public static final byte ALL_EXCHANGE_HP = 5;

        @ApiField(note = "默认值")
        public static final byte DEFAULT = ENEMY;
        
        /**
         * Every constant except DEFAULT has its own case, covering -1 and 0 to 5. DEFAULT needs no
         * case because it equals ENEMY.
         */
        public static String description(Byte t)
        {
            if (t == null)
            {
                return "NULL";
            }
            
            switch (t)
            {
                case NULL:
                    return "没有人";
                
                case ENEMY:
                    return "敌方";
                
                case WE:
                    return "我方";
                
                case SELF:
                    return "仅自己";
                
                case FRIENDS:
                    return "友方（除去自己）";
                
                case ALL:
                    return "全体（敌我双方）";

                // This label repeats the ALL_EXCHANGE_HP note word for word, but the two are
                // separate literals that must be edited together.
                case ALL_EXCHANGE_HP:
                    return "全体（敌我双方，己方生命值最低的单位仍比敌方生命值最高的单位血量多）";

                default:
                    return "unsupported";
            }
        }
    }
    
    /**
     * Targeting codes run contiguously from 0 to 8, and description below has a case for each of
     * them.
     */
    @ApiClass(note = "技能-特殊目标规则")
    public static class CSpecial
    {
        @ApiField(note = "无")
        public static final byte NULL = 0;
        
        @ApiField(note = "普通攻击")
        public static final byte ATTACK = 1;
        
        @ApiField(note = "前方单体")
        public static final byte SINGLE_FRONT = 2;
        
        @ApiField(note = "前两排")
        public static final byte FRONT_TWO_ROW = 3;
        
        @ApiField(note = "数量最多的一列")
        public static final byte NUM_MAX_COL = 4;
        
        @ApiField(note = "数量最多的一排")
        public static final byte NUM_MAX_ROW = 5;
        
        @ApiField(note = "前方一列")
        public static final byte FRONT_ONE_COL = 6;
        
        @ApiField(note = "后两排")
        public static final byte BACK_TWO_ROW = 7;
        
        @ApiField(note = "后方单体")
        public static final byte SINGLE_BACK = 8;
        
        /**
         * Any byte below 0 or above 8 returns "unsupported"; null returns "NULL" before the switch
         * unboxes the value.
         */
        public static String description(Byte t)
        {
            if (t == null)
            {
                return "NULL";
            }
            
            switch (t)
            {
                case NULL:
                    return "无";
                
                case ATTACK:
                    return "普通攻击";
                
                case SINGLE_FRONT:
                    return "前方单体";
                
                case FRONT_TWO_ROW:
                    return "前两排";
                
                case NUM_MAX_COL:
                    return "数量最多的一列";
                
                case NUM_MAX_ROW:
                    return "数量最多的一排";
                
                case FRONT_ONE_COL:
                    return "前方一列";
                
                case BACK_TWO_ROW:
                    return "后两排";
                
                case SINGLE_BACK:
                    return "后方单体";
                
                default:
                    return "unsupported";
            }
        }
    }

    @ApiClass(note = "技能-技能标签")
    public static class Tag
    {
        /**
         * The only String code in the class. Its value is the label itself, so no description
         * method is needed.
         */
        @ApiField(note = "攻击")
        public static final String ATTACK = "攻击";
    }
}
