/*
 * Holds one skill level of one artifact: the skill id, its true damage, the attributes added to
 * the whole team, the next-level cost, a top flag and the cumulative refund. decode turns the team
 * attribute string into a FightAttr.
 */
package com.rennorex.tcg.game.config.artifact;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

public class ArtifactSkillRow extends ERow {

	@ApiField(note = "神器ID")
	public int artifactId;

	@ApiField(note = "技能等级")
	public int skillLevel;

	@ApiField(note = "技能ID")
	public int skillId;

	@ApiField(note = "真实伤害")
	public int realHurt;

	@ApiField(note = "全员附加属性")
	public String teamAttrStr;

	@ApiField(note = "升下一级消耗m0")
	public int cost_m0;

	@ApiField(note = "升下一级消耗道具数量")
	public int cost_num;

	@ApiField(note = "是否顶级")
	public boolean top;

	@ApiField(note = "重铸返还道具累计数量")
	public int back_num;

	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		// The id and key columns default to -1, and amounts default to 0 when a cell is missing.
		this.id = xrw.getInteger("ID", -1);
		artifactId = xrw.getInteger("神器ID", -1);
		skillLevel = xrw.getInteger("技能等级", -1);
		skillId = xrw.getInteger("技能ID", -1);
		realHurt = xrw.getInteger("真实伤害", 0);
		teamAttrStr = xrw.getString("全员附加属性");
		cost_m0 = xrw.getInteger("升下一级消耗m0", 0);
		cost_num = xrw.getInteger("升下一级消耗道具数量", 0);
		top = xrw.getBoolean("是否顶级", false);
		back_num = xrw.getInteger("重铸返还道具累计数量", 0);
	}

	/**
	 * Stays null when teamAttrStr is blank, unlike the pre-built attribute fields of
	 * ArtifactLevelRow, so readers must check for null.
	 */
	public FightAttr teamAttr;

	@Override
	public void decode() {
		// Builds the object only for a non-blank string. decode must follow parse, which sets
		// teamAttrStr.
		if (!StringUtils.isBlank(teamAttrStr))
			teamAttr = new FightAttr(teamAttrStr);
	}
}
