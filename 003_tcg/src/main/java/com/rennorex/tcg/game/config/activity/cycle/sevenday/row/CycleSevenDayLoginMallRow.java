/*
 * Maps one row of the seven-day mall sheet: parse copies the raw columns, and decode then turns
 * the reward text into a MixRes.
 */
package com.rennorex.tcg.game.config.activity.cycle.sevenday.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note="循环七天乐商店")
public class CycleSevenDayLoginMallRow extends ERow {
	
	@ApiField(note = "商品id")
    public int tid;
	
	@ApiField(note = "天数")
	public int day;

	@ApiField(note = "奖励")
	private String rewardStr;
    
	@ApiField(note = "限购")
	public int limit;

	@ApiField(note = "商店分组")
	public int mallGroup;

	public MixRes reward;
	
	@Override
	public void parse(XSSFRowWrap xr) {
		// id and tid are both read from the ID column, so they always hold the same value, and a
		// missing cell gives 0.
		id = xr.getInteger("ID", 0);
		tid = xr.getInteger("ID", 0);
		day = xr.getInteger("天数", 0);
		limit = xr.getInteger("限购", 0);
		rewardStr = xr.getString("奖励");
		mallGroup = xr.getInteger("商店分组", 0);
	}

	@Override
	public void decode() {
		// reward stays null until decode runs after parse, because parse keeps only the raw
		// string.
		reward = new MixRes(rewardStr);
	}
}
