/*
 * Holds one player's state for the merit-record open activity: a per-level box claim map and a
 * merit value. The activity counts as enabled only while its function id is in
 * Game.activity.open.getCurrentFuncIds(). While enabled, update, onDaySpan and onOpen bring the
 * player's task group for that id in line with the tasks configured for the current activity day.
 * getReward checks enablement, any earlier claim, the config row and the required merit before it
 * grants a level reward. addExp turns the configured activity item found in a reward into merit; a
 * reward without that item is granted as is.
 */
package com.rennorex.tcg.game.activity.open.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.open.SimpleActivityBase;
import com.rennorex.tcg.game.activity.open.excel.row.MeritsRecordLevelRow;
import com.rennorex.tcg.game.activity.open.excel.row.OpenActivityBaseRow;
import com.rennorex.tcg.game.activity.open.msg.MeritsRecordDataResp;
import com.rennorex.tcg.game.activity.open.msg.OpenActivityCloseResp;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.d.GDObj;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.task.po.TaskGroupPO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功勋簿
 */
@ApiClass(note = "开服活动 之 功勋簿")
public class MyMeritsRecordPO extends SimpleActivityBase {

	/**
	 * Keyed by level from the mertisLevel config; getReward only tests for a non-null entry and
	 * only ever stores true, so presence alone means claimed.
	 */
	@ApiField(note = "等级宝箱领取记录", description = "<等级ID, 是否领取>", keyClass = Integer.class, valueClass = Boolean.class)
	@MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
	public Map<Integer, Boolean> boxRecord;
	/**
	 * Merit total, raised only by addExp and compared with each level row's expRequired; nothing
	 * in this class lowers it.
	 */
	@ApiField(note = "功勋值")
	@MongoMark
	public int exp;
	
	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		
		// New instances and loaded documents without the map both get an empty one, so getReward
		// can call get and put with no null check.
		if (this.boxRecord == null) this.boxRecord = new HashMap<>();
	}	
	
	@Override
	public void update() {
		// The base time check runs on every update, but the task sync below runs only while the
		// activity is enabled.
		super.checkTime();
		
		if (this.isEnable().ok()) {
			this.refreshTask();
		}
	}
	

	@Override
	public long getStartTime() {
		// Returns the startTime of this activity's base config row, or 0 when the config has no
		// row for the function id.
		OpenActivityBaseRow open = Game.config.openActivity.base.get(this.getFuncId());
		if (open != null) {
			return Game.config.openActivity.base.get(this.getFuncId()).startTime;
		}
		return 0;
	}

	@Override
	public EcResult isEnable() {
		EcResult r = new EcResult();
		// Enablement depends only on the global list of running function ids, not on any field
		// here; outside it the caller gets the 80705 message.
		Collection<Integer> c = Game.activity.open.getCurrentFuncIds();
		if (c.contains(this.getFuncId()) == false) {
			return r.fail(LangUtil.tts(80705, "活动未开始或者已经结束"));
		}
		return r.success();
	}


	@Override
	public int getFuncId() {
		return GDFunc.RECORD_OF_MERITS_ACTIVITY;
	}
	
	@Override
	public void onOpen() {
		// 接取任务
		this.refreshTask();
		
		// 开启活动 通知刷新
		this.noticeUpdate();
	}

	/**
	 * Removes the whole task group for this function id and tells the client the activity closed;
	 * boxRecord and exp are kept.
	 */
	@Override
	public void onClose() {
		// 移除任务组
		master.task.removeGroup(this.getFuncId());
		
		// 关闭活动
		new OpenActivityCloseResp(this.getFuncId()).sendNow(master);
	}

	/**
	 * On a day change today's task list applies, but only while the activity is enabled.
	 */
	public void onDaySpan() {
		// 如果活动开启 则需要刷新任务
		if (this.isEnable().ok()) {
			this.refreshTask();
		}
	}
	
	// --------------------------------------------------------------------------------
	//  业务方法
	// --------------------------------------------------------------------------------
	/**
	 * 刷新任务
	 */
	private void refreshTask() {
		// Both lists are copies, so removeAll does not touch the config list or group.taskIdSet.
		// Example: the group holds {1,2,3} and today lists [2,3,4]; removeTaskIds becomes [1], and
		// [2,3,4] goes to addItemListNoRepeat, so tasks 2 and 3 are never removed.
		TaskGroupPO group = master.task.getGroup(this.getFuncId());
		List<Integer> addTaskIds = new ArrayList<>(Game.config.openActivity.mertisTask.getRowByDay(this.currentDay()));
		List<Integer> removeTaskIds = new ArrayList<>(group.taskIdSet);
		removeTaskIds.removeAll(addTaskIds);
		// 先删除
		group.removeItemList(removeTaskIds);
		// 再新增
		group.addItemListNoRepeat(addTaskIds);
	}
	
	/**
	 * 领取宝箱
	 */
	public void getReward(int level) {
		// Checks run in this order: enabled, not yet claimed, row with a reward exists, enough
		// merit. Each failure sends a message and returns with no state changed.
		EcResult r = this.isEnable();
		if (r.ok() == false) {
			Game.common.notice.message(master, r.getErrormsg());
			return;
		}
		
		if (this.boxRecord.get(level) != null) {
			Game.common.notice.message(master, LangUtil.tts(80710, "已领取奖励"));
			return;
		}
		
		// The claim is later recorded under row.level, the row's own field, not the level
		// argument.
		MeritsRecordLevelRow row = Game.config.openActivity.mertisLevel.get(level);
		if (row == null || row.reward == null) {
			Game.common.notice.message(master, LangUtil.tts(80020, "奖励不存在"));
			return;
		}
		
		// Example: with exp 150 and expRequired 200 the claim is refused; at 200 or more it goes
		// ahead.
		if (this.exp < row.expRequired) {
			Game.common.notice.message(master, LangUtil.tts(80711, "未达到领取要求"));
			return;
		}
		
		// 发放奖励
		row.reward.add(master, true, 0);
		
		// 显示奖励
		Game.common.notice.dialogReward(master, row.reward);
		
		// 记录领取
		this.boxRecord.put(row.level, true);
		
		// 通知刷新
		this.noticeUpdate();
	}
	
	/**
	 * 增加功勋值
	 */
	public void addExp(MixRes reward) {
		// Counts the PROP entries in the reward whose id is this activity's configured itemId.
		// Example: a reward holding 30 of that item adds 30 to exp and is not granted here; a
		// reward without it is granted through add(master, true, 0) and leaves exp unchanged.
		long addExp = reward.count(GDObj.Type.PROP, Game.config.openActivity.base.get(this.getFuncId()).itemId);
		if (addExp > 0) {
			this.exp += addExp;
		} else {
			reward.add(master, true, 0);
		}
		
		this.noticeUpdate();
	}
	
	// --------------------------------------------------------------------------------
	//  通知刷新
	// --------------------------------------------------------------------------------
	public void noticeUpdate() {
		// Pushes a fresh MeritsRecordDataResp at once with sendNow; open, claim and merit changes
		// all end here.
		new MeritsRecordDataResp(master).sendNow(master);
	}
	
}
