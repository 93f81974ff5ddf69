/*
 * Sheet of birth-chart instance rows, looked up by ID through findBirthChart.
 */
package com.rennorex.tcg.game.config.ins;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.hero.birthchart.po.BirthChartOnPO;

/**
 * 命格实例
 *
 */
@ApiClass(note="命格实例")
public class BirthchartInsSheet extends ESheet<BirthchartInsRow> {

	@Override
	public String getSheetName() {
		return "命格实例";
	}

	@Override
	protected BirthchartInsRow buildRow() {
		return new BirthchartInsRow();
	}
	
	/**
	 * 查询实例
	 * @param tid 实例id
	 * @return 命格
	 */
	public BirthChartOnPO findBirthChart(int tid) {
		// An unknown tid yields a new empty BirthChartOnPO instead of null; a found row hands out
		// copy() of its decoded chart rather than the field itself.
		BirthchartInsRow row = this.get(tid);
		if (row != null) return row.birthChart.copy(); 
		return new BirthChartOnPO();
	}
}
