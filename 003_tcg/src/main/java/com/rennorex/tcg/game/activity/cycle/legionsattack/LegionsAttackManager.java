/*
 * Keeps the legion invasion server-wide status in the key-value store and switches it when the
 * configured schedule moves to another activity. tickSelf saves periodically and, once checkTime
 * is reached, compares the config's current activity id with the stored one; on a change it resets
 * the status, updates and notifies each online player's module, then schedules the next check.
 * newCheckTime picks the nearest upcoming open or end time across all rows.
 */
package com.rennorex.tcg.game.activity.cycle.legionsattack;

import com.rennorex.api.ApiField;
import com.rennorex.basic.time.IntervalCounter;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.BaseCycleManager;
import com.rennorex.tcg.game.activity.cycle.legionsattack.po.LegionsAttackSPO;
import com.rennorex.tcg.game.config.activity.cycle.legionsattack.row.LegionsAttackBaseRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LegionsAttackManager extends BaseCycleManager {
	
	
	@ApiField(note = "军团入侵全服数据")
	public LegionsAttackSPO status;
	
	@Override
	protected void initializeSelf() {
		super.initializeSelf();
		
		this.status = Game.db.kv.find("activity.cycle.legions.attack", LegionsAttackSPO.class);
		if(this.status == null){
			this.status = new LegionsAttackSPO();
		}
		this.status.updateActivity(getActivityId());
	}


	private IntervalCounter saveTrigger = new IntervalCounter(211);
	@Override
	protected void tickSelf() {
		if (this.saveTrigger.trigger()) {
			save();
		}
		// A checkTime of 0 means no future boundary remains, so no switch is checked.
		if(checkTime == 0 || checkTime > System.currentTimeMillis()){
			return;
		}
		int newActivityId = getActivityId();
		if(activityId != newActivityId){
			this.activityId = newActivityId;
			this.status.updateActivity(newActivityId);
			Game.master.holder.activeForOnline(master->{
				master.activity.cycle.legionsAttack.updateActivity(newActivityId, false);
				master.activity.cycle.legionsAttack.noticeUpdate();
				this.status.noticeUpdate(master);
			});
			resetCheckTime();
		}
	}
	
	@Override
	public int getActivityId() {
		LegionsAttackBaseRow row = Game.config.legionsAttack.base.getRowByTime(System.currentTimeMillis());
		if(row == null){
			return 0;
		}
		return row.activityId;
	}

	@Override
	protected void parseTime() {
		for(LegionsAttackBaseRow row : Game.config.legionsAttack.base.getList()){
			row.parseTime();
		}
	}

	@Override
	protected long newCheckTime() {
		List<Long> list = new ArrayList<Long>();
		long now = System.currentTimeMillis();
		for(LegionsAttackBaseRow row : Game.config.legionsAttack.base.getList()){
			// Unopened rows add their open time and running rows their end time; finished rows add
			// nothing, so 0 is returned when none remain.
			if(row.openDayTime > now){
				list.add(row.openDayTime);
			} else if (row.endTime > now){
				list.add(row.endTime);
			}
		}
		if(!list.isEmpty()){
			return Collections.min(list);
		}
		return 0;
	}
	
	
	@Override
	protected void onShutdownSelf() {
		save();
	}
	
	
	private void save(){
		Game.db.kv.save(this.status);
	}
}
