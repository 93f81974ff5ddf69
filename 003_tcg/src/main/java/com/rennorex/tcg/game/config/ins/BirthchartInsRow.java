/*
 * Maps one row of the birth-chart instance sheet: parse reads the ID and chart code columns, then
 * decode turns a non-blank code into a BirthChartOnPO through CustomBirthChart, while a blank code
 * keeps the empty BirthChartOnPO created with the row.
 */
package com.rennorex.tcg.game.config.ins;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.hero.birthchart.po.BirthChartOnPO;
import com.rennorex.tcg.game.item.birthchart.CustomBirthChart;

import org.apache.commons.lang3.StringUtils;

/**
 * 命格实例
 *
 */
@ApiClass(note="命格实例")
public class BirthchartInsRow extends ERow {
	@ApiField(note="")
	public int tid;
	@ApiField(note="命格")
	private String birthchartCode;
	
	@Override
	public void parse(XSSFRowWrap xrw) {
		super.parse(xrw);
		this.id = xrw.getInteger("ID", -1);
		// tid is read from the same ID column as id, so the two always hold the same value.
		this.tid = xrw.getInteger("ID", -1);
		this.birthchartCode = xrw.getString("命格");
	}
	
	public BirthChartOnPO birthChart = new BirthChartOnPO();
	
	@Override
	public void decode() {
		if (StringUtils.isNotBlank(this.birthchartCode)) {
			this.birthChart = CustomBirthChart.getBirthChart(this.birthchartCode);
		}
	}
}
