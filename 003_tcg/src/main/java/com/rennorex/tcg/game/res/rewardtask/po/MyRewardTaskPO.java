/*
 * Keeps a player's reward-task board: offered task ids, the in-progress tasks, capped silver and
 * daily refresh counters. initialize prunes offered ids that the config no longer knows and then
 * initializes the nested processTask. onCreate seeds the offers and needs taskIds to be non-null
 * first. refreshTask pays through afford, rebuilds the offers (a privilege group can fill the
 * first slot), pushes a refresh message and counts the refresh. onDaySpan resets both counters.
 */
package com.rennorex.tcg.game.res.rewardtask.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.d.GDPrivilege;
import com.rennorex.tcg.game.config.d.GDRewardTask;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.rewardtask.msg.MyRewardTaskResp;
import com.rennorex.tcg.game.res.rewardtask.msg.RefreshRewardTaskResp;
import com.rennorex.tcg.game.res.rewardtask.msg.SilverUpdateResp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@ApiClass(note = "我的悬赏任务")
public class MyRewardTaskPO extends MPO {

	@ApiField(note = "未接受的任务id", valueClass = Integer.class)
	@MongoMark(elementClass = Integer.class)
	public List<Integer> taskIds;
	@ApiField(note = "进行中的任务")
	@MongoMark
	public MyProcessTaskPO processTask;
	@ApiField(note = "今天使用的免费刷新次数")
	@MongoMark
	public int freeTime;
	@ApiField(note = "银两")
	@MongoMark
	public long silver;
	@ApiField(note = "今日刷新的次数")
	@JsonIgnore
	@MongoMark
	public int refreshToday;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		if (taskIds == null) {
			taskIds = new ArrayList<>();
		}
		// Ids whose config row is gone are dropped on every load, so later lookups by offered id
		// find a row.
		taskIds.removeIf(taskId -> {
			return Game.config.rewardTask.task.get(taskId) == null;
		});
		if (processTask == null) {
			processTask = new MyProcessTaskPO();
		}
		processTask.initialize(master);
	}

	@Override
	public void onCreate() {
		// Uses taskIds with no null check, so it relies on initialize having filled it.
		taskIds.addAll(GDRewardTask.FIRST_CHEAT_TASK);
	}

	public void onDaySpan() {
		freeTime = 0;
		refreshToday = 0;
		new RefreshRewardTaskResp(master).sendNow(master);
	}

	public void noticeUpdate() {
		new MyRewardTaskResp(this).sendNow(master);
	}

	public void addSilver(long num) {
		// Clamps at the cap: with a cap of 100, silver 90 plus 20 stores 100.
		if (silver + num > GDRewardTask.MAX_SILVER) {
			silver = GDRewardTask.MAX_SILVER;
		} else {
			silver += num;
		}
		noticeSilverUpdate();
	}

	public void noticeSilverUpdate() {
		new SilverUpdateResp(silver).sendNow(master);
	}

	private EcResult afford() {
		EcResult r = new EcResult();
		// Free refreshes are spent first and counted here; onDaySpan resets the count.
		if (freeTime < GDRewardTask.FREE_TIME) {
			freeTime++;
			return r.success();
		}
		// Once the free uses are gone, the item cost is tried, then the M1 cost. Failure comes
		// only when all three fail.
		EcResult itemResult = GDRewardTask.ITEM_CONSUME.consume(master, null);
		if (itemResult.ok()) {
			return r.success();
		}
		EcResult m1Result = GDRewardTask.M1_CONSUME.consume(master, null);
		if (m1Result.ok()) {
			return r.success();
		}
		return r.fail(LangUtil.tts(80483, "元宝不足"));
	}

	public void refreshTask() {
		EcResult r = afford();
		if (!r.ok()) {
			Game.common.notice.message(master, r.getErrormsg());
			return;
		}
		// Old offers are cleared only after payment succeeds, so a failed payment leaves the board
		// as it was.
		taskIds.clear();
		int taskNum = GDRewardTask.TASK_REFRESH_NUM;
		int cheatGroupId = this.getCheatGroupId();
		// A privilege task takes one of the TASK_REFRESH_NUM slots: with 5 slots and a task found,
		// 4 random slots remain.
		if (cheatGroupId > 0) {
			int taskId = Game.config.rewardTask.weight.randomTask(cheatGroupId);
			if (taskId > 0) {
				taskIds.add(taskId);
				taskNum -= 1;
			}
		}
		for (int i = 0; i < taskNum; i++) {
			int groupId = Game.config.rewardTask.group.randomGroup();
			// Group or task ids of zero or less are skipped, so the list can end up shorter than
			// taskNum.
			if (groupId > 0) {
				int taskId = Game.config.rewardTask.weight.randomTask(groupId);
				if (taskId > 0) {
					taskIds.add(taskId);
				}
			}
		}
		new RefreshRewardTaskResp(master).sendNow(master);
		// Incremented after the board is built, so getCheatGroupId sees the count before this
		// refresh.
		refreshToday += 1;
		master.history.action.refreshRewardTaskTimes();
	}

	/**
	 * 根据作弊的配置，获取当前组id
	 */
	private int getCheatGroupId() {
		// refreshToday + 1 is the number of this refresh today: with refreshToday at 2 it matches
		// a configured 3. Privilege 4 is checked before 5, so it wins when both match.
		if (master.res.pay.privilege.checkValied(4) && (this.refreshToday + 1) == GDPrivilege.REWARD_TASK_ADVANCED_REFRESH_NUM) {
			return GDPrivilege.REWARD_TASK_ADVANCED_GROUP;
		}
		if (master.res.pay.privilege.checkValied(5) && (this.refreshToday + 1) == GDPrivilege.REWARD_TASK_DELUX_REFRESH_NUM) {
			return GDPrivilege.REWARD_TASK_DELUX_GROUP;
		}
		return -1;
	}

	public void removeTask(int id) {
		for (Iterator<Integer> it = taskIds.iterator(); it.hasNext();) {
			int taskId = it.next();
			// Removes only the first matching id.
			if (id == taskId) {
				it.remove();
				break;
			}
		}
	}

}
