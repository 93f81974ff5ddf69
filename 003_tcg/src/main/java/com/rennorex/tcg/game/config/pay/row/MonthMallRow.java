/*
 * Each row of the monthly limited-purchase mall sheet becomes one of these objects: parse copies
 * the spreadsheet columns into fields, then decode turns the raw goods string into a MixRes.
 * decode reads rewardStr, so parse must run before it.
 */
package com.rennorex.tcg.game.config.pay.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "月限购商城")
public class MonthMallRow extends ERow {

	@ApiField(note = "商品id")
	public int tid;
	@ApiField(note = "商品")
	private String rewardStr;
	@ApiField(note = "价格")
	public int rmb;
	@ApiField(note = "限购数量")
	public int limitNum;
	@ApiField(note = "周期")
	public int cycle;
	@ApiField(note = "开服天数下限")
	public int openDayMin;
	@ApiField(note = "开服天数上限")
	public int openDayMax;
	@ApiField(note = "充值项ID")
	public int payItemId;
	
	public MixRes reward;

	@Override
	public void parse(XSSFRowWrap xr) {
		// The same ID column fills both the inherited id and tid, and a missing ID gives 0 for
		// each.
		this.id = xr.getInteger("ID", 0);
		this.tid = xr.getInteger("ID", 0);
		this.rewardStr = xr.getString("商品");
		this.rmb = xr.getInteger("价格", 1);
		this.limitNum = xr.getInteger("限购数量", 1);
		this.cycle = xr.getInteger("周期", 0);
		// Missing open-day bounds read as -1 rather than 0.
		this.openDayMin = xr.getInteger("开服天数下限", -1);
		this.openDayMax = xr.getInteger("开服天数上限", -1);
		this.payItemId = xr.getInteger("充值项ID", -1);
	}

	@Override
	public void decode() {
		// reward is created before the blank check, so a row with no goods still gets a non-null
		// MixRes that parse never touched.
		this.reward = new MixRes();
		if (StringUtils.isNotBlank(this.rewardStr)) {
			this.reward.parse(this.rewardStr);
		}
	}

}
