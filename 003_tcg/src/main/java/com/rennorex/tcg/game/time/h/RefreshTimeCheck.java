/*
 * Works out when a periodic refresh is next due, from the last refresh time and a config of the
 * form type:num or type:num:starts, and says whether that moment has passed. Type 1, 2, 3 or 4
 * picks hours, days, weeks or months, and num is the step. Without starts, the step is simply
 * added to the last time. With starts, each comma-separated start is an anchor and the earliest
 * resulting time wins.
 */
package com.rennorex.tcg.game.time.h;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class RefreshTimeCheck {

	/**
	 * @param lastTime 上次刷新时间戳
	 * @param config 刷新配置
	 * @return 是否需要进行刷新
	 */
	public static boolean isRefresh(long lastTime, String config) {
		// The refresh is due once the clock reaches the computed time. An unknown type yields 0 or
		// the current time, so it is reported as due.
		return System.currentTimeMillis() >= nextRefreshTime(lastTime, config);
	}
	
	/**
	 * @param lastTime 上次刷新时间戳
	 * @param config 刷新配置
	 * @return 下次刷新的时间戳
	 */
	public static long nextRefreshTime(long lastTime, String config) {
		String[] configs = config.split(":");
		Byte timeType = Byte.parseByte(configs[0]);
		int num = Integer.parseInt(configs[1]);
		if(configs.length == 2) {
			return nextRefreshTime(lastTime, timeType, num);
		}
		else {
			String start = configs[2];
			// Example: "2:1:5,17" with a last refresh at 10:30 gives 05:00 the next day for start
			// 5 and 17:00 the same day for start 17. Collections.min then picks 17:00.
			List<Integer> starts = Arrays.asList(start.split(",")).stream().map(a -> Integer.parseInt(a)).collect(Collectors.toList());
			List<Long> nextTimes = new ArrayList<>();
			for(Integer startTime : starts) {
				nextTimes.add(nextRefreshTime(lastTime, timeType, num, startTime));
			}
			return Collections.min(nextTimes);
		}
	}
	
	private static long nextRefreshTime(long lastTime, Byte type, int num) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(lastTime);
		switch (type) {
		case 1:
			calendar.add(Calendar.HOUR_OF_DAY, num);
			return calendar.getTimeInMillis();
		case 2:
			calendar.add(Calendar.DATE, num);
			return calendar.getTimeInMillis();
		case 3:
			calendar.add(Calendar.WEEK_OF_YEAR, num);
			return calendar.getTimeInMillis();
		case 4:
			calendar.add(Calendar.MONTH, num);
			return calendar.getTimeInMillis();
		default:
			return 0;
		}
	}
	
	/**
	 * Seconds are cleared so the result lands on the anchor minute, hour, weekday or day of month.
	 * The step is added only when the last time has already reached the anchor in its period;
	 * otherwise the anchor in the current period is used.
	 */
	private static long nextRefreshTime(long lastTime, Byte type, int num, int start) {
		Calendar last = Calendar.getInstance();
		last.setTimeInMillis(lastTime);
		last.set(Calendar.SECOND, 0);
		switch (type) {
		case 1:
			if(last.get(Calendar.MINUTE) >= start) {
				last.add(Calendar.HOUR_OF_DAY, num);
			}
			last.set(Calendar.MINUTE, start);
			return last.getTimeInMillis();
		case 2:
			if(last.get(Calendar.HOUR_OF_DAY) >= start) {
				last.add(Calendar.DAY_OF_WEEK, num);
			}
			last.set(Calendar.MINUTE, 0);
			last.set(Calendar.HOUR_OF_DAY, start);
			return last.getTimeInMillis();
		case 3:
			if(last.get(Calendar.DAY_OF_WEEK) >= parseDayOfWeek(start)) {
				last.add(Calendar.WEEK_OF_YEAR, num);
			}
			last.set(Calendar.MINUTE, 0);
			last.set(Calendar.HOUR_OF_DAY, 0);
			last.set(Calendar.DAY_OF_WEEK, parseDayOfWeek(start));
			return last.getTimeInMillis();
		case 4:
			if(last.get(Calendar.DAY_OF_MONTH) >= start) {
				last.add(Calendar.MONTH, num);
			}
			last.set(Calendar.MINUTE, 0);
			last.set(Calendar.HOUR_OF_DAY, 0);
			last.set(Calendar.DAY_OF_MONTH, start);
			return last.getTimeInMillis();
		default:
			return System.currentTimeMillis();
		}
	}
	
	/**
	 * Maps 1 to 6 onto Calendar's MONDAY to SATURDAY constants, and 7 or more onto SUNDAY.
	 */
	private static int parseDayOfWeek(int day) {
		int temp = day + 1;
		return temp > 7 ? 1 : temp;
	}
}
