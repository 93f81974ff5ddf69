/*
 * Holds the refund for one hero star. parse reads the star as id plus the refunded amounts, and
 * decode packs the positive long amounts into a MixRes reward, built anew on each call.
 */
package com.rennorex.tcg.game.config.res.hero.sacrifice.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.config.d.GDProp;

@ApiClass(note = "英雄献祭星级")
public class SacrificeStarRow extends ERow {

	public void parse(XSSFRowWrap xr) {
		id = xr.getInteger("英雄星级", 0);
		heroAsh = xr.getLong("返还神格", 0l);
		gradeStone = xr.getLong("返还进阶石", 0l);
		exp = xr.getLong("返还经验", 0l);
		// vial stays a separate public int and is not part of reward, so callers read it directly.
		vial = xr.getInteger("返还灌魔之瓶", 0);
	}

	public void decode() {
		reward = new MixRes();
		if (heroAsh > 0)
			reward.addItem(new MixResItem((byte) 0, 6, heroAsh));
		if (gradeStone > 0)
			reward.addItem(new MixResItem((byte) 3, GDProp.TID.GRADE_STONE, gradeStone));
		if (exp > 0)
			reward.addItem(new MixResItem((byte) 0, 4, exp));
	}

	@ApiField(note = "返还神格")
	private long heroAsh;
	@ApiField(note = "返还进阶石")
	private long gradeStone;
	@ApiField(note = "返还经验")
	private long exp;
	@ApiField(note = "返还灌魔之瓶")
	public int vial;

	public MixRes reward;

}
