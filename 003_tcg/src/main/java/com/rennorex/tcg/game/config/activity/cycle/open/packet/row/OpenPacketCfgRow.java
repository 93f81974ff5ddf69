/*
 * Maps one row of the configuration sheet into plain integer fields; parse does all the work and
 * decode adds nothing beyond the base class.
 */
package com.rennorex.tcg.game.config.activity.cycle.open.packet.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "开服红包配置")
public class OpenPacketCfgRow extends ERow {

	public @ApiField(note = "红包ID") int tid;
	public @ApiField(note = "货币类型") int mtype;
	public @ApiField(note = "总金额") int amount;
	public @ApiField(note = "红包个数") int num;
	public @ApiField(note = "保底金额") int guarantee;

	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);

		// Both id and tid come from the ID column with default 0, so a missing cell leaves both at
		// 0.
		this.id = xrw.getInteger("ID", 0);

		this.tid = xrw.getInteger("ID", 0);
		this.mtype = xrw.getInteger("货币类型", 0);
		this.amount = xrw.getInteger("总金额", 0);
		this.num = xrw.getInteger("红包个数", 0);
		this.guarantee = xrw.getInteger("保底金额", 0);
	}

	@Override
	public void decode() {
		super.decode();
	}

}
