/*
 * Describes one value pack product: its reward and price strings, VIP floor, sort order and tab.
 * decode turns the reward and price strings into MixRes objects.
 */
package com.rennorex.tcg.game.config.activity.cycle.valuepack.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "超值礼包商品")
public class ValuePackItemRow extends ERow {

	@ApiField(note = "商品ID")
	public int tid;

	@ApiField(note = "商品")
	private String rewardStr;

	@ApiField(note = "商品价格")
	private String consumeStr;

	@ApiField(note = "VIP等级下限")
	public int vipMin;

	@ApiField(note = "排序")
	public int order;

	@ApiField(note = "页签")
	public int tab;

	public MixRes reward;

	public MixRes consume;

	@Override
	public void parse(XSSFRowWrap xr) {
		// id and tid both come from the ID column and are always equal.
		this.id = xr.getInteger("ID", 0);
		this.tid = xr.getInteger("ID", 0);
		this.rewardStr = xr.getString("商品");
		this.consumeStr = xr.getString("商品价格");
		this.vipMin = xr.getInteger("VIP等级下限", 0);
		this.order = xr.getInteger("排序", 0);
		this.tab = xr.getInteger("页签", 0);
	}

	/**
	 * reward and consume stay null until decode runs after parse, so code must not read them
	 * before decode has been called.
	 */
	@Override
	public void decode() {
		this.reward = new MixRes(this.rewardStr);
		this.consume = new MixRes(this.consumeStr);
	}

}
