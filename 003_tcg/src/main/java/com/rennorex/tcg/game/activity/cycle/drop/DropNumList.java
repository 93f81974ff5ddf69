/*
 * Holds a weighted table of drop counts parsed from a config string. Each entry pairs a count with
 * a weight, and the RWList base, filled through setup, hands entries out through get, as
 * buildDropReward does once per interval.
 */
package com.rennorex.tcg.game.activity.cycle.drop;

import com.rennorex.tcg.game.config.SplitParse;
import com.rennorex.tcg.game.config.SplitParser;
import com.rennorex.tcg.game.util.random.RWItem;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.List;

/**
 * 掉落数量权重列表
 */
public class DropNumList extends RWList<DropNumList.Item> {
    public void parse(String config) {
        // 解析掉落数量与权重
        List<Item> l = SplitParser.parse(Item.class, config);
        setup(l);
    }

    public static class Item implements RWItem {
        @SplitParse(order = 0, note = "掉落数量", defaultValue = "0")
        public int num;

        @SplitParse(order = 1, note = "权重", defaultValue = "1.0")
        public double weight;

        /**
         * Set and read through the RWItem methods by the list base; it is never parsed from
         * config.
         */
        private double weightPos;

        @Override
        public double getWeight() {
            return weight;
        }

        @Override
        public double getWeightPos() {
            return weightPos;
        }

        @Override
        public void setWeightPos(double value) {
            weightPos = value;
        }
    }
}
