/*
 * Reads one guild activity task: id from the task column, a count limit, experience per completion
 * and a refresh cycle. No decode override is declared.
 */
package com.rennorex.tcg.game.config.guild.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class GuildActiveTaskRow extends ERow {

	@ApiField(note = "次数上限")
	public int limitNum;
	@ApiField(note = "单次活跃经验")
	public int exp;
	@ApiField(note = "刷新周期", description = "0是每天刷新，1是每周刷新")
	public byte cycle;

	@Override
	public void parse(XSSFRowWrap xr) {
		id = xr.getInteger("任务ID");
		limitNum = xr.getInteger("次数上限", 0);
		exp = xr.getInteger("单次活跃经验", 0);
		// Per its field note, 0 means the task refreshes daily and 1 means it refreshes weekly.
		cycle = xr.getByte("刷新周期", (byte) 0);
	}
}
