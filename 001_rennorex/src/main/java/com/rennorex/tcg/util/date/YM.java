package com.rennorex.tcg.util.date;

/**
 * A calendar month: year and month (1 to 12).
 */
public class YM {

    public int year;

    public int month;

    public YM(int year, int month) {
        this.year = year;
        this.month = month;
    }

    @Override
    public String toString() {
        return String.format("%04d-%02d", year, month);
    }
}
