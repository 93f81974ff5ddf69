/*
 * Holds one birth chart shop entry, the goods and the price. parse keeps both as raw strings and
 * decode turns them into MixRes objects.
 */
package com.rennorex.tcg.game.config.item.birthChart.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "命格商店")
public class BirthChartMallRow extends ERow {
	
	@ApiField(note = "商品")
	private String rewardStr;
	@ApiField(note = "价格")
	private String consumeStr;
	
	public MixRes reward;
	public MixRes consume;
	
	@Override
	public void parse(XSSFRowWrap xr) {
		this.id = xr.getInteger("ID");
		this.rewardStr = xr.getString("商品");
		this.consumeStr = xr.getString("价格");
	}
	
	@Override
	public void decode() {
		// Both MixRes objects exist after decode even when a column is blank; a blank column just
		// leaves its MixRes empty.
		this.reward = new MixRes();
		if(StringUtils.isNotBlank(rewardStr)) {
			this.reward.parse(rewardStr);
		}
		this.consume = new MixRes();
		if(StringUtils.isNotBlank(consumeStr)) {
			this.consume.parse(consumeStr);
		}
	}

}
