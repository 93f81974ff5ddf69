/*
 * Holds one super privilege entry with a base reward and a daily reward; decode builds both from
 * the strings that parse read.
 */
package com.rennorex.tcg.game.config.pay.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "超级特权")
public class SuperPrivilegeRow extends ERow {

	@ApiField(note = "特权id")
	public int tid;
	@ApiField(note = "基础奖励")
	private String baseStr;
	@ApiField(note = "每日奖励")
	private String dailyStr;
	public MixRes baseReward;
	public MixRes dailyReward;

	@Override
	public void parse(XSSFRowWrap xr) {
		// ID fills both id and tid, and defaults to 0.
		this.id = xr.getInteger("ID", 0);
		this.tid = xr.getInteger("ID", 0);
		this.baseStr = xr.getString("基础奖励");
		this.dailyStr = xr.getString("每日奖励");

	}

	@Override
	public void decode() {
		// Unlike the sibling rows, there is no blank check here: the strings go straight to the
		// MixRes constructor, even when they are null.
		this.baseReward = new MixRes(this.baseStr);
		this.dailyReward = new MixRes(this.dailyStr);
	}

}
