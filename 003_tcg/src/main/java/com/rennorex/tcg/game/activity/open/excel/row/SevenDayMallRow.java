/*
 * Maps one seven-day shop row: parse keeps the item and price columns as raw text, and decode
 * parses them into reward and consume. The id comes from the product ID column, with -1 when it is
 * empty; limitNum also defaults to -1, vipMin defaults to 0, and day is read with no default.
 */
package com.rennorex.tcg.game.activity.open.excel.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "七日历练商店")
public class SevenDayMallRow extends ERow{
	@ApiField(note = "商品")
	private String itemConfig;
	@ApiField(note = "价格")
	private String consumeConfig;
	@ApiField(note = "限购数量")
	public int limitNum;
	@ApiField(note = "出现天数")
	public int day;
	@ApiField(note = "VIP等级下限")
	public int vipMin;
	@Override
	public void parse(XSSFRowWrap xr) {
		super.parse(xr);
		id = xr.getInteger("商品ID", -1);
		itemConfig = xr.getString("商品");
		consumeConfig = xr.getString("价格");
		limitNum = xr.getInteger("限购数量", -1);
		day = xr.getInteger("出现天数");
		vipMin = xr.getInteger("VIP等级下限", 0);
	}
	
	/**
	 * Both start as empty MixRes objects, so a blank item or price cell leaves an empty one, never
	 * null.
	 */
	public MixRes reward = new MixRes();
	public MixRes consume = new MixRes();
	@Override
	public void decode() {
		if(StringUtils.isNotBlank(itemConfig)) {
			reward.parse(itemConfig);
		}
		if(StringUtils.isNotBlank(consumeConfig)) {
			consume.parse(consumeConfig);
		}
	}
	 
}
