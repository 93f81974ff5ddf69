/*
 * Adjusts each skill output from script args that are reparsed on every call. If the target
 * carries any listed tag, attribute 7 is set to strikeAdd in an aim attribute keyed by the
 * target's hex id. If the skill id is in the filter, attribute 2004 gets hurtDeep on the caster
 * side. Targets of aimJob may then get a buff through needBuffAdd. Any exception is logged and
 * swallowed, and next is always returned.
 */
package com.rennorex.tcg.play.buff.custom;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.d.GDHero;
import com.rennorex.tcg.game.config.fight.BuffRow;
import com.rennorex.tcg.game.util.base.ListTools;
import com.rennorex.tcg.game.util.base.StrTools;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.buff.BuffNext;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class 混天大圣窥伺BH extends BuffHandler {
	private static Logger logger = LoggerFactory.getLogger(混天大圣窥伺BH.class);

	@Override
	public BuffNext handleOutput(ActionCtx action, SkillEffect effect, Fighter target) {
		try {
			// Because Args is rebuilt on every call, a parse failure here skips both bonuses for
			// that output but never stops the chain.
			Args be = new Args();
			be.parse(buff.tpl.scriptArgs);
			if (target.buff.containTag(be.strikeTagList)) {
				FightAttr a = new FightAttr();
				a.setValue(7, be.strikeAdd);
				effect.core.addAimAttr(target.idHex, a);
			}
			if (be.skillFilter.contains(effect.skr.id)) {
				effect.casterAttrExt.add(2004, be.hurtDeep);
				// 对特定职业的目标附加buff
				if (target.job == be.aimJob) {
					if (be.buffId > 0) {
						effect.needBuffAdd(be.buffId, be.buffChance);
					}
				}
			}
		} catch (Exception e) {
			logger.error("", e);
		}

		return BuffNext.next;
	}

	/**
	 * Parsed script args. toString turns them into a readable description, looking up the attached
	 * buff's name in the fight config.
	 */
	public static class Args {
		public List<String> strikeTagList;
		public double strikeAdd;
		public List<Integer> skillFilter;
		public byte aimJob;
		public double hurtDeep;
		public int buffChance;
		public int buffId;

		public void parse(LocationSearch ls) {
			strikeTagList = ls.getList("暴击标签");
			strikeAdd = ls.getDouble("暴击率提升", 0);
			skillFilter = StrTools.strList2intList(ls.getList("强化技能"));
			// Default target job is 4 and default buff id is -1. Without a BuffID setting, the
			// positive-id check blocks any buff.
			aimJob = ls.getByte("针对职业", (byte) 4);
			hurtDeep = ls.getDouble("职业伤害加深", 0);
			buffChance = ls.getInt("Buff概率", 0);
			buffId = ls.getInt("BuffID", -1);
		}

		@Override
		public String toString() {
			String attachBuffName = "未找到该buff";
			BuffRow attachBuff = Game.config.fight.buff.get(buffId);
			if (attachBuff != null) {
				attachBuffName = attachBuff.name;
			}

			StringBuilder sb = new StringBuilder();
			sb.append("攻击处于 ");
			ListTools.list(sb, strikeTagList, " 或 ");
			// Rates are held in hundredths of a percent, so a strikeAdd of 1500 prints as 15.0%.
			// buffChance below uses integer division, so 2550 prints as 25%.
			sb.append("状态下的目标时，暴击率提升" + strikeAdd / 100 + "%；");

			sb.append("并强化 ");
			ListTools.list(sb, skillFilter, " 或 ");
			sb.append(
					"这些技能的效果，对" + GDHero.Job.description(aimJob) + "伤害提升" + hurtDeep / 100 + "%，");

			sb.append("并有" + buffChance / 100 + "%概率对" + GDHero.Job.description(aimJob) + "职业目标附加Buff"
					+ attachBuffName + "(id=" + buffId + ")");

			return sb.toString();
		}

	}
}
