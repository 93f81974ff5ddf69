/*
 * Holds one activity's base schedule. parse reads the ID, the start and end text and the required
 * open-server day count. parseTime later turns the text into timestamps and decides enable. decode
 * does nothing, so enable stays false until parseTime runs.
 */
package com.rennorex.tcg.game.config.activity.cycle.dreamboss.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;
import com.rennorex.tcg.util.TimeUtil;

@ApiClass(note = "梦境BOSS基础")
public class DreamBossBaseRow extends ERow{
	
	@ApiField(note = "活动ID")
	public int activityId;
	@ApiField(note = "开始时间")
	private String openTimeStr;
	@ApiField(note = "结束时间")
	private String endTimeStr;
	@ApiField(note = "开服天数")
	public int openDay;
	
	public long startTime;
	public long endTime;

	@Override
	public void parse(XSSFRowWrap xr) {
		this.id = xr.getInteger("活动ID", 0);
		this.activityId = xr.getInteger("活动ID", 0);
		this.openTimeStr = xr.getString("开始时间");
		this.endTimeStr = xr.getString("结束时间");
		// 1 is the fallback passed to getInteger when the column has no value.
		this.openDay = xr.getInteger("开服天数", 1);
	}
	
	public boolean enable = false;
	
	@Override
	public void decode() {
		
	}

	/**
	 * enable turns true only when the server opened strictly before startTime and the day distance
	 * plus one reaches openDay. For example, a distance of 2 with openDay 3 gives day 3, which
	 * enables the row. Nothing here sets it back to false.
	 */
	public void parseTime(){
		startTime = TimeTools.parseTime(openTimeStr);
		endTime = TimeTools.parseTime(endTimeStr);
		if(Game.status.openTime < startTime){
			int day = TimeUtil.getDistanceDays(Game.status.openTime,startTime) + 1;
			if(day >= openDay){
				enable = true;
			}
		}
	}
}
