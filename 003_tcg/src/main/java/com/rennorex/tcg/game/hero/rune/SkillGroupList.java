/*
 * Holds weighted skill-group entries parsed from a config string. Each entry gives comma-separated
 * group ids and a weight that defaults to 1.0. The parsed items are passed to setup on the RWList
 * base.
 */
package com.rennorex.tcg.game.hero.rune;

import com.rennorex.tcg.game.config.SplitParse;
import com.rennorex.tcg.game.config.SplitParser;
import com.rennorex.tcg.game.util.random.RWItem;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class SkillGroupList extends RWList<SkillGroupList.Item> {

    public void parse(String config){
        List<Item> l = SplitParser.parse(Item.class,config);
        setup(l);
    }

    public static class Item implements RWItem
    {
        @SplitParse(order = 0,note = "分组")
        public String groupIds;

        @SplitParse(order = 1,note = "权重",defaultValue = "1.0")
        public double weight;

        /**
         * Not annotated for parsing, so it is only set through setWeightPos.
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

        /**
         * Splits groupIds on commas and parses each piece, e.g. "3,7" gives [3, 7]. A blank or
         * non-numeric piece throws NumberFormatException.
         */
        public List<Integer> getGrouoId(){
            return Arrays.asList(groupIds.split(",")).stream().map(a->{
                return Integer.parseInt(a);
            }).collect(Collectors.toList());
        }


    }
}
