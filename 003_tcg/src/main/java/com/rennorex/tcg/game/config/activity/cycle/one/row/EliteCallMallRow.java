/*
 * Holds one elite-call shop item. parse fills the id, reward text, daily limit and shop id from
 * the row, and decode builds reward from the stored text, so decode must follow parse.
 */
package com.rennorex.tcg.game.config.activity.cycle.one.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "精英召唤商品")
public class EliteCallMallRow extends ERow {

	@ApiField(note = "tid")
	public int tid;
	
	@ApiField(note = "商品内容")
	private String rewardStr;
	
	@ApiField(note = "每日限购")
	public int limit;
	
	@ApiField(note = "商店ID")
	public int mallId;
	
	public MixRes reward;
	
	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		// id and tid come from the same column, both -1 when it is missing.
		this.id = xrw.getInteger("ID", -1);
		this.tid = xrw.getInteger("ID", -1);
		this.rewardStr = xrw.getString("商品内容");
		this.limit = xrw.getInteger("每日限购", 0);
		this.mallId = xrw.getInteger("商店ID", 0);
	}

	@Override
	public void decode() {
		// The reward text is handed to the MixRes constructor as read, without the blank check
		// used by the reward row.
		this.reward = new MixRes(this.rewardStr);
	}

}
