/*
 * Maps one row of the box reward sheet: parse copies cells into fields, then decode turns the raw
 * reward text into a MixRes, so decode must run after parse.
 */
package com.rennorex.tcg.game.config.activity.cycle.open.packet.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "开服红包宝箱奖励")
public class OpenPacketBoxRwdRow extends ERow {

	public @ApiField(note = "奖励ID") int tid;
	private @ApiField(note = "奖励") String rewardStr;
	public @ApiField(note = "累积红包个数") int packetNum;
	public @ApiField(note = "奖励分组") int group;

	public MixRes reward;

	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);

		// Reads the same cell as tid but with default -1, so a row without this cell gets id -1
		// while tid stays 0.
		this.id = xrw.getInteger("奖励ID", -1);

		this.tid = xrw.getInteger("奖励ID", 0);
		this.rewardStr = xrw.getString("奖励");
		this.packetNum = xrw.getInteger("累积红包个数", 0);
		this.group = xrw.getInteger("奖励分组", 0);
	}

	@Override
	public void decode() {
		super.decode();
		this.reward = new MixRes(this.rewardStr);
	}

}
