/*
 * Reads one mall item row: reward string, purchase limit, price and mall group. decode builds the
 * reward MixRes from the string parse stored.
 */
package com.rennorex.tcg.game.config.activity.cycle.limitChange.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "限时重置商城")
public class LimitChangeMallRow extends ERow{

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
		// id and tid are both taken from the ID column and default to -1.
		id = xr.getInteger("ID", -1);
		tid = xr.getInteger("ID", -1);
		rewardStr = xr.getString("奖励");
		limit = xr.getInteger("限购");
		price = xr.getInteger("价格");
		mallId = xr.getInteger("商店分组");
	}
	
	@Override
	public void decode() {
		// The reward is built on every decode, with no blank check on rewardStr.
		reward = new MixRes(rewardStr);
	}

	
}
