/*
 * Reads one PVP skill slot unlock: a row id, the job it applies to, the job attribute level
 * required, and the skill slot it opens.
 */
package com.rennorex.tcg.game.config.guild.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "公会PVP技能解锁")
public class GuildPVPSkillPosRow extends ERow {
	@ApiField(note = "职业")
	public byte job;
	@ApiField(note = "职业属性等级要求")
	public int attrLevelRequired;
	@ApiField(note = "技能栏位")
	public int pos;

	@Override
	public void parse(XSSFRowWrap xr) {
		// Every column, id included, is read with 0 or (byte) 0 as the second argument, and no
		// decode override is declared.
		id = xr.getInteger("ID", 0);
		job = xr.getByte("职业", (byte) 0);
		attrLevelRequired = xr.getInteger("职业属性等级要求", 0);
		pos = xr.getInteger("技能栏位", 0);
	}
}
