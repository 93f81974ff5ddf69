/*
 * Describes the dream boss workbook: its file name and the six sheets loaded from it. Each sheet
 * is a public field, so callers reach the rows through this object, and getSheets hands the same
 * six instances to the loader.
 */
package com.rennorex.tcg.game.config.activity.cycle.dreamboss;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.dreamboss.sheet.DreamBossBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.dreamboss.sheet.DreamBossBuyRwdSheet;
import com.rennorex.tcg.game.config.activity.cycle.dreamboss.sheet.DreamBossDreamSheet;
import com.rennorex.tcg.game.config.activity.cycle.dreamboss.sheet.DreamBossGroupSheet;
import com.rennorex.tcg.game.config.activity.cycle.dreamboss.sheet.DreamBossKillRwdSheet;
import com.rennorex.tcg.game.config.activity.cycle.dreamboss.sheet.DreamBossMonsterSheet;

@ApiClass(note = "梦境BOSS")
public class DreamBossExcel extends EExcel{

	public String getFileName() {
		return "梦境BOSS.xlsx";
	}
	
	public DreamBossBaseSheet base = new DreamBossBaseSheet();	
	public DreamBossDreamSheet dream = new DreamBossDreamSheet();
	public DreamBossGroupSheet group = new DreamBossGroupSheet();
	/**
	 * The monster sheet is kept under the field name boss.
	 */
	public DreamBossMonsterSheet boss = new DreamBossMonsterSheet();
	public DreamBossKillRwdSheet killRwd = new DreamBossKillRwdSheet();
	public DreamBossBuyRwdSheet buyRwd = new DreamBossBuyRwdSheet();

	/**
	 * Switches off hot reload on base each time it is called, before building the array. The other
	 * five sheets keep their own flag, and the array order is the order in which the sheets are
	 * handed over.
	 */
	public ESheet[] getSheets() {
		base.reloadEnabled = false;//活动基础配置禁用热重载
		return new ESheet[] {base,dream,group,boss,killRwd,buyRwd};
	}

}
