package com.rennorex.basic.time;

/**
 * Counts calls and fires on every interval-th one: with 3, trigger gives false, false, true,
 * false, false, true, ...
 */
public class IntervalCounter {

    private final int interval;

    private int count;

    public IntervalCounter(int interval) {
        this.interval = interval;
    }

    public synchronized boolean trigger() {
        count++;
        if (count >= interval) {
            count = 0;
            return true;
        }
        return false;
    }
}
