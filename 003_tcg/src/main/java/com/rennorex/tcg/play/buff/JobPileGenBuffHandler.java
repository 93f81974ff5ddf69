/*
 * Builds a rule list from a code string at construction, parsed by SplitParser into items holding
 * a stack count, a job and a buff id. handle checks each item against the current stack count and
 * the owner's job, and tries to add that buff to the owner. Every matching item fires, so one call
 * can add several buffs.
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
 */
public class JobPileGenBuffHandler {

	public List<Item> items;

	public JobPileGenBuffHandler(String code) {
		parse(code);
	}

	public void parse(String code) {
		items = SplitParser.parse(Item.class, code);
	}

	public static class Item {
		@SplitParse(defaultValue = "3", note = "叠加几层")
		public int num;

		@SplitParse(order = 1, defaultValue = "0", note = "job")
		public byte job;
		
		@SplitParse(order = 2, defaultValue = "-1", note = "生成的buffID")
		public int buffId;

	}

	public void handle(ActionCtx action, FighterBuffs fb, int num) {
		if (items != null) {
			for (Item item : items) {
				// Uses >=, so with the default num of 3, stack counts of 3, 4 and higher all
				// trigger again on each call.
				if (num >= item.num && fb.owner.job == item.job) {
					if (item.buffId > 0) {
						// The owner is given as the buff's source as well as its holder.
						fb.tryAdd(action, fb.owner, item.buffId);
					}
				}
			}
		}
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();

		sb.append("【buff叠加生成规则：");
		if (items != null) {
			for (Item item : items) {
				sb.append("叠加" + item.num + "层时，添加buffID=" + item.buffId + ",职业:" + item.job + ";");
			}
		}
		sb.append("】");

		return sb.toString();

	}
}
