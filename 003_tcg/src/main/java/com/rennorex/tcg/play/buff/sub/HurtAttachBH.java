/*
 * After the owner is hit by an effect of type 1, this rolls to attach configured buffs to a
 * fighter picked by the base setting. Tag rules come first: the first tag rule whose tag the owner
 * carries decides the outcome alone. Only when no tag rule matches are the plain add rules rolled
 * one by one. Both rule lists are split-parsed from strings in parse.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.config.SplitParse;
import com.rennorex.tcg.game.config.SplitParser;
import com.rennorex.tcg.game.config.d.GDBuff;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.buff.BuffNext;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.List;

@ApiClass(note = "受到伤害之后附加buff")
public class HurtAttachBH extends BuffHandler {
	public byte base;
	public List<Item> items;
	public List<TagItem> tagItems;

	@Override
	public void parse(String code) {
		LocationSearch ls = new LocationSearch(code);
		this.base = ls.getByte("基准", (byte) 0);
		String rule = ls.get("Buff添加规则");
		this.items = SplitParser.parse(Item.class, rule);
		rule = ls.get("Buff替换规则");
		this.tagItems = SplitParser.parse(TagItem.class, rule);
	}

	public static class Item {
		/**
		 * toString shows chance divided by 100 as a percent, so the default of 10000 reads as
		 * 100%.
		 */
		@SplitParse(defaultValue = "-1", note = "buffID")
		public int buffId;
		@SplitParse(order = 1, defaultValue = "10000", note = "添加概率")
		public int chance;

		@Override
		public String toString() {
			return "" + (chance / 100) + "%添加" + buffId;
		}
	}

	public static class TagItem {
		@SplitParse(note = "buff标签")
		public String tag;
		@SplitParse(order = 1, defaultValue = "-1", note = "buffID")
		public int buffId;
		@SplitParse(order = 2, defaultValue = "10000", note = "添加概率")
		public int chance;

		@Override
		public String toString() {
			return "替换" + (chance / 100) + "% " + tag + ":" + buffId;
		}
	}

	public void handle(ActionCtx action, Fighter owner, Fighter buffCaster, Fighter skillCaster, Fighter skillTarget) {
		// With no add rules nothing happens, even when tag rules are configured.
		if (null == this.items || this.items.size() == 0) {
			return;
		}
		Fighter f = GDBuff.Base.choose(base, owner, buffCaster, skillCaster, skillTarget);
		if (null != this.tagItems) {
			for (TagItem item : this.tagItems) {
				if (owner.buff.containTag(item.tag)) {
					if (XT.chance(item.chance)) {
						f.buff.tryAdd(action, owner, item.buffId);
					}
					// Returns after the first matching tag whether or not its roll succeeded, so
					// the plain add rules are skipped.
					return;
				}
			}
		}
		for (Item item : this.items) {
			if (XT.chance(item.chance)) {
				f.buff.tryAdd(action, owner, item.buffId);
			}
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		if (null != this.items && this.items.size() > 0) {
			sb.append("受到伤害时, 为" + GDBuff.Base.description(base) + "添加Buff:");
			this.items.forEach(item -> {
				sb.append(item + ", ");
			});
		} else {
			sb.append("无效果");
		}
		return sb.toString();
	}

	@Override
	public BuffNext handleInput(ActionCtx action, SkillEffect effect) {
		if (effect.skr.effectType == 1) {
			// To pick the recipient, the owner stands in as both buff owner and skill target, and
			// the caster of the hitting skill as skill caster.
			this.handle(action, this.buff.owner, this.buff.caster, effect.situation.caster, this.buff.owner);
		}
		return BuffNext.next;
	}

}
