/*
 * Event names for day, week and month rollovers, passed to players' span triggers and to
 * TimeSpanResp.
 */
package com.rennorex.tcg.game.time;

public class TimeEvent {
	
	public static final String DAY_SPAN = "day-span";
	public static final String WEEK_SPAN = "week-span";
	public static final String MONTH_SPAN = "month-span";
	public static final String description="跨天了:"+DAY_SPAN+", 跨周了:"+WEEK_SPAN+", 跨月了:"+MONTH_SPAN;
	
}
