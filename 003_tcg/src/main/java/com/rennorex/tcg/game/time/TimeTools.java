/*
 * Calendar helpers that map between Monday-first weekday numbers (1 for Monday to 7 for Sunday)
 * and Calendar's Sunday-first DAY_OF_WEEK. They also build timestamps from a day offset plus an
 * HH:mm:ss time of day. The two shared formatters are used only under the dateTimeFormat lock.
 * Parse failures print a stack trace and yield 0.
 */
package com.rennorex.tcg.game.time;

import com.rennorex.tcg.util.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.commons.lang3.StringUtils;

public class TimeTools {
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	/**
	 * 获得当前是星期几.
	 * 
	 * <p>
	 * 1 周一 2 周二 3 周三 4 周四 5 周五 6 周六 7 周日
	 * 
	 * @return
	 */
	public static int dayOfWeekCn() {
		// Calendar numbers Sunday as 1, so 1 maps to 7 and every other value shifts down by one.
		int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		switch (dayOfWeek) {
		case 1:
			return 7;
		case 2:
			return 1;
		case 3:
			return 2;
		case 4:
			return 3;
		case 5:
			return 4;
		case 6:
			return 5;
		case 7:
			return 6;
		default:
			return -1;
		}
	}

	/**
	 * 将国内称谓的星期转换为Calendar的.
	 * 
	 * @param dayOfWeekCn
	 * @return
	 */
	public static int dayOfWeekCalendar(int dayOfWeekCn) {
		switch (dayOfWeekCn) {
		case 1:
			return 2;

		case 2:
			return 3;

		case 3:
			return 4;

		case 4:
			return 5;

		case 5:
			return 6;

		case 6:
			return 7;

		case 7:
			return 1;
		}
		// Any input outside 1 to 7 falls through to -1.
		return -1;
	}

	/**
	 * 如果day<0表示昨天开始刷新
	 * 
	 * @param day
	 * @param timeOfDay
	 * @return
	 */
	public static long getRealTimestamp(long timestamp, int day, String timeOfDay) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(timestamp);
		calendar.add(Calendar.DAY_OF_MONTH, day);
		try {
			if (StringUtils.isNotBlank(timeOfDay)) {
				synchronized (dateTimeFormat) {
					// The date part is formatted after the day shift and the time string is
					// appended, so day -1 with "3:00:00" gives 03:00 on the previous day.
					return dateTimeFormat.parse(dateFormat.format(calendar.getTimeInMillis()) + " " + timeOfDay).getTime();
				}
			} else {
				return TimeUtil.getZeroTimeStamp(calendar.getTimeInMillis());
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return 0;
	}
	
	/**
	 *  根据字符串获得时间戳
	 * @param dateTime yyyy-MM-dd HH:mm:ss
	 * @return
	 */
	public static long parseTime(String dateTime) {
		try {
			// Blank input and unparseable input both return 0, so callers cannot tell them apart.
			if (StringUtils.isNotBlank(dateTime)) {
				synchronized (dateTimeFormat) {
					return dateTimeFormat.parse(dateTime).getTime();
				}
			} else {
				return 0;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return 0;
	}

	/**
	 * 根据时间取得
	 * 
	 * @param timeOfDay 刷新时间, ex. 3:00:00
	 * @return
	 */
	public static long getRealTimestamp(String timeOfDay) {
		return getRealTimestamp(System.currentTimeMillis(), 0, timeOfDay);
	}

	/**
	 * 取这周1的周期时间戳.
	 * 
	 * @return
	 */
	public static long getTimeThisWeek() {
		return getTimeThisWeek(1, null);
	}

	/**
	 * 本周的周期时间
	 * 
	 * @param dayOfWeekCn 国内称谓的星期.
	 * @return
	 */
	public static long getTimeThisWeek(int dayOfWeekCn) {
		return getTimeThisWeek(dayOfWeekCn, null);
	}

	/**
	 * 本周的周期时间, 中国式......
	 * 
	 * @param dayOfWeekCn 国内称谓的星期.
	 * @param timeOfDay
	 * @return
	 */
	public static long getTimeThisWeek(int dayOfWeekCn, String timeOfDay) {
		Calendar cal = Calendar.getInstance();
		// With Monday as the week start, setting the weekday stays within the Monday-to-Sunday
		// week, so on a Sunday asking for 1 gives the Monday six days earlier.
		cal.setFirstDayOfWeek(Calendar.MONDAY);
		cal.set(Calendar.DAY_OF_WEEK, dayOfWeekCalendar(dayOfWeekCn));
		return getRealTimestamp(cal.getTimeInMillis(), 0, timeOfDay);
	}
}
