/*
 * Reads one cost row: material camp and star, change and target pool group ids, and a consume
 * string. decode turns that string into a MixRes after parse has filled it.
 */
package com.rennorex.tcg.game.config.activity.cycle.limitChange.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "限时重置消耗")
public class LimitChangeCostRow extends ERow{

	@ApiField(note = "材料卡阵营")
	public byte camp;
	@ApiField(note = "材料卡星级")
	public int star;
	@ApiField(note = "消耗道具")
	public String consumeStr;
	@ApiField(note = "重置分组")
	public int changeId;
	@ApiField(note = "目标英雄池分组")
	public int poolId;
	public MixRes consume;

	@Override
	public void parse(XSSFRowWrap xr) {
		id = xr.getInteger("id", 0);
		// These columns are read without defaults, unlike id.
		camp = xr.getByte("材料卡阵营");
		star = xr.getInteger("材料卡星级");
		consumeStr = xr.getString("消耗道具");
		changeId = xr.getInteger("重置分组");
		poolId = xr.getInteger("目标英雄池分组");
	}
	
	@Override
	public void decode() {
		// A blank or missing consume string leaves consume null, so readers must check it.
		if (StringUtils.isNotBlank(consumeStr)) {
			consume = new MixRes();
			consume.parse(consumeStr);
		}
	}
	
	
}
