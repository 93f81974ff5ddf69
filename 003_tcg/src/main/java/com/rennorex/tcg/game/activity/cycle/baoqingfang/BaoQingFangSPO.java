/*
 * Keeps one server-wide list of recent entries for the current activity round, stored as a single
 * key-value document. initialize must run before the other methods so that the list exists.
 * updateActivity empties the list when the round changes, addLog puts new entries at the front up
 * to a configured cap, and noticeUpdate sends the whole object to one player.
 */
package com.rennorex.tcg.game.activity.cycle.baoqingfang;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.db.kv.KvMongo;
import com.rennorex.tcg.game.activity.cycle.baoqingfang.msg.BaoQingFangRecordResp;
import com.rennorex.tcg.game.config.d.GDBirthChart;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "宝青坊全服记录数据")
public class BaoQingFangSPO extends KvMongo {
	@MongoMark
	@ApiField(note = "活动ID")
	public int activityId;

	@MongoMark(elementClass = BaoQingFangLogPO.class)
	@ApiField(note = "宝青坊记录", valueClass = BaoQingFangLogPO.class)
	public List<BaoQingFangLogPO> logs;

	/**
	 * 宝青坊服务器端全服动态记录数据
	 */
	public BaoQingFangSPO() {
		super();
		this.key = "activity.cycle.bao.qing.fang";
	}

	public void updateActivity(int newActivityId) {
		if (this.activityId == newActivityId) {
			return;
		}
		this.activityId = newActivityId;

		this.logs.clear();
	}

	public void initialize() {
		if (this.logs == null) {
			this.logs = new ArrayList<>();
		}
	}

	@JsonIgnore
	public synchronized void addLog(int tid, String name) {
		// The newest entry goes first. If the cap were 50, the 51st add grows the list to 51, and
		// removing the tail brings it back to 50.
		this.logs.add(0, new BaoQingFangLogPO(tid, name));
		if (this.logs.size() > GDBirthChart.Call.ZONE_LOG_MAX) {
			this.logs.remove(this.logs.size() - 1);
		}
	}

	public void noticeUpdate(MasterPO masterPO) {
		new BaoQingFangRecordResp(this).sendNow(masterPO);
	}
}
