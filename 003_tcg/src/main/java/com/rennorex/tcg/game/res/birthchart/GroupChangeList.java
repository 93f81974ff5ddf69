/*
 * Parses a config string into weighted entries and passes them to the RWList base through setup.
 * Each entry pairs an integer change value with a weight.
 */
package com.rennorex.tcg.game.res.birthchart;

import com.rennorex.tcg.game.config.SplitParse;
import com.rennorex.tcg.game.config.SplitParser;
import com.rennorex.tcg.game.util.random.RWItem;
import com.rennorex.tcg.game.util.random.RWList;

import java.util.List;

public class GroupChangeList extends RWList<GroupChangeList.Item> {

	public void parse(String info){
		List<GroupChangeList.Item> items = SplitParser.parse(GroupChangeList.Item.class, info);
		setup(items);
	}

	public static class Item implements RWItem {
		@SplitParse(order = 0, note = "变更数值")
		public int change;
		/**
		 * The weight is declared with a default of 1.0 for entries that leave it out.
		 */
		@SplitParse(order = 1, note = "权重", defaultValue = "1.0")
		public double weight;

		/**
		 * This is the position slot that the RWList contract reads and writes through getWeightPos
		 * and setWeightPos. Unlike change and weight, it carries no SplitParse annotation.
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
