package com.rennorex.basic.pattern;

import java.util.function.Supplier;

/**
 * Holds the value the loader gives for term milliseconds, then loads it again on the next get. A
 * null from the loader is not kept, so the next get tries again.
 */
public class TimeCache<T> {

    private final long term;

    private final Supplier<T> loader;

    private T value;

    private long loadTime;

    public TimeCache(long term, Supplier<T> loader) {
        this.term = term;
        this.loader = loader;
    }

    public synchronized T get() {
        long now = System.currentTimeMillis();
        if (value == null || now - loadTime >= term) {
            value = loader.get();
            loadTime = now;
        }
        return value;
    }
}
