/*
 * Weighted list of star group IDs parsed from a config string. parse turns each entry into an
 * Item, with the group ID first and the weight second (default 1.0), and hands the list to
 * RWList.setup. The handler then draws an Item through get().
 */
package com.rennorex.tcg.game.res.hero.call;

import com.rennorex.tcg.game.config.SplitParse;
import com.rennorex.tcg.game.config.SplitParser;
import com.rennorex.tcg.game.util.random.RWItem;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.List;

/**
 * 星群列表
 */
public class StarGroupList extends RWList<StarGroupList.Item> {
    public void parse(String config) {
        List<Item> l = SplitParser.parse(Item.class, config);
        this.setup(l);
    }

    public static class Item implements RWItem {
        @SplitParse(
            order = 0,
            note = "星组ID"
        )
        public int groupId;

        @SplitParse(
            order = 1,
            note = "权重",
            defaultValue = "1.0"
        )
        public double weight;

        /**
         * This field is not parsed from config. It is set and read only through the RWItem
         * accessors below.
         */
        private double weightPos;

        public Item() {

        }

        @Override
        public double getWeight() {
            return this.weight;
        }

        @Override
        public double getWeightPos() {
            return this.weightPos;
        }

        @Override
        public void setWeightPos(double value) {
            this.weightPos = value;
        }
    }
}
