/*
 * Marks a type whose data advances through a no-argument tick().
 */
package com.rennorex.tcg.pattern;

/**
 * 可以更新数据
 */
public interface Tickable {

    void tick();
}
