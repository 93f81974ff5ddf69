package com.rennorex.tcg.util;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A named counter that also tells its rate: the count per second since it was made or last set.
 */
public class SpeedCount {

    private final String name;

    private final AtomicLong num = new AtomicLong();

    private volatile long beginTime = System.currentTimeMillis();

    public SpeedCount() {
        this("");
    }

    public SpeedCount(String name) {
        this.name = name;
    }

    public long add() {
        return num.incrementAndGet();
    }

    /** Sets the count and starts timing the rate again from now. */
    public void set(long value) {
        num.set(value);
        beginTime = System.currentTimeMillis();
    }

    public long num() {
        return num.get();
    }

    /** For example "消息接收=120(40.0/s)". */
    public String print() {
        long n = num.get();
        long ms = Math.max(1, System.currentTimeMillis() - beginTime);
        double perSecond = Math.round(n * 10000.0 / ms) / 10.0;
        return name + "=" + n + "(" + perSecond + "/s)";
    }

    /** The count alone, as the robot monitor writes it into its sentences. */
    @Override
    public String toString() {
        return String.valueOf(num.get());
    }
}
