/*
 * Describes one workbook of open-server activity settings: getFileName gives the .xlsx file name,
 * and getSheets returns the ten sheet objects held in the public fields, with the base sheet
 * first. The sheets are created once along with this object, so every getSheets call returns the
 * same instances the fields point at, in the same order.
 */
package com.rennorex.tcg.game.activity.open.excel;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.activity.open.excel.sheet.MeritsRecordLevelSheet;
import com.rennorex.tcg.game.activity.open.excel.sheet.MeritsRecordTaskSheet;
import com.rennorex.tcg.game.activity.open.excel.sheet.MysteryTipBoxSheet;
import com.rennorex.tcg.game.activity.open.excel.sheet.MysteryTipTaskSheet;
import com.rennorex.tcg.game.activity.open.excel.sheet.OpenActivityBaseSheet;
import com.rennorex.tcg.game.activity.open.excel.sheet.RoamWonderlandBoxSheet;
import com.rennorex.tcg.game.activity.open.excel.sheet.RoamWonderlandTaskSheet;
import com.rennorex.tcg.game.activity.open.excel.sheet.SevenDayBoxSheet;
import com.rennorex.tcg.game.activity.open.excel.sheet.SevenDayMallSheet;
import com.rennorex.tcg.game.activity.open.excel.sheet.SevenDayTaskSheet;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;

@ApiClass(note = "开服活动表")
public class OpenActivityExcel extends EExcel{
	@Override
	public String getFileName() {
		return "开服活动.xlsx";
	}

	/**
	 * Each field is the same sheet object that getSheets hands out, so code can reach a sheet
	 * directly through its field.
	 */
	public OpenActivityBaseSheet base = new OpenActivityBaseSheet();
	public SevenDayTaskSheet sevenDaytask = new SevenDayTaskSheet();
	public SevenDayBoxSheet sevenDayBox = new SevenDayBoxSheet();
	public SevenDayMallSheet sevenDayMall = new SevenDayMallSheet();
	public MysteryTipTaskSheet tipTask = new MysteryTipTaskSheet();
	public MysteryTipBoxSheet tipBox = new MysteryTipBoxSheet();
	public RoamWonderlandTaskSheet roamTask = new RoamWonderlandTaskSheet();
	public RoamWonderlandBoxSheet roamBox = new RoamWonderlandBoxSheet();
	public MeritsRecordTaskSheet mertisTask = new MeritsRecordTaskSheet();
	public MeritsRecordLevelSheet mertisLevel = new MeritsRecordLevelSheet();
	@Override
	public ESheet[] getSheets() {
		// This is set on every getSheets call before the array is built, so the base sheet carries
		// reloadEnabled false whatever its own constructor set.
		base.reloadEnabled = false;
		return new ESheet[] {
			base,
			sevenDaytask,
			sevenDayBox,
			sevenDayMall,
			tipTask,
			tipBox,
			roamTask,
			roamBox,
			mertisTask,
			mertisLevel
			};
	}
}
