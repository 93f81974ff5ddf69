/*
 * Holds one star row for grade promotion. Only the star column has no fallback value.
 */
package com.rennorex.tcg.game.config.mix.grade.row;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

public class CrossGradeLevelRow extends ERow {
	@ApiField(note = "星级")
	public int star;
	@ApiField(note = "继承的星级")
	public int inheritStar;
	@ApiField(note = "胜利缓冲积分")
	public int winBufferScore;
	@ApiField(note = "失败缓冲积分")
	public int loseBufferScore;

	@Override
	public void parse(XSSFRowWrap xr) {
		id = xr.getInteger("ID");
		star = xr.getInteger("星级数");
		// The inherited star and both buffer scores read as 0 when their cells are absent.
		inheritStar = xr.getInteger("继承后的星级数", 0);
		winBufferScore = xr.getInteger("胜利缓冲积分", 0);
		loseBufferScore = xr.getInteger("失败缓冲积分", 0);
	}

}
