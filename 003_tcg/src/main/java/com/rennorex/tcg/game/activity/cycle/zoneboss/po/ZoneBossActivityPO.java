/*
 * Holds one player's state for the server-wide boss activity and wraps a ZoneBossFbPO that keeps
 * the daily challenge data. Each update rebinds activityId to the shared activity's current id and
 * passes it to fb, which wipes its per-activity data when the id changes. Day rollover reaches fb
 * only while the activity is enabled.
 */
package com.rennorex.tcg.game.activity.cycle.zoneboss.po;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.CycleActivityBase;
import com.rennorex.tcg.game.activity.cycle.zoneboss.msg.MyZoneBossDataResp;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.farm.zoneboss.row.ZoneBossBaseRow;
import com.rennorex.tcg.game.master.po.MasterPO;

/**
 * 全服BOSS活动
 */
@ApiClass(note = "全服BOSS活动")
public class ZoneBossActivityPO extends CycleActivityBase {

	@ApiField(note = "副本数据")
	@MongoMark
	public ZoneBossFbPO fb;

	@JsonIgnore
	public ZoneBossBaseRow getRow() {
		return Game.config.zoneBoss.base.get(activityId);
	}

	@Override
	public void initialize(MasterPO master) {
		super.initialize(master);
		// fb is created lazily here, so initialize must run before update, updateActivity or
		// onDaySpan, which dereference it.
		if(fb == null) {
			fb = new ZoneBossFbPO();
		}
		fb.initialize(master);
	}

	@Override
	public void update() {
		// send is false, so a routine update never pushes a message; callers that want the client
		// refreshed pass true.
		updateActivity(Game.activity.zoneBoss.getRealActivityId(), false);
		fb.update();
	}

	public void updateActivity(int newActivityId, boolean send) {
		activityId = newActivityId;
		fb.updateActivity(activityId);
		if(send) {
			noticeUpdate();
		}
	}

	@Override
	public int getFuncId() {
		return GDFunc.ZONE_BOSS;
	}

	@Override
	public long getStartTime() {
		ZoneBossBaseRow row = getRow();
		if(row == null) {
			return 0;
		}
		return row.startTime;
	}

	public void onDaySpan() {
		if(!isEnable().ok()) {
			return;
		}
		fb.onDaySpan();
	}

	public void noticeUpdate() {
		new MyZoneBossDataResp(master).sendNow(master);
	}
}
