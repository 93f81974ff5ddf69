/*
 * Builds stack-count rules from a code string at construction. When handle sees that the stack
 * count num has reached an item's threshold, it tries to add that item's buff, with the action's
 * caster as the source. It has no job check, and every qualifying item fires.
 */
package com.rennorex.tcg.play.buff;

import com.rennorex.tcg.game.config.SplitParse;
import com.rennorex.tcg.game.config.SplitParser;
import com.rennorex.tcg.play.fighter.FighterBuffs;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.List;

/**
 * 叠加后生成buff的条件
 * 
 *
 */
public class PileGenBuffHandler {

	public List<Item> items;

	public PileGenBuffHandler(String code) {
		parse(code);
	}

	public void parse(String code) {
		items = SplitParser.parse(Item.class, code);
	}

	public static class Item {
		@SplitParse(order = 0, defaultValue = "3", note = "叠加几层")
		public int num;

		@SplitParse(order = 1, defaultValue = "-1", note = "生成的buffID")
		public int buffId;
	}

	public void handle(ActionCtx action, FighterBuffs fb, int num) {
		if (items != null) {
			for (Item item : items) {
				// The default buffId of -1 fails the > 0 check, so items without an id never add
				// anything; the threshold uses >=, so a count of 5 triggers a rule of 3.
				if (num >= item.num && item.buffId > 0) {
					fb.tryAdd(action, action.situation.caster, item.buffId);
				}
			}
		}
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();

		sb.append("【buff叠加生成规则：");
		if (items != null) {
			for (Item item : items) {
				sb.append("叠加" + item.num + "层时，添加buffID=" + item.buffId + ";");
			}
		}
		sb.append("】");

		return sb.toString();

	}
}
