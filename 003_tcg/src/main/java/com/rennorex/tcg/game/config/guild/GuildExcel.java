/*
 * Collects the guild workbook's ten sheets as fields built with the object. They cover levels,
 * donations, donation boxes, activity levels and tasks, envelopes, skill levels and three PVP
 * tables. getSheets hands them out together as one array, so the workbook's file name and its
 * sheet list live in one place.
 */
package com.rennorex.tcg.game.config.guild;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.guild.sheet.GuildActiveLeveSheet;
import com.rennorex.tcg.game.config.guild.sheet.GuildActiveTaskSheet;
import com.rennorex.tcg.game.config.guild.sheet.GuildDonateBoxSheet;
import com.rennorex.tcg.game.config.guild.sheet.GuildDonateSheet;
import com.rennorex.tcg.game.config.guild.sheet.GuildEnvelopeSheet;
import com.rennorex.tcg.game.config.guild.sheet.GuildLevelSheet;
import com.rennorex.tcg.game.config.guild.sheet.GuildPVPAttrSheet;
import com.rennorex.tcg.game.config.guild.sheet.GuildPVPSkillPosSheet;
import com.rennorex.tcg.game.config.guild.sheet.GuildPVPSkillSheet;
import com.rennorex.tcg.game.config.guild.sheet.GuildSkillLevelSheet;

@ApiClass(note = "公会表")
public class GuildExcel extends EExcel {

	@Override
	public String getFileName() {
		return "公会.xlsx";
	}

	/**
	 * Each sheet object is created once per GuildExcel, and every field keeps the same instance
	 * for the life of the workbook. Only the three PVP fields carry ApiField notes.
	 */
	public GuildLevelSheet level = new GuildLevelSheet();
	public GuildDonateSheet donate = new GuildDonateSheet();
	public GuildDonateBoxSheet donateBox = new GuildDonateBoxSheet();
	public GuildActiveLeveSheet activeLevel = new GuildActiveLeveSheet();
	public GuildActiveTaskSheet activeTask = new GuildActiveTaskSheet();
	public GuildEnvelopeSheet envelope = new GuildEnvelopeSheet();
	public GuildSkillLevelSheet skillLevel = new GuildSkillLevelSheet();
	@ApiField(note = "公会PVP属性")
	public GuildPVPAttrSheet pvpAttr = new GuildPVPAttrSheet();
	@ApiField(note = "公会PVP技能解锁")
	public GuildPVPSkillPosSheet pvpSkillPos = new GuildPVPSkillPosSheet();
	@ApiField(note = "公会PVP技能升级")
	public GuildPVPSkillSheet pvpSkill = new GuildPVPSkillSheet();

	@Override
	public ESheet[] getSheets() {
		// The array lists all ten fields in declaration order and is rebuilt on every call. A
		// newly added sheet field must also be added here, or it stays out of the returned array.
		return new ESheet[] { level, donate, donateBox, activeLevel, activeTask, envelope, skillLevel, pvpAttr, pvpSkillPos,
				pvpSkill };
	}

}
