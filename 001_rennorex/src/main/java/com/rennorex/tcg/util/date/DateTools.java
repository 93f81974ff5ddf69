/*
 * Parses and formats dates, walks month ranges and does calendar arithmetic. parse without an
 * explicit pattern and the format overloads without one share a static default pattern and
 * formatter. These start as "yyyy-MM-dd HH:mm:ss" and change only through setDefaultPattern.
 * Parsing goes through commons-lang DateUtils, and a ParseException makes it return null.
 */
package com.rennorex.tcg.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.time.DateUtils;

public class DateTools {
    public static final String yyyy_MM = "yyyy-MM";
    public static final String yyyy_MM_dd = "yyyy-MM-dd";
    public static final String yyyy_MM_dd_HH_mm_ss = "yyyy-MM-dd HH:mm:ss";
    public static final String yyyy_MM_dd_HH_mm_ss_SSS = "yyyy-MM-dd HH:mm:ss.SSS";

    public static void main(String[] args) {
        // Prints the two entries for August and September 2017.
        List<YM> ymds = durYM(2017, 8, 2017, 9);
        System.out.println(ymds);
    }

    public static void setDefaultPattern(String pattern) {
        // The pattern and the formatter are replaced together, so the default parse and the
        // default format keep using the same layout.
        defaultPattern = pattern;
        defaultDateFormat = new SimpleDateFormat(pattern);
    }

    public static Date parse(String dateStr) {
        return parse(dateStr, defaultPattern);
    }

    public static Date parseTry(String dateStr) {
        // The patterns are tried in this order, from the most detailed to the least, and the first
        // one that parses wins. For example, "2017-08" falls through to yyyy-MM.
        return parse(dateStr,
                yyyy_MM_dd_HH_mm_ss_SSS,
                yyyy_MM_dd_HH_mm_ss,
                yyyy_MM_dd,
                yyyy_MM);
    }

    public static Date parse(String dateStr, String... pattern) {
        try {
            // Only ParseException is caught, and it becomes a null result after the stack trace is
            // printed.
            return DateUtils.parseDate(dateStr, pattern);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * These static fields are initialized at class load, before any of the methods above can run.
     */
    private static String defaultPattern = "yyyy-MM-dd HH:mm:ss";
    private static SimpleDateFormat defaultDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static String format(Date date) {
        return defaultDateFormat.format(date);
    }

    public static String format(Date date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    public static String format(long timestamp) {
        // DateFormat accepts a Number as epoch milliseconds, so the long is formatted directly.
        return defaultDateFormat.format(timestamp);
    }

    public static String format(long timestamp, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(timestamp);
    }

    /**
     * Each date is packed into a yyyymmdd integer, and only the sign of the result matters. A
     * field counts only when both sides supply it. For example, (2017,8,5) against (2017,9,1)
     * gives 20170805 - 20170901 = -96, so the first date is earlier.
     */
    public static int compare(Integer year1, Integer month1, Integer day1,
                              Integer year2, Integer month2, Integer day2) {
        int v1 = 0;
        int v2 = 0;
        if (year1 != null && year2 != null) {
            v1 += year1 * 10000;
            v2 += year2 * 10000;
        }

        if (month1 != null && month2 != null) {
            v1 += month1 * 100;
            v2 += month2 * 100;
        }

        if (day1 != null && day2 != null) {
            v1 += day1;
            v2 += day2;
        }

        return v1 - v2;
    }

    public static int compare(YMD ymd1, YMD ymd2) {
        return compare(ymd1.year, ymd1.month, ymd1.day,
                ymd2.year, ymd2.month, ymd2.day);
    }

    /**
     * Lists every month from the start to the end inclusive. For example, 2016-11 to 2018-02 gives
     * 2 + 12 + 2 = 16 entries.
     */
    public static List<YM> durYM(int sY, int sM, int eY, int eM) {
        List<YM> result = new ArrayList<>();

        if (sY == eY) {
            // In the same year, a start month after the end month gives an empty list.
            for (int i = sM; i <= eM; ++i) {
                result.add(new YM(sY, i));
            }
        } else {
            for (int i = sM; i <= 12; ++i) {
                result.add(new YM(sY, i));
            }

            // Whole years are added only when at least one full year lies strictly between the
            // start and end years.
            if ((eY - sY) > 1) {
                for (int j = (sY + 1); j < eY; ++j) {
                    for (int i = 1; i <= 12; ++i) {
                        result.add(new YM(j, i));
                    }
                }
            }

            for (int i = 1; i <= eM; ++i) {
                result.add(new YM(eY, i));
            }
        }
        return result;
    }

    public static boolean isLastDayOfMonth(YMD ymd) {
        return isLastDayOfMonth(ymd.year, ymd.month, ymd.day);
    }

    public static boolean isLastDayOfMonth(int year, int month, int day) {
        // A day past the month end also counts as the last day, because the check uses >=.
        return day >= daysOfMonth(year, month);
    }

    public static int daysOfMonth(int year, int month) {
        boolean isLeapYear = false;
        // This applies the Gregorian leap rule: 1900 is divisible by 100 but not by 400, so it has
        // 28 February days, while 2000 has 29.
        if (year % 4 == 0) {
            if (year % 100 != 0) {
                isLeapYear = true;
            } else {
                isLeapYear = (year % 400 == 0);
            }
        }

        // A month outside 1 to 12 matches no case and keeps this default of 31.
        int daySize = 31;
        switch (month) {
            case 1:
                daySize = 31;
                break;
            case 2:
                daySize = (isLeapYear ? 29 : 28);
                break;
            case 3:
                daySize = 31;
                break;
            case 4:
                daySize = 30;
                break;
            case 5:
                daySize = 31;
                break;
            case 6:
                daySize = 30;
                break;
            case 7:
                daySize = 31;
                break;
            case 8:
                daySize = 31;
                break;
            case 9:
                daySize = 30;
                break;
            case 10:
                daySize = 31;
                break;
            case 11:
                daySize = 30;
                break;
            case 12:
                daySize = 31;
                break;
        }
        return daySize;
    }
}
