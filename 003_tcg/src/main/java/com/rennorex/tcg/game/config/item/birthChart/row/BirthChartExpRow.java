/*
 * Holds one level-up row for birth charts: quality, level, the total experience needed and the
 * grade required. All are read straight from columns with 0 as default, so decode has nothing to
 * derive.
 */
package com.rennorex.tcg.game.config.item.birthChart.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "命格升级经验")
public class BirthChartExpRow extends ERow {

	@ApiField(note = "品质")
	public int quality;
	@ApiField(note = "等级")
	public int level;
	@ApiField(note = "升级所需总经验")
	public int expRequired;
	@ApiField(note = "阶数要求")
	public int grade;
	
	@Override
	public void parse(XSSFRowWrap xr) {
		this.id = xr.getInteger("ID", 0);
		this.quality = xr.getInteger("品质", 0);
		this.level = xr.getInteger("等级", 0);
		this.expRequired = xr.getInteger("升级所需总经验", 0);
		this.grade = xr.getInteger("阶数要求", 0);
	}
	@Override
	public void decode() {}

}
