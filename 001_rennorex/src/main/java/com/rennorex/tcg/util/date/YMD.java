package com.rennorex.tcg.util.date;

/**
 * A calendar day: year, month (1 to 12) and day of month.
 */
public class YMD {

    public int year;

    public int month;

    public int day;
}
