/*
 * Tracks progress on one country-war task identified by a template id. setValue adds to or
 * overwrites a recorded value for updates of the matching task type, and marks the task done once
 * the value reaches the template target. getRwd lets the reward be claimed exactly once, and only
 * after completion.
 */
package com.rennorex.tcg.game.mix.cw.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.cw.row.CwTaskRow;

@ApiClass(note = "国战任务")
public class CWTaskPO implements IMongoPO {

	@MongoMark
	@ApiField(note = "任务模板id")
	public int tid;

	@MongoMark
	@ApiField(note = "记录值")
	public long value;

	@MongoMark
	@ApiField(note = "任务已完成")
	public boolean done = false;

	@MongoMark
	@ApiField(note = "奖励是否已领取")
	public boolean rewardGot = false;

	@JsonIgnore
	public CwTaskRow getRow() {
		return Game.config.countryWar.task.get(tid);
	}

	public CWTaskPO(int tid) {
		this.tid = tid;
	}

	public CWTaskPO() {
	}

	@JsonIgnore
	public EcResult getRwd() {
		EcResult r = new EcResult();
		if (!done) {
			return r.fail("任务未完成");
		}

		if (rewardGot) {
			return r.fail("奖励已领取");
		}

		// The flag is set here, so a second call for the same task fails on the check above.
		rewardGot = true;
		return r.success();
	}

	@JsonIgnore
	public boolean setValue(int type, long value, boolean add) {
		if (done) {
			return false;
		}

		// The template row's type is read without a null check, so tid must exist in the task
		// config.
		if (getRow().type != type) {
			return false;
		}

		long oldValue = this.value;

		this.value = add ? this.value + value : value;

		checkDone();

		// Reports a change when the value moved or the task is now done; e.g. target 10, value 8
		// and add 2 gives 10, which is done and returns true.
		return this.value != oldValue || done;
	}

	private void checkDone() {
		CwTaskRow row = getRow();
		if (row == null) {
			return;
		}
		// Completion is recomputed from the current value, so an overwrite below target would
		// clear done if reached again before this point.
		done = this.value >= row.target;
	}
}
