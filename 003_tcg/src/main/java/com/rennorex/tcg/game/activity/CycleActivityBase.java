/*
 * Abstract base for a player's cycle activity record. A stored activityId gates isEnable,
 * subclasses supply getFuncId and getStartTime, and getCurrentDay turns that start time into a day
 * number.
 */
package com.rennorex.tcg.game.activity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.base.MPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.util.TimeUtil;

@ApiClass(note = "循环活动", description = "")
public abstract class CycleActivityBase extends MPO{

	@ApiField(note="活动id",description="玩家身上记录的活动id,需要定期检测是否变化")
	@MongoMark
	public int activityId;
	
	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
	}
	
	@Override
	public void update() {
		super.update();
	}
	
	/**
	 * Only the stored id is checked: an id of zero or below fails with the localized expiry text,
	 * and any positive id succeeds.
	 */
	@JsonIgnore
	public EcResult isEnable() {
		EcResult r = new EcResult();
		if(activityId <= 0) return r.fail(LangUtil.tts(80027, "活动已过期"));
		return r.success();
	}
	
	public void onDaySpan() {}

	public abstract int getFuncId();
	@JsonIgnore
	public abstract long getStartTime();
	
	// 1-based day since the activity start, -1 when there is no start time
	@JsonIgnore
	public int getCurrentDay() {
		long st = getStartTime();
		if(st <= 0) return -1;
		// If getDistanceDays gives 0 on the start day and 1 on the day after, those become days 1
		// and 2.
		int day = TimeUtil.getDistanceDays(System.currentTimeMillis(), st);
		return day+1;
	}
}
