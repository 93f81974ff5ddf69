/*
 * A server-wide key-value record that keeps the wheel log for the current activity, with the
 * newest entry first and at most GDTreasure.LOG_NUM_MAX entries. Changing the activity id empties
 * the log.
 */
package com.rennorex.tcg.game.activity.cycle.turnable.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.db.kv.KvMongo;
import com.rennorex.tcg.game.config.d.GDTreasure;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "转盘全服数据")
public class TurnableSPO extends KvMongo {

	public TurnableSPO() {
		super();
		// Every instance uses this same fixed key.
		this.key = "activity.cycle.turnable.log";
	}

	@MongoMark(keyClass = Integer.class, elementClass = TurnableLogDetail.class)
	@ApiField(note = "转盘日志", keyClass = Integer.class, valueClass = TurnableLogDetail.class)
	public List<TurnableLogDetail> logs;
	
	@ApiField(note = "活动ID")
	@MongoMark
	public int activityId;
	
	public void initialize() {
		if (logs == null) {
			logs = new ArrayList<>();
		}
	}
	
	/**
	 * initialize must have run first, because logs is cleared without a null check.
	 */
	public void updateActivity(int newActivityId) {
		if (activityId == newActivityId) {
			return;
		}
		activityId = newActivityId;
		logs.clear();
	}
	
	// 添加日志
	@JsonIgnore
	public synchronized void addLog(TurnableLogDetail log) {
		// When no activity is active (id 0 or less), the entry is dropped.
		if (activityId > 0) {
			logs.add(0, log);
			// If the limit were 20, the 21st insert at index 0 would push the oldest entry to
			// index 20, which is then removed.
			if (logs.size() > GDTreasure.LOG_NUM_MAX) {
				logs.remove(logs.size() - 1);
			}
		}
	}
	
}
