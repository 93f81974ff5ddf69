/*
 * Holds the wheel refresh rules: a cap on free refreshes, a free cycle string, and a paid cost
 * that decode wraps in a one-item MixRes.
 */
package com.rennorex.tcg.game.config.activity.cycle.turnable.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.common.res.MixResItem;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

/**
 * 转盘刷新
 */
public class TurnableRefreshRow extends ERow
{
	@ApiField(note = "免费刷新次数上限")
	public int freeTimeMax;
	@ApiField(note = "免费刷新周期")
	public String freeCycle;
	@ApiField(note = "有偿刷新元宝消耗")
	private int paidRefreshCost;
	public MixRes consume;

	@Override
	public void parse(XSSFRowWrap xr)
	{
		this.id = xr.getInteger("ID");
		this.freeTimeMax = xr.getInteger("免费刷新次数上限", 0);
		this.freeCycle = xr.getString("免费刷新周期");
		this.paidRefreshCost = xr.getInteger("有偿刷新元宝消耗", 0);
	}

	@Override
	public void decode()
	{
		// consume is built every time, even when a missing cell leaves paidRefreshCost at 0, so it
		// is never null after decode.
		consume = new MixRes();
		consume.addItem(new MixResItem((byte) 0, 1, paidRefreshCost));
	}
}
