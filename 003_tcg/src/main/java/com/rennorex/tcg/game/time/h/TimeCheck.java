/*
 * Decides whether a past timestamp lies in a different day, week or month than the game's current
 * time. It does this by comparing a single Calendar field of the two instants.
 */
package com.rennorex.tcg.game.time.h;

import com.rennorex.tcg.game.Game;

import java.util.Calendar;

public class TimeCheck {

	
	/**
	 * Month and year are checked too because the day number alone repeats: 5 January against 5
	 * February has equal DAY_OF_MONTH but a different MONTH, so the result is true.
	 */
	public static boolean spanDay(long timestamp) {
		if(span(timestamp, Calendar.DAY_OF_MONTH)) return true;
		if(span(timestamp, Calendar.MONTH)) return true;
		if(span(timestamp, Calendar.YEAR)) return true;
		return false;
	}
	
	public static boolean spanWeek(long timestamp) {
		if(span(timestamp, Calendar.WEEK_OF_YEAR)) return true;
		return false;
	}
	
	public static boolean spanMonth(long timestamp) {
		if(span(timestamp, Calendar.MONTH)) return true;
		if(span(timestamp, Calendar.YEAR)) return true;
		return false;
	}
	
	public static boolean span(long timestamp, int calendarKey) {
		long now = Game.time.now(true);
		// A timestamp at or after now never counts as a span.
		if(timestamp >= now) {
			return false;
		}
		Calendar c0 = Calendar.getInstance();
		// Monday is set as the first day so that WEEK_OF_YEAR changes between Sunday and Monday.
		c0.setFirstDayOfWeek(Calendar.MONDAY);
		c0.setTimeInMillis(timestamp);
		Calendar c1 = Calendar.getInstance();
		c1.setFirstDayOfWeek(Calendar.MONDAY);
		c1.setTimeInMillis(now);
		return !(c1.get(calendarKey) == c0.get(calendarKey));
	}
	
	public static boolean span(long timestamp, String timeEventType) {
		int calendarKey = Calendar.DAY_OF_MONTH;
		switch (timeEventType) {
		case "day-span":
			calendarKey = Calendar.DAY_OF_MONTH;
			break;
		case "week-span":
			calendarKey = Calendar.WEEK_OF_YEAR;
			break;
		case "month-span":
			calendarKey = Calendar.MONTH;
			break;
		// Unknown event types fall back to comparing only the day of month, without the month and
		// year checks that spanDay adds.
		default:
			break;
		}
		return span(timestamp, calendarKey);
	}
}
