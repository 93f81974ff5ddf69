/*
 * Holds one spin-cost row: a spin count and a consume string that decode turns into a MixRes.
 */
package com.rennorex.tcg.game.config.activity.cycle.turnable.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

/**
 * 消耗
 */
public class TurnableCostRow extends ERow
{
	@ApiField(note = "转盘次数")
	public int times;
	@ApiField(note = "转盘消耗")
	private String consumeStr;
	public MixRes consume;

	@Override
	public void parse(XSSFRowWrap xr)
	{
		this.id = xr.getInteger("ID");
		this.times = xr.getInteger("转盘次数");
		this.consumeStr = xr.getString("转盘消耗");
	}

	@Override
	public void decode()
	{
		// A blank string leaves consume null for that row.
		if (StringUtils.isNotBlank(consumeStr))
			this.consume = new MixRes(consumeStr);
	}
}
