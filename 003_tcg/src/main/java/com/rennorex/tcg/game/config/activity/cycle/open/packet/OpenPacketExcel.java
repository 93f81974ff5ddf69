/*
 * Describes one spreadsheet workbook as four sheet objects: a base sheet, a configuration sheet, a
 * rank reward sheet and a box reward sheet, each created once per instance and held in a public
 * field.
 */
package com.rennorex.tcg.game.config.activity.cycle.open.packet;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.open.packet.sheet.OpenPacketBoxRwdSheet;
import com.rennorex.tcg.game.config.activity.cycle.open.packet.sheet.OpenPacketCfgSheet;
import com.rennorex.tcg.game.config.activity.cycle.open.packet.sheet.OpenPacketRankRwdSheet;
import com.rennorex.tcg.game.config.activity.cycle.open.packet.sheet.OpenPacketSheet;

@ApiClass(note = "开服红包")
public class OpenPacketExcel extends EExcel {

	@Override
	public String getFileName() {
		return "开服红包.xlsx";
	}

	public @ApiField(note = "开服红包基础") OpenPacketSheet base = new OpenPacketSheet();
	public @ApiField(note = "开服红包配置") OpenPacketCfgSheet cfg = new OpenPacketCfgSheet();
	public @ApiField(note = "开服红包排行榜") OpenPacketRankRwdSheet rank = new OpenPacketRankRwdSheet();
	public @ApiField(note = "开服红包宝箱奖励") OpenPacketBoxRwdSheet box = new OpenPacketBoxRwdSheet();

	/**
	 * Builds a new array on each call from the current field values, in the order base, cfg, rank,
	 * box.
	 */
	@Override
	public ESheet[] getSheets() {
		return new ESheet[] { base, cfg, rank, box };
	}

}
