/*
 * Holds a single name string and has no behaviour.
 */
package com.rennorex.tcg.game.util.test;

public class TestMemory {

    public String name;

}
