/*
 * Holds the refund for one hero grade. parse reads the grade as id plus the refunded grade stones
 * and gold, and decode packs the positive amounts into a MixRes reward.
 */
package com.rennorex.tcg.game.config.res.hero.sacrifice.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.config.d.GDProp;

public class SacrificeGradeRow extends ERow {

	public void parse(XSSFRowWrap xr) {
		id = xr.getInteger("英雄进阶", 0);
		gradeStone = xr.getInteger("返还进阶石", 0);
		m0 = xr.getInteger("返还金币", 0);
	}

	public void decode() {
		reward = new MixRes();
		// Zero or negative amounts are skipped, so a row with neither amount yields an empty
		// reward.
		if (gradeStone > 0)
			reward.addItem(new MixResItem((byte) 3, GDProp.TID.GRADE_STONE, gradeStone));
		if (m0 > 0)
			reward.addItem(new MixResItem((byte) 0, 0, m0));
	}

	@ApiField(note = "返还进阶石")
	private int gradeStone;
	@ApiField(note = "返还金币")
	private int m0;

	public MixRes reward;
}
