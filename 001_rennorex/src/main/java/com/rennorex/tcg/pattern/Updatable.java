/*
 * Marks a type whose data is recalibrated through a no-argument update().
 */
package com.rennorex.tcg.pattern;

/**
 * 数据可以校准
 */
public interface Updatable {

    void update();

}
