/*
 * Picks items at random in proportion to their weights: setup stores each item's cumulative weight
 * fraction, and get compares a uniform random number against those fractions. setup must run after
 * the last add and before get.
 */
package com.rennorex.tcg.game.util.random;

import java.util.ArrayList;
import java.util.List;

public class RWList<E extends RWItem> {

    public List<E> list;

    public void add(E item) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.add(item);
    }

    public RWList setup() {
        return this.setup(null);
    }

    /**
     * A passed list is adopted only when none is set yet. Weights 1 and 3 give positions 0.25 and
     * 1.0, so get returns the first item for random values up to 0.25.
     */
    public RWList setup(List<E> list) {
        if (this.list == null) {
            this.list = list;
        }
        if (this.list == null) {
            return this;
        }
        double weightTotal = 0d;
        for (E item : this.list) {
            weightTotal += item.getWeight();
        }
        double weightPos = 0d;
        for (E item : this.list) {
            weightPos += item.getWeight();
            item.setWeightPos(weightPos/weightTotal);
        }
        return this;
    }

    public E get() {
        if (this.list == null || this.list.size() == 0) {
            return null;
        }
        double pos = Math.random();
        for (E item : this.list) {
            if (pos <= item.getWeightPos()) {
                return item;
            }
        }
        return null;
    }

}
