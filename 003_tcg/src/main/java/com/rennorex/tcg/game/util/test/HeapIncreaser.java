/*
 * Each constructed instance adds itself to a static list, which keeps it reachable until clear
 * empties the list.
 */
package com.rennorex.tcg.game.util.test;

import java.util.ArrayList;
import java.util.List;

public class HeapIncreaser {

    public static List<HeapIncreaser> holder = new ArrayList<>();

    public int num = 12;

    public long val = 1008611l;


    public HeapIncreaser() {
        this.holder.add(this);
    }

    public static void clear() {
        holder.clear();
    }

}
