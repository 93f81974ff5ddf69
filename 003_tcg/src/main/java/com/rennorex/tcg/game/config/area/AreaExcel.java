/*
 * Names the 省市地区.xlsx workbook and exposes its two sheets, province then city. getSheets builds a
 * new array on each call.
 */
package com.rennorex.tcg.game.config.area;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note = "省市地区")
public class AreaExcel extends EExcel {

	public String getFileName() {
		return "省市地区.xlsx";
	}

	public AreaProvinceSheet areaProvince = new AreaProvinceSheet();
	public AreaCitySheet areaCity = new AreaCitySheet();

	public ESheet[] getSheets() {
		return new ESheet[] { areaProvince, areaCity };
	}
}
