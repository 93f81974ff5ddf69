/*
 * One item of the weekend limited-purchase mall. It follows the weekly mall layout but carries a
 * main-character level range instead of a cycle and open-day bounds. parse must run before decode,
 * which parses the goods string.
 */
package com.rennorex.tcg.game.config.pay.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "周末限购商城")
public class WeekendMallRow extends ERow {

	@ApiField(note = "商品id")
	public int tid;
	@ApiField(note = "商品")
	private String rewardStr;
	@ApiField(note = "价格")
	public int rmb;
	@ApiField(note = "限购数量")
	public int limitNum;
	@ApiField(note = "主角等级下限")
	public int levelMin;
	@ApiField(note = "主角等级上限")
	public int levelMax;
	@ApiField(note = "充值项ID")
	public int payItemId;
	
	public MixRes reward;

	@Override
	public void parse(XSSFRowWrap xr) {
		// id and tid both come from the ID column and default to -1.
		this.id = xr.getInteger("ID", -1);
		this.tid = xr.getInteger("ID", -1);
		this.rewardStr = xr.getString("商品");
		this.rmb = xr.getInteger("价格", 0);
		this.limitNum = xr.getInteger("限购数量", 1);
		// Missing level bounds read as -1.
		this.levelMin = xr.getInteger("主角等级下限", -1);
		this.levelMax = xr.getInteger("主角等级上限", -1);
		this.payItemId = xr.getInteger("充值项ID", -1);
	}

	@Override
	public void decode() {
		// reward is created up front, so blank goods leave it non-null but unparsed.
		this.reward = new MixRes();
		if (StringUtils.isNotBlank(this.rewardStr)) {
			this.reward.parse(this.rewardStr);
		}
	}

}
