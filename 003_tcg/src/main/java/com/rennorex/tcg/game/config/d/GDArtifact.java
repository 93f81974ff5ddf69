/*
 * Holds artifact settings: fixed starting values for level, skill level, refine level and seal
 * count, plus five values loaded from the parameter table. The loaded values are the prop ids of
 * the materials spent on leveling, skill, refining and sealing, and the attribute bonus given per
 * seal material.
 */
package com.rennorex.tcg.game.config.d;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.attr.FightAttr;

/**
 * 法宝
 */
@ApiClass(note = "法宝")
public class GDArtifact {
	@ApiField(note="初始法宝等级")
	public static final int INIT_LEVEL = 1;
	@ApiField(note="初始技能等级")
	public static final int INIT_SKILL_LEVEL = 1;
	@ApiField(note="初始精炼等级")
	public static final int INIT_REFINE_LEVEL = 0;
	@ApiField(note="初始圣印数量")
	public static final int INIT_SEAL_NUM = 0;
	/**
	 * 法宝升级时消耗的材料【炼神石】
	 */
	@ApiField(note="法宝升级时消耗的材料【炼神石】")
	public static int LEVEL_COST_PROP_TID;
	/**
	 * 法宝技能等级时消耗的材料【法宝神石】
	 */
	@ApiField(note="法宝技能等级时消耗的材料【法宝神石】")
	public static int SKILL_COST_PROP_TID;
	/**
	 * 法宝精炼消耗的材料【烈阳精石】
	 */
	@ApiField(note="法宝精炼消耗的材料【烈阳精石】")
	public static int REFINE_COST_PROP_TID;
	/**
	 * 法宝圣印消耗的材料【刻印石】
	 */
	@ApiField(note="法宝圣印消耗的材料【刻印石】")
	public static int SEAL_COST_PROP_TID;
	/**
	 * 每个法宝圣印耗材【刻印石】增加的属性
	 */
	@ApiField(note="每个法宝圣印耗材【刻印石】增加的属性")
	public static FightAttr SEAL_PER_ATTR;
	
	/**
	 * Must run before the loaded fields are read. Until then the four ids are 0 and SEAL_PER_ATTR
	 * is null. Each value is read by a fixed parameter id.
	 */
	public static void initialize(){
		LEVEL_COST_PROP_TID = GDParamTool.getInt(3001,100002);
		SKILL_COST_PROP_TID = GDParamTool.getInt(3002,100008);
		REFINE_COST_PROP_TID = GDParamTool.getInt(3003,100010);
		SEAL_COST_PROP_TID = GDParamTool.getInt(3004,100003);
		SEAL_PER_ATTR = new FightAttr(GDParamTool.getString(3400,null));
	}
	
}
