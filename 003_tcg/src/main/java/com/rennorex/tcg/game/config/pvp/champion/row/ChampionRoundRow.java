/*
 * Holds one round's settings: match type, three time values, entrant count and zone split. parse
 * reads every field straight from the cells, so decode has nothing left to do.
 */
package com.rennorex.tcg.game.config.pvp.champion.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

/**
 * 冠军赛回合
 */
@ApiClass(note = "冠军赛回合")
public class ChampionRoundRow extends ERow {

	@ApiField(note = "回合")
	public int round;

	@ApiField(note = "比赛类型")
	public byte type;

	@ApiField(note = "布阵时间")
	public long embattleTime;

	@ApiField(note = "下注时间")
	public long betTime;

	@ApiField(note = "比赛时间")
	public long gameTime;
	
	@ApiField(note = "参赛人数")
	public int maxNum;

	@ApiField(note = "是否划分赛区")
	public boolean divideZone;
	
	@ApiField(note = "赛区数量")
	public int zoneNum;

	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		this.id = xrw.getInteger("ID", 0);
		// round is read from the ID column as well, so it always equals id.
		this.round = xrw.getInteger("ID", 0);
		// A missing match type gives 1.
		this.type = xrw.getByte("比赛类型", (byte) 1);
		// Each of the three time cells is multiplied by 1000, so a cell of 30 is stored as 30000,
		// and a missing cell stays 0.
		this.embattleTime = xrw.getLong("布阵时间", 0L) * 1000;
		this.betTime = xrw.getLong("下注时间", 0L) * 1000;
		this.gameTime = xrw.getLong("比赛时间", 0L) * 1000;
		// Entrant count and zone count both default to 1, and divideZone defaults to false.
		this.maxNum = xrw.getInteger("参赛人数", 1);
		this.divideZone = xrw.getBoolean("是否划分赛区", false);
		this.zoneNum = xrw.getInteger("赛区数量", 1);
	}

	/**
	 * Left empty because parse already sets every field.
	 */
	@Override
	public void decode() {
	}
}
