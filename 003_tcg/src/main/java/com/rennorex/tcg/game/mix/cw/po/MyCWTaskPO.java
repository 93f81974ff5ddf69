/*
 * Manages the player's daily prestige tasks and the point total they earn. The task list is kept
 * in line with the configured task templates. record feeds progress into every task and sends only
 * the ones that changed. Claiming a finished task's reward adds its point value, and point
 * thresholds unlock one-time prestige rewards tracked in gotMap. The day rollover wipes points,
 * claims and progress, then rebuilds the list from the templates.
 */
package com.rennorex.tcg.game.mix.cw.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.common.res.MixResAdder;
import com.rennorex.tcg.game.config.cw.row.CwTaskRwdRow;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.cw.msg.task.CWTaskUpdateResp;
import com.rennorex.tcg.game.mix.cw.msg.task.GetCWDignitaryRwdResp;
import com.rennorex.tcg.game.mix.cw.msg.task.GetCWTaskRwdResp;
import com.rennorex.tcg.game.mix.cw.msg.task.MyCWTaskResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiClass(note = "我的国战任务")
public class MyCWTaskPO extends MPO {

	@MongoMark
	@ApiField(note = "总积分", description = "")
	public int point;

	@MongoMark(keyClass = Integer.class, elementClass = Boolean.class)
	@ApiField(note = "奖励领取状态", keyClass = Integer.class, valueClass = Boolean.class, description = "Map<奖励id，是否领取>")
	public Map<Integer, Boolean> gotMap;

	@MongoMark(elementClass = CWTaskPO.class)
	@ApiField(note = "任务列表", valueClass = CWTaskPO.class, description = "")
	public List<CWTaskPO> taskList;

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);

		if (gotMap == null) {
			gotMap = new HashMap<>();
		}

		if (taskList == null) {
			taskList = new ArrayList<>();
		}
		// Runs on every load, so tasks added to or removed from the config are reconciled against
		// saved progress.
		addTask();
	}

	@JsonIgnore
	public EcResult getTaskRwd(int taskId) {
		EcResult r = new EcResult();

		CWTaskPO taskPO = findTask(taskId);
		if (taskPO == null) {
			return r.fail(LangUtil.tts(80539, "任务不存在"));
		}

		r = taskPO.getRwd();
		if (!r.ok()) {
			return r;
		}

		// Claiming a task grants no items here; it only raises point. For example, 30 plus a row
		// worth 20 gives 50, which is sent back with the task id.
		int pointAdd = taskPO.getRow().point;
		point += pointAdd;

		Game.common.notice.message(master, LangUtil.tts(80749, "领取成功"));
		new GetCWTaskRwdResp(taskId, point).sendNow(master);
		return r.success();
	}

	public EcResult getDignitaryRwd(int tid) {
		EcResult r = new EcResult();

		CwTaskRwdRow rwdRow = Game.config.countryWar.taskRwd.get(tid);
		if (rwdRow == null) {
			return r.fail(LangUtil.tts(80020, "奖励不存在"));
		}

		if (point < rwdRow.point) {
			return r.fail(LangUtil.tts(80058, "积分不足"));
		}

		// Any entry, true or false, counts as claimed; the entry is written before the grant, so a
		// repeated call fails here.
		if (gotMap.get(tid) != null) {
			return r.fail(LangUtil.tts(80022, "奖励已领取"));
		}

		gotMap.put(tid, true);

		// Copies of the configured reward are granted and shown, tagged with the prestige-reward
		// operation and the reward id.
		new MixResAdder().setRes(rwdRow.reward.copy()).setOperation(GDOperation.CW_FAMOUS_RWD).setOperationSub(tid).exe(master);
		Game.common.notice.dialogReward(master, rwdRow.reward.copy());
		new GetCWDignitaryRwdResp(tid).sendNow(master);
		return r.success();
	}

	// 补齐模板中缺少的任务
	private void addTask() {
		List<Integer> taskIds = Game.config.countryWar.task.getAllTaskId();

		for (Integer taskId : taskIds) {
			// A template id with no saved task gets a fresh task starting at value zero.
			if (findTask(taskId) == null) {
				taskList.add(new CWTaskPO(taskId));
			}
		}

		// 删除掉不在当前模板中的任务
		taskList.removeIf(task -> !taskIds.contains(task.tid));
	}

	private CWTaskPO findTask(int taskId) {
		for (CWTaskPO task : taskList) {
			if (task.tid == taskId) {
				return task;
			}
		}
		return null;
	}

	// 默认累加记录值
	public void record(int type, long value) {
		record(type, value, true);
	}

	public void record(int type, long value, boolean add) {
		List<CWTaskPO> changes = new ArrayList<>();

		// Each task filters by its own type and done flag, so one call can advance several tasks
		// at once.
		for (CWTaskPO taskPO : taskList) {
			boolean change = taskPO.setValue(type, value, add);
			if (change) {
				changes.add(taskPO);
			}
		}

		if (!changes.isEmpty()) {
			new CWTaskUpdateResp(changes).sendNow(master);
		}
	}

	public void onDaySpan() {
		point = 0;
		gotMap.clear();
		// 刷新任务
		taskList.clear();
		// With the list emptied first, addTask recreates every template task with zero progress.
		addTask();
		noticeUpdate();
	}

	public void noticeUpdate() {
		new MyCWTaskResp(master).sendNow(master);
	}
}
