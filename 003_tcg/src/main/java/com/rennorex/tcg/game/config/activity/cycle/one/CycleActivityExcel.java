/*
 * Groups the sheets of one workbook into a single EExcel. getFileName gives the fixed workbook
 * name, and getSheets returns the sixteen sheet objects, each held in a public field created when
 * the instance is built. Each call returns those same instances, so code reading the fields and
 * code iterating getSheets see the same objects. Before returning, getSheets clears reloadEnabled
 * on the six base sheets (drop, taskPk, callBase, warOrderBase, mazeWarOrderBase, dailyLimitBase).
 * Their companion sheets keep whatever value they already hold.
 */
package com.rennorex.tcg.game.config.activity.cycle.one;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.one.sheet.DailyLimitBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.one.sheet.DailyLimitMallSheet;
import com.rennorex.tcg.game.config.activity.cycle.one.sheet.EliteCallMallSheet;
import com.rennorex.tcg.game.config.activity.cycle.one.sheet.EliteCallRewardSheet;
import com.rennorex.tcg.game.config.activity.cycle.one.sheet.EliteCallSheet;
import com.rennorex.tcg.game.config.activity.cycle.one.sheet.EliteCallTypeSheet;
import com.rennorex.tcg.game.config.activity.cycle.one.sheet.HangDropMallItemSheet;
import com.rennorex.tcg.game.config.activity.cycle.one.sheet.HangDropSheet;
import com.rennorex.tcg.game.config.activity.cycle.one.sheet.MazeWarOrderRewardSheet;
import com.rennorex.tcg.game.config.activity.cycle.one.sheet.MazeWarOrderSheet;
import com.rennorex.tcg.game.config.activity.cycle.one.sheet.TaskPkBoardSheet;
import com.rennorex.tcg.game.config.activity.cycle.one.sheet.TaskPkDetailSheet;
import com.rennorex.tcg.game.config.activity.cycle.one.sheet.TaskPkSheet;
import com.rennorex.tcg.game.config.activity.cycle.one.sheet.WarOrderRewardSheet;
import com.rennorex.tcg.game.config.activity.cycle.one.sheet.WarOrderSheet;
import com.rennorex.tcg.game.config.activity.cycle.one.sheet.WarOrderTaskSheet;

@ApiClass(note = "循环活动表")
public class CycleActivityExcel extends EExcel {
	public String getFileName() {
		return "循环活动.xlsx";
	}
	
	/**
	 * Each sheet field is created once per instance, and getSheets hands back these objects rather
	 * than new ones.
	 */
	public HangDropSheet drop = new HangDropSheet();
	public HangDropMallItemSheet mallItems = new HangDropMallItemSheet();
	public TaskPkSheet taskPk = new TaskPkSheet();
	public TaskPkDetailSheet taskPkDetail = new TaskPkDetailSheet();
	public TaskPkBoardSheet taskPkBoard = new TaskPkBoardSheet();
	public EliteCallSheet callBase = new EliteCallSheet();
	public EliteCallTypeSheet callType = new EliteCallTypeSheet();
	public EliteCallRewardSheet callReward = new EliteCallRewardSheet();
	public EliteCallMallSheet callShop = new EliteCallMallSheet();
	public WarOrderSheet warOrderBase = new WarOrderSheet();
	public WarOrderRewardSheet warOrderReward = new WarOrderRewardSheet();
	public WarOrderTaskSheet warOrderTask = new WarOrderTaskSheet();
	public MazeWarOrderSheet mazeWarOrderBase = new MazeWarOrderSheet();
	public MazeWarOrderRewardSheet mazeWarOrderReward = new MazeWarOrderRewardSheet();
	public DailyLimitBaseSheet dailyLimitBase = new DailyLimitBaseSheet();
	public DailyLimitMallSheet dailyLimitMall = new DailyLimitMallSheet();
	/**
	 * The six flags are reset on every call, so any value set on them elsewhere is overwritten the
	 * next time getSheets runs.
	 */
	public ESheet[] getSheets() {
		drop.reloadEnabled = false;
		taskPk.reloadEnabled = false;
		callBase.reloadEnabled = false;
		warOrderBase.reloadEnabled = false;
		mazeWarOrderBase.reloadEnabled = false;
		dailyLimitBase.reloadEnabled = false;
		// The array follows field declaration order, with each base sheet ahead of the sheets of
		// its group. A sheet declared as a field but left out of this array is not among the
		// sheets returned.
		return new ESheet[] { drop, mallItems, taskPk, taskPkDetail, taskPkBoard, 
			callBase, callType, callReward, callShop, warOrderBase, warOrderReward,
			warOrderTask, mazeWarOrderBase, mazeWarOrderReward, dailyLimitBase,
			dailyLimitMall
		};
	}
}
