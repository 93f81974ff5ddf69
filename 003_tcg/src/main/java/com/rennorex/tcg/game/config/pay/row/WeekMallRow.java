/*
 * One item of the weekly limited-purchase mall: parse reads price, purchase limit, cycle, open-day
 * window and pay item id, and decode then parses the goods string into reward.
 */
package com.rennorex.tcg.game.config.pay.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "周限购商城")
public class WeekMallRow extends ERow {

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
		// ID fills both id and tid; here a missing ID gives -1, not 0 as in the monthly mall.
		this.id = xr.getInteger("ID", -1);
		this.tid = xr.getInteger("ID", -1);
		this.rewardStr = xr.getString("商品");
		// A missing price defaults to 0 here, while the monthly mall uses 1, so a blank price cell
		// reads as 0.
		this.rmb = xr.getInteger("价格", 0);
		this.limitNum = xr.getInteger("限购数量", 1);
		this.cycle = xr.getInteger("周期", 0);
		this.openDayMin = xr.getInteger("开服天数下限", -1);
		this.openDayMax = xr.getInteger("开服天数上限", -1);
		this.payItemId = xr.getInteger("充值项ID", -1);
	}

	@Override
	public void decode() {
		// reward is non-null after decode even when the goods cell is blank.
		this.reward = new MixRes();
		if (StringUtils.isNotBlank(this.rewardStr)) {
			this.reward.parse(this.rewardStr);
		}
	}

}
