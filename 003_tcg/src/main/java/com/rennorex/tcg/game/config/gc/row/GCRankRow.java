/*
 * Holds one ranking reward band. parse reads the ranking type, an inclusive rank range and the
 * reward text, and decode turns that text into the MixRes that GCRankSheet.findRwd hands out.
 */
package com.rennorex.tcg.game.config.gc.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "组队冠军赛排行榜奖励")
public class GCRankRow extends ERow {
	@ApiField(note = "奖励ID")
	public int tid;
	@ApiField(note = "排行榜类型")
	public byte type;
	@ApiField(note = "排名起始")
	public int rankBeg;
	@ApiField(note = "排名结束")
	public int rankEnd;
	@ApiField(note = "奖励内容")
	public String rewardStr;
	public MixRes reward;

	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		// id is read with -1 as its second argument while tid uses 0, though both come from the
		// same column.
		id = xrw.getInteger("奖励ID", -1);
		tid = xrw.getInteger("奖励ID", 0);
		type = xrw.getByte("排行榜类型", (byte) 0);
		rankBeg = xrw.getInteger("排名起始", 1);
		rankEnd = xrw.getInteger("排名结束", 1);
		rewardStr = xrw.getString("奖励内容");
	}

	@Override
	public void decode() {
		// decode must run after parse, because it builds reward from rewardStr; until then reward
		// is null.
		super.decode();

		// 奖励
		reward = new MixRes(rewardStr);
	}
}
