/*
 * Maps one rank reward row: an inclusive rank range, a group, and reward text that decode turns
 * into the MixRes the sheet's lookup copies.
 */
package com.rennorex.tcg.game.config.activity.cycle.open.packet.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "开服红包排行榜")
public class OpenPacketRankRwdRow extends ERow {

	public @ApiField(note = "奖励ID") int tid;
	public @ApiField(note = "排名起始") int rankBeg;
	public @ApiField(note = "排名结束") int rankEnd;
	public @ApiField(note = "奖励内容") String rewardStr;
	public @ApiField(note = "奖励分组") int group;

	public MixRes reward;

	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);

		this.id = xrw.getInteger("奖励ID", -1);

		this.tid = xrw.getInteger("奖励ID", 0);
		// Both bounds default to 1, so a row with neither cell filled covers rank 1 only.
		this.rankBeg = xrw.getInteger("排名起始", 1);
		this.rankEnd = xrw.getInteger("排名结束", 1);
		this.rewardStr = xrw.getString("奖励内容");
		this.group = xrw.getInteger("奖励分组", 0);
	}

	@Override
	public void decode() {
		super.decode();

		// reward stays null until this runs, and it is built from the rewardStr that parse stored.
		this.reward = new MixRes(this.rewardStr);
	}

}
