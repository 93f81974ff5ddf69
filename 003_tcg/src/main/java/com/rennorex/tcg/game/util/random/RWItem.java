/*
 * Item with a weight and a cumulative position used for weighted picks.
 */
package com.rennorex.tcg.game.util.random;

public interface RWItem {
    public double getWeight();
    public double getWeightPos();
    public void setWeightPos(double weightPos);
}
