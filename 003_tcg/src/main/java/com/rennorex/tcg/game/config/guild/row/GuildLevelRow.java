/*
 * Reads one guild level, keyed by level, with the experience needed to level up and the caps on
 * vice presidents and members.
 */
package com.rennorex.tcg.game.config.guild.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class GuildLevelRow extends ERow {

	@ApiField(note = "升级需要经验")
	public int expRequired;
	@ApiField(note = "副会长数量上限")
	public int maxVicePresidentNum;
	@ApiField(note = "公会成员上限")
	public int maxMemberNum;

	@Override
	public void parse(XSSFRowWrap xr) {
		// id takes the level number through the one-argument getInteger, while the other three
		// columns pass 0 as a second argument.
		id = xr.getInteger("等级");
		expRequired = xr.getInteger("升级需要经验", 0);
		maxVicePresidentNum = xr.getInteger("副会长数量上限", 0);
		maxMemberNum = xr.getInteger("公会成员数量上限", 0);
	}

}
