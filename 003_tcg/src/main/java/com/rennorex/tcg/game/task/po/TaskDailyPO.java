/*
 * Holds the daily activity total and per-box claim flags, and keeps task group 1010 filled with
 * the daily config tasks. onDaySpan zeroes the total, clears the flags, rebuilds the group from
 * config and pushes both states to the client. getBox requires the total to reach the box's
 * threshold but does not deduct from it.
 */
package com.rennorex.tcg.game.task.po;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.base.MsgSending;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.task.TaskDailyBoxRow;
import com.rennorex.tcg.game.config.task.TaskDailyRow;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.task.msg.TaskDailyActiveResp;
import com.rennorex.tcg.game.task.msg.TaskDailyBoxResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiClass(note = "主角的每日任务数据")
public class TaskDailyPO extends MPO {

	@ApiField(note = "活跃度")
	@MongoMark
	public long active;

	/**
	 * A missing key and false both count as unclaimed.
	 */
	@ApiField(note = "宝箱领取情况", description = "Map<宝箱ID, 是否领取>", keyClass = Integer.class, valueClass = Boolean.class)
	@MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
	public Map<Integer, Boolean> rewardGot;

	public void initialize(MasterPO master) {
		super.initialize(master);
		if (rewardGot == null) {
			rewardGot = new HashMap<>();
		}
	}

	@Override
	public void update() {
		super.update();
		// 重新配置日任务
		TaskGroupPO group = master.task.getGroup(1010);
		List<Integer> taskIds = new ArrayList<>();
		for (TaskDailyRow dTpl : Game.config.task.daily.getList()) {
			taskIds.add(dTpl.taskId);
		}
		group.addItemListNoRepeat(taskIds);
	}

	public void onDaySpan() {
		active = 0;
		rewardGot.clear();
		TaskGroupPO group = master.task.getGroup(1010);
		// Clearing also empties taskIdSet, so the refill adds every config task again as a new
		// item.
		group.clear();
		List<Integer> taskIds = new ArrayList<>();
		for (TaskDailyRow dTpl : Game.config.task.daily.getList()) {
			taskIds.add(dTpl.taskId);
		}
		group.addItemListNoRepeat(taskIds);
		noticeActiveUpdate();
		noticeBoxUpdate();
	}

	/**
	 * Any value is added and pushed to the client, but only positive amounts are logged.
	 */
	public void addActive(long value) {
		this.active += value;
		this.noticeActiveUpdate();
		if (value > 0) {
			master.history.action.dailyActiveAddNum(value);
		}
	}

	public long getActive() {
		return this.active;
	}

	public void noticeActiveUpdate() {
		new TaskDailyActiveResp(master).sendNow(master);
	}

	public void noticeBoxUpdate() {
		new TaskDailyBoxResp(master).sendNow(master);
	}

	public EcResult getBox(int boxId) {
		EcResult r = new EcResult();
		TaskDailyBoxRow tpl = Game.config.task.dailyBox.get(boxId);
		if (tpl == null) {
			return r.fail(LangUtil.tts(80126, "没有这种宝箱"));
		}
		Boolean got = this.rewardGot.get(boxId);
		if (got != null && got) {
			return r.fail(LangUtil.tts(80127, "宝箱已领取过了"));
		}
		long active = this.getActive();
		// Example: a box with threshold 60 fails at active 45 and succeeds at 60 or more.
		if (active < tpl.active) {
			return r.fail(LangUtil.tts(80128, "活跃度不足"));
		}
		// Reward messages are collected into sending and sent in one batch before the dialog and
		// flag update.
		MsgSending sending = new MsgSending();
		tpl.reward.add(master, true, 16, sending);
		sending.send(master, false);
		Game.common.notice.dialogReward(master, tpl.reward);
		// This flag makes a second call for the same box fail at the check above.
		this.rewardGot.put(boxId, true);
		this.noticeBoxUpdate();

		return r.success();
	}

}
