/*
 * Declares day, week and month span callbacks; StdModule forwards each one to its children.
 */
package com.rennorex.tcg.game.common;

public interface ISpanable {

    void onDaySpan();

    void onWeekSpan();

    void onMonthSpan();
}
