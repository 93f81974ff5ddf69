/*
 * Server-wide scheduler for the statue-prayer activity. On startup it parses row times, finds the
 * next time boundary, resolves the running activity id and groups the statue-change rows for that
 * id. Each tick does nothing until the boundary passes. Then, if the running id changed, it
 * rebuilds the groups, moves online players to the new id and computes the next boundary.
 * randomStatue uses the groups to pick a replacement statue.
 */
package com.rennorex.tcg.game.activity.cycle.birthchartcallup;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.activity.cycle.birthchartcall.row.BirthChartCallUpChangeRow;
import com.rennorex.tcg.game.config.activity.cycle.birthchartcall.row.BirthchartCallUpBaseRow;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 兽魂祈祷up活动管理
 */
@ApiClass(note = "兽魂祈祷UP")
public class BirthChartCallUpManager extends StdModule {


	@ApiField(note = "活动ID", description = "当前正在进行的活动id")
	public int activityId;

	@ApiField(note = "下次检测时间")
	public long checkTime;

	@ApiField(note = "雕像变更分组")
	private Map<Integer, RWList<BirthChartCallUpChangeRow>> groupMap;


	@Override
	protected void initializeSelf() {
		parseTime();
		resetCheckTime();
		this.activityId = getActivityId();
		this.buildChangeMap();
	}

	@Override
	protected void tickSelf() {
		// A checkTime of 0 means no future start or end time was found, so ticks stay idle.
		if (this.checkTime == 0 || this.checkTime > System.currentTimeMillis()) {
			return;
		}
		
		int newActivityId = getActivityId();
		if (this.activityId != newActivityId) {
			this.activityId = newActivityId;
			this.buildChangeMap();
			
			Game.master.holder.activeForOnline(master -> {
				master.activity.cycle.birthChartCallUp.updateActivity(newActivityId, true);
			});

			this.resetCheckTime();
		}

	}

	private void parseTime() {
		for(BirthchartCallUpBaseRow row : Game.config.birthChartCallUp.base.getList()) {
			row.parseTime();
		}
	}
	
	/**
	 * Picks the earliest future boundary across the rows: a row not yet started contributes its
	 * start time, and a running row contributes its end time. With rows 100–200 and 300–400 at now
	 * 150, the candidates are 200 and 300, so checkTime becomes 200.
	 */
	public void resetCheckTime(){
		this.checkTime = 0;
		List<Long> list = new ArrayList<Long>();
		long now = System.currentTimeMillis();
		for(BirthchartCallUpBaseRow row : Game.config.birthChartCallUp.base.getList()){
			if(row.startTime > now){
				list.add(row.startTime);
			}else if(row.endTime > now){
				list.add(row.endTime);
			}
		}
		if(list.size() > 0){
			this.checkTime = Collections.min(list);
		}
	}

	public int getActivityId() {
		// 获取当前
		BirthchartCallUpBaseRow row = Game.config.birthChartCallUp.base.getRowByTime(System.currentTimeMillis());
		if (row == null) {
			return 0;
		}
		return row.activityId;
	}

	/**
	 * 变更分组
	 */
	private void buildChangeMap() {
		this.groupMap = new HashMap<Integer, RWList<BirthChartCallUpChangeRow>>();

		BirthchartCallUpBaseRow baseRow = Game.config.birthChartCallUp.base.get(this.activityId);
		if (baseRow == null) {
			return;
		}
		RWList<BirthChartCallUpChangeRow> rwList;
		for (BirthChartCallUpChangeRow row : Game.config.birthChartCallUp.change.getList()) {
			// Keeps only rows from the current activity's change group, grouped by the statue they
			// start from.
			if (baseRow.changeGroup == row.changeGroup) {
				rwList = this.groupMap.get(row.initStatueId);
				if (rwList == null) {
					rwList = new RWList<>();
					this.groupMap.put(row.initStatueId, rwList);
				}
				rwList.add(row);
			}
		}

		for (RWList<BirthChartCallUpChangeRow> tmp : this.groupMap.values()) {
			tmp.setup();
		}
	}

	/**
	 * 雕像随机
	 */
	public int randomStatue(int statueId) {
		// Falls back to the given statue when it has no group or when the weighted pick returns
		// nothing.
		RWList<BirthChartCallUpChangeRow> rwList = this.groupMap.get(statueId);
		if (rwList == null) {
			return statueId;
		}
		BirthChartCallUpChangeRow row = rwList.get();
		if (row == null) {
			return statueId;
		}
		return row.targetStatueId;
	}
}
