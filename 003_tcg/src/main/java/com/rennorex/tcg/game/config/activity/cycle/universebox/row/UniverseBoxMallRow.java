/*
 * Reads one shop item: its reward text, purchase limit, price and shop group. decode turns the
 * reward text into a MixRes, and mallId lets rows be grouped by shop.
 */
package com.rennorex.tcg.game.config.activity.cycle.universebox.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "乾坤宝匣商店")
public class UniverseBoxMallRow extends ERow {

	@ApiField(note = "商品id")
	public int tid;
	@ApiField(note = "奖励")
	public String rewardStr;
	@ApiField(note = "限购")
	public int limit;
	@ApiField(note = "价格")
	public int price;
	@ApiField(note = "商店分组")
	public int mallId;

	public MixRes reward;

	@Override
	public void parse(XSSFRowWrap xr) {
		// id and tid both come from the ID column.
		id = xr.getInteger("ID", 0);
		tid = xr.getInteger("ID", 0);
		rewardStr = xr.getString("奖励");
		limit = xr.getInteger("限购", 0);
		price = xr.getInteger("价格", 0);
		mallId = xr.getInteger("商店分组", 0);
	}

	@Override
	public void decode() {
		// Unlike the prize and reward rows, this builds a MixRes even when the 奖励 cell is blank.
		reward = new MixRes(rewardStr);
	}

}
