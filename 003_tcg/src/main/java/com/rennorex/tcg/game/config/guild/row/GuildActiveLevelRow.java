/*
 * Reads one guild activity level row: the level as id, the experience needed to level up, and the
 * attribute and reward texts. decode then turns those texts into a FightAttr and a MixRes.
 */
package com.rennorex.tcg.game.config.guild.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

public class GuildActiveLevelRow extends ERow {

	@ApiField(note = "升级需要经验")
	public int expRequired;
	@ApiField(note = "属性加成")
	public String attrStr;
	@ApiField(note = "等级奖励")
	public String rewardStr;
	public FightAttr attr;
	public MixRes reward;

	@Override
	public void parse(XSSFRowWrap xr) {
		// id comes from the level column through the one-argument getInteger, and super.parse is
		// not called here.
		id = xr.getInteger("活跃等级");
		expRequired = xr.getInteger("升级需要经验", -1);
		attrStr = xr.getString("属性加成");
		rewardStr = xr.getString("等级奖励");
	}

	@Override
	public void decode() {
		// attr and reward are always set to new objects. A null, empty or whitespace-only text
		// leaves them freshly constructed rather than null, so callers need no null check.
		attr = new FightAttr();
		if (StringUtils.isNotBlank(attrStr)) {
			attr.parse(attrStr);
		}
		reward = new MixRes();
		if (StringUtils.isNotBlank(rewardStr)) {
			reward.parse(rewardStr);
		}
	}
}
