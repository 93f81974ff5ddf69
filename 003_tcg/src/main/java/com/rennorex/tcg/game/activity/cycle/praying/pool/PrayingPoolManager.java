/*
 * Tracks which wishing-pool activity is current on the server and tells online players when it
 * changes. initializeSelf parses the row times first, because resetCheckTime and getActivityId
 * then read them. tickSelf waits until the earliest upcoming start or end time and compares the
 * active id again. On a change it updates every online player's pool and finds the next boundary.
 * randomHero builds a player's weighted draw list for a hero group.
 */
package com.rennorex.tcg.game.activity.cycle.praying.pool;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.activity.cycle.parying.pool.row.PrayingPoolBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.parying.pool.row.PrayingPoolHeroRow;
import com.rennorex.tcg.game.config.res.hero.call.HeroCallGroupRow;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@ApiClass(note = "英雄许愿池管理")
public class PrayingPoolManager extends StdModule {

	@ApiField(note = "活动ID", description = "当前正在进行的活动id")
	public int activityId;

	@ApiField(note = "下次检测时间")
	public long checkTime;
	
	@Override
	protected void initializeSelf() {
		// 时间解析
		this.parseTime();
		// 下次检测时间
		this.resetCheckTime();
		// 设置活动ID
		this.activityId = this.getActivityId();
	}


	@Override
	protected void tickSelf() {
	    // A checkTime of 0 means no row has a future start or end, so checking stops until
	    // resetCheckTime finds one.
	    if(checkTime == 0 || checkTime > System.currentTimeMillis()) {
	        return;
	    }
	
	    int newActivityId = this.getActivityId();

	    if(this.activityId != newActivityId) {
	        this.activityId = newActivityId;

	        Game.master.holder.activeForOnline(master -> {
	        	master.activity.cycle.prayingPool.updateActivity(newActivityId, true);
	        });

			// 下次检测时间
			this.resetCheckTime();
	    }
	}
	
	// 时间解析
	private void parseTime() {
	    for(PrayingPoolBaseRow row : Game.config.prayingPool.base.getList()) {
	        row.parseTime();
	    }
	}
	
	// 重置检测时间
	public void resetCheckTime() {
	    this.checkTime = 0L;
	
	    List<Long> list = new ArrayList<>();
	    long now = System.currentTimeMillis();
	    // Each row adds its start if that is still ahead, else its end if that is still ahead;
	    // finished rows add nothing. Example: at 10:00, with one row starting at 12:00 and one
	    // running until 11:00, the next check is 11:00.
	    for(PrayingPoolBaseRow row : Game.config.prayingPool.base.getList()) {
	        if(row.startTime > now) {
	            list.add(row.startTime);
	
	        } else if(row.endTime > now) {
	            list.add(row.endTime);
	        }
	    }
	
	    if(list.size() > 0) {
	        this.checkTime = Collections.min(list);
	    }
	}
	
	// 获取ID
	public int getActivityId() {
	    PrayingPoolBaseRow row = Game.config.prayingPool.base.getRowByTime(System.currentTimeMillis());
	    // 0 means no activity is running at this moment.
	    if(row == null) {
	        return 0;
	    }
	
	    return row.activityId;
	}

	public HeroCallGroupRow randomHero(int group, PrayingPoolHeroRow pickHeroRow) {
		RWList<HeroCallGroupRow> rwlist = new RWList<>();
		for(HeroCallGroupRow heroCallGroupRow : Game.config.heroCall.group.getList()) {
			if(heroCallGroupRow.groupId == group){
				rwlist.add(heroCallGroupRow.copy());
			}
		}
		//选中的英雄强制进入候选列表
		HeroCallGroupRow addGroupRow = new HeroCallGroupRow();
		addGroupRow.groupId = group;
		addGroupRow.heroTid = pickHeroRow.heroTid;
		addGroupRow.weight = pickHeroRow.weight;
		addGroupRow.focus = true;
		rwlist.add(addGroupRow);
		rwlist.setup();
		return rwlist.get();
	}
}
