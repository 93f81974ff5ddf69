/*
 * Maps the reward for obtaining a hero, keyed by the hero prototype id, which parse stores as both
 * id and protoId.
 */
package com.rennorex.tcg.game.config.yoke.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "获得英雄奖励")
public class GainHeroRwdRow extends ERow {

	@ApiField(note = "英雄原型ID")
	public int protoId;

	@ApiField(note = "奖励")
	private String rewardStr;

	public MixRes reward;

	@Override
	public void parse(XSSFRowWrap xr) {
		id = xr.getInteger("英雄原型ID", -1);
		protoId = xr.getInteger("英雄原型ID", -1);
		rewardStr = xr.getString("奖励");
	}

	@Override
	public void decode() {
		// Unlike the tree reward row, this builds a MixRes even from blank text, so reward is
		// never null after decode.
		reward = new MixRes(rewardStr);
	}
}
