/*
 * Holds one item of the hang-drop shop. parse reads the item id, shop group, reward text, cost
 * amount and purchase limit, and decode builds reward from the text.
 */
package com.rennorex.tcg.game.config.activity.cycle.one.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "挂机掉落商店")
public class HangDropMallItemRow extends ERow{
	
	@ApiField(note = "商店分组")
	public int mallGroup;
	
	@ApiField(note = "商品")
	private String rewardStr;
	
	@ApiField(note = "道具消耗数量")
	public int costNum;
	
	@ApiField(note = "限购个数")
	public int limitNum;
	
	public MixRes reward;

	@Override
	public void parse(XSSFRowWrap xr) {
		// Like the daily-limit and elite-call activity rows, parse skips super.parse; id comes
		// from the goods id column, with default -1.
		id = xr.getInteger("商品ID", -1);
		mallGroup = xr.getInteger("商店分组", 0);
		rewardStr = xr.getString("商品");
		costNum = xr.getInteger("道具消耗数量", 0);
		// An empty purchase-limit cell gives -1, which stays distinct from an explicit 0.
		limitNum = xr.getInteger("限购个数", -1);
	}

	@Override
	public void decode() {
		// When rewardStr is blank, reward stays an empty MixRes, so it is not null after decode.
		reward = new MixRes();
		if (StringUtils.isNotBlank(rewardStr)) {
			reward.parse(rewardStr);
		}
	}
}
