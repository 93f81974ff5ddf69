/*
 * Describes one shop item for a season. parse keeps the item and the cost as raw text and reads
 * the numeric columns with fallbacks. decode then builds reward and consume from that text, so it
 * needs parse to have run first.
 */
package com.rennorex.tcg.game.config.mix.grade.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class CrossGradeMallRow extends ERow {
	@ApiField(note = "赛季")
	public int season;
	@ApiField(note = "商品类型")
	public int type;
	@ApiField(note = "商品内容")
	private String itemConfig;
	@ApiField(note = "资源消耗")
	private String consumeConfig;
	@ApiField(note = "限购次数")
	public int limitNum;
	@ApiField(note = "限购重置周期")
	public String autoCycle;

	public MixRes reward;
	public MixRes consume;

	@Override
	public void parse(XSSFRowWrap xr) {
		id = xr.getInteger("商品ID", 0);
		season = xr.getInteger("赛季", 0);
		type = xr.getInteger("商品类型", 0);
		itemConfig = xr.getString("商品内容");
		consumeConfig = xr.getString("资源消耗");
		// An absent purchase-limit cell yields -1 rather than 0.
		limitNum = xr.getInteger("限购次数", -1);
		autoCycle = xr.getString("限购重置周期");
	}

	@Override
	public void decode() {
		// Both values are built with no blank check, each from whatever text parse stored.
		reward = new MixRes(itemConfig);
		consume = new MixRes(consumeConfig);
	}
}
