/*
 * One server-wide limited item with a per-player cap and a server-wide cap; parse reads the
 * columns, and decode turns the goods string into reward.
 */
package com.rennorex.tcg.game.config.pay.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "全服限购商品")
public class ZoneLimitItemRow extends ERow {

	@ApiField(note = "商品id")
	public int tid;
	@ApiField(note = "商品")
	private String rewardStr;
	@ApiField(note = "价格")
	public int rmb;
	@ApiField(note = "个人限购")
	public int masterLimit;
	@ApiField(note = "全服限购")
	public int zoneLimit;
	
	public MixRes reward;

	@Override
	public void parse(XSSFRowWrap xr) {
		this.id = xr.getInteger("ID", 0);
		this.tid = xr.getInteger("ID", 0);
		this.rewardStr = xr.getString("商品");
		this.rmb = xr.getInteger("价格", 1);
		// Both caps default to 1 when blank, as the price does.
		this.masterLimit = xr.getInteger("个人限购", 1);
		this.zoneLimit = xr.getInteger("全服限购", 1);
	}

	@Override
	public void decode() {
		// reward is non-null after decode; parse is called only for a non-blank goods string.
		this.reward = new MixRes();
		if (StringUtils.isNotBlank(this.rewardStr)) {
			this.reward.parse(this.rewardStr);
		}
	}

}
