/*
 * Holds rune settings: tunable values that initialize reads from GDParamTool by parameter id with
 * a default, constants for rune breakthrough, and two nested helpers. RecastType tells which parts
 * a recast mode byte rerolls. Pose turns a level and star count into the unlocked slots, using the
 * thresholds that initialize sets.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 符文参数
 */
@ApiClass(note = "符文相关")
public class GDRune
{
    @ApiField(note = "符文锻造——熔炼奖励【符文ID】")
    public static int MELTING_REWARD_TYPE;
    
    @ApiField(note = "符文锻造——兑换熔炼奖励所需的熔炼值")
    public static int MELTING_NUM;
    
    @ApiField(note = "符文锻造失败——符文精华返还比例")
    public static double MELTING_FAIL_RETURN_PROPORTION;
    
    @ApiField(note = "符文栏位1解锁等级")
    public static int POSE1_REQUIRED_LEVEL;
    
    @ApiField(note = "符文栏位2解锁星级")
    public static int POSE2_REQUIRED_STAR;

    @ApiField(note = "鎏金粉")
    public static int RUNE_ESSENCE_ID = 100004;

    @ApiField(note = "符文重铸优惠比例")
    public static double RUNE_REFORGE_RATIO;
    @ApiField(note = "【玺印】跨服玺印活动消耗比例")
    public static double RUNE_REFORGE_ESSENCE_RATIO;

    @ApiField(note = "符文突破时需要用到的附属符文数量")
    public static final int BREAK_NUM = 2;

    @ApiField(note = "符文突破时符文的id要求")
    public static final int BREAK_REQUIRE_TID = 5;
    
    @ApiField(note = "符文突破后变成的符文tid")
    public static final int BREAK_TID = 10001;

    @ApiField(note = "符文突破的消耗")
    public static MixRes BREAK_CONSUME;

    public static void initialize()
    {
        MELTING_REWARD_TYPE = GDParamTool.getInt(701, 4);
        MELTING_NUM = GDParamTool.getInt(702, 1000);
        MELTING_FAIL_RETURN_PROPORTION = GDParamTool.getDouble(705, 0.5d);
        POSE1_REQUIRED_LEVEL = GDParamTool.getInt(4003, 100);
        POSE2_REQUIRED_STAR = GDParamTool.getInt(4004, 7);
        RUNE_REFORGE_RATIO = GDParamTool.getDouble(4005, 0.7d);
        // This cost is built through the MixRes String constructor rather than by creating an
        // empty MixRes and calling parse.
        BREAK_CONSUME = new MixRes(GDParamTool.getString(706, "0:1:100"));
        
        RUNE_REFORGE_ESSENCE_RATIO = GDParamTool.getDouble(4007, 0.9d);
    }
    
    @ApiClass(note = "符文-重铸方式")
    public static class RecastType
    {
        @ApiField(note = "基础重铸", description = "同时重铸技能和属性")
        public static final byte BASE = 0;
        
        @ApiField(note = "重铸技能", description = "单独重铸技能")
        public static final byte SKILL = 1;
        
        @ApiField(note = "重铸属性", description = "单独重铸属性")
        public static final byte ATTR = 2;

        @ApiField(note = "重铸等级属性", description = "单独重铸等级属性")
        public static final byte LEVEL_ATTR = 3;
        
        @ApiField(note = "特殊的技能重铸", description = "需要根据当前技能等级组合去寻找对应的重铸配置，针对龙雀印的特殊处理")
        public static final byte SPECIAL_SKILL = 4;
        
        /**
         * BASE is true here and in recastAttr, so a base recast rerolls both skill and attributes.
         * LEVEL_ATTR matches only recastLevelAttr, and any unknown byte is false in all three
         * checks.
         */
        public static boolean recastSkill(byte type)
        {
            return type == BASE || type == SKILL || type == SPECIAL_SKILL;
        }
        
        public static boolean recastAttr(byte type)
        {
            return type == BASE || type == ATTR;
        }

        public static boolean recastLevelAttr(byte type)
        {
            return type == LEVEL_ATTR;
        }
    }
    
    @ApiClass(note = "部位")
    public static class Pose
    {
        @ApiField(note = "部位1")
        public static final byte POS_1 = 1;
        
        @ApiField(note = "部位2")
        public static final byte POS_2 = 2;
        
        /**
         * Only 1 and 2 pass; 0 or any other byte returns false.
         */
        public static boolean checkPos(byte pos)
        {
            if (pos == POS_1 || pos == POS_2)
            {
                return true;
            }
            return false;
        }
        
        /**
         * The two checks are independent, so the list holds zero, one or both slots, with POS_1
         * always before POS_2. With the defaults 100 and 7, level 120 and star 6 give [1]. Before
         * initialize, both thresholds are 0, so any non-negative level and star unlock both slots.
         */
        public static List<Byte> getAvaiblePos(int level, int star)
        {
            List<Byte> result = new ArrayList<>();
            
            if (level >= POSE1_REQUIRED_LEVEL)
            {
                result.add(POS_1);
            }
            
            if (star >= POSE2_REQUIRED_STAR)
            {
                result.add(POS_2);
            }
            
            return result;
        }
    }
}
