/*
 * Holds one goods entry of the daily-limit shop. parse reads the id, reward text, purchase limit
 * and group, and decode turns the reward text into a MixRes.
 */
package com.rennorex.tcg.game.config.activity.cycle.one.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "每日限购活动商店")
public class DailyLimitMallRow extends ERow {

	@ApiField(note = "tid")
	public int tid;
	
	@ApiField(note = "商品内容")
	private String rewardStr;
	
	@ApiField(note = "限购数量")
	public int limit;
	
	@ApiField(note = "分组")
	public int group;
	
	public MixRes reward;
	
	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		// id and tid read the same column, both -1 when it is empty.
		this.id = xrw.getInteger("ID", -1);
		this.tid = xrw.getInteger("ID", -1);
		this.rewardStr = xrw.getString("商品内容");
		this.limit = xrw.getInteger("限购数量", 0);
		this.group = xrw.getInteger("分组", 0);
		
	}

	@Override
	public void decode() {
		// This depends on parse having run, because it reads the rewardStr that parse stored. The
		// text goes to the constructor as read, with no blank check.
		this.reward = new MixRes(this.rewardStr);
	}

}
