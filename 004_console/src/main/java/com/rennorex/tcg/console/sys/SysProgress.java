package com.rennorex.tcg.console.sys;

/**
 * Progress of a long console task, such as a Mongo migration: current out of total for the step
 * in hand, and a detail text that each step appends to.
 */
public class SysProgress {

    private final StringBuilder detail = new StringBuilder();

    private long current;

    private long total;

    public void appendDetail(String text) {
        detail.append(text);
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public void addCurrent() {
        current++;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "SysProgress{current=" + current + ", total=" + total + ", detail='" + detail + "'}";
    }
}
