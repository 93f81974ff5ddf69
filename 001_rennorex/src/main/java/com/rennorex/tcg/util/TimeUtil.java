/*
 * Provides day arithmetic on millisecond timestamps, using the default time zone through Calendar.
 */
package com.rennorex.tcg.util;

import com.rennorex.api.ApiClass;

import java.util.Calendar;

/**
 * 时间工具类
 */
@ApiClass(note = "时间工具类")
public class TimeUtil {
    //获得传入时间的零点时间
    public static long getZeroTimeStamp(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    //计算两个时间戳的相隔天数
    public static int getDistanceDays(long start, long end) {
        long startZero = getZeroTimeStamp(start);
        long endZero = getZeroTimeStamp(end);
        long dif;
        if (startZero > endZero) {
            dif = startZero - endZero;
        } else {
            dif = endZero - startZero;
        }
        // Adding half a day before dividing rounds to the nearest whole day, so a 23- or 25-hour
        // gap across a daylight-saving change still counts as one day. For example, a 48h
        // difference gives (48+12)/24 = 2.
        long days = (dif + 1000 * 3600 * 12) / (1000 * 3600 * 24);
        return (int) days;
    }
}
