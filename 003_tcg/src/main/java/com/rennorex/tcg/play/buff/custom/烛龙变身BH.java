/*
 * A morph buff. On add, it emits a MorphResult and grants a morph skill for each configured old
 * skill the owner has active. It also invalidates bad buffs that morph can dispel, heals by a
 * share of total HP, and adds listed buffs to living teammates of the configured camp. Finally it
 * turns off react, move-again and append attack for the current move. On invalid, it emits a
 * MorphEndResult and clears morph skills. Without a skill list, doMorph returns at once, so the
 * heal and buffs are skipped as well.
 */
package com.rennorex.tcg.play.buff.custom;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.config.SplitParse;
import com.rennorex.tcg.game.config.SplitParser;
import com.rennorex.tcg.game.util.base.StrTools;
import com.rennorex.tcg.play.buff.Buff;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.result.ActionResult;
import com.rennorex.tcg.play.result.MorphEndResult;
import com.rennorex.tcg.play.result.MorphResult;

import java.util.Iterator;
import java.util.List;

@ApiClass(note = "变身BUFF")
public class 烛龙变身BH extends BuffHandler {
	private List<Item> itemList;// 变身时要替换的技能，旧技能存在时添加对应的新技能
	private double hpRecoverRate;// 变身时按生命上限比例回复生命
	private byte camp;// 变身时添加buff的目标阵营
	private List<Integer> addBuffList;

	public static class Item {
		@SplitParse(defaultValue = "-1", note = "oldSkillId")
		public int oldSkillId;
		@SplitParse(order = 1, note = "newSkillId")
		public int newSkillId;

		@Override
		public String toString() {
			return "oldSkillId:" + oldSkillId + ",newSkillId:" + newSkillId;
		}
	}

	@Override
	public void afterInitialize() {
		LocationSearch args = buff.tpl.scriptArgs;
		String listStr = args.get("技能添加");
		if (null != listStr) {
			itemList = SplitParser.parse(Item.class, listStr);
		}

		hpRecoverRate = args.getDouble("生命回复", 0);
		
		// The default of 0 means only teammates whose camp field is 0 receive the listed buffs.
		camp = args.getByte("camp", (byte)0);
		
		listStr = args.get("Buff添加");
		if (null != listStr) {
			// Buff ids are colon-separated, so "101:102" becomes [101, 102].
			addBuffList = StrTools.strArr2intList(listStr.split(":"));
		}
	}

	private void doMorph(ActionCtx action) {
		if (null == itemList) {
			// 如果没有配置items就不会有变身
			return;
		}
		
		action.addResult((ActionResult) new MorphResult().pidSet(this.buff.owner));
		
		// 这是来自Buff的变身
		for (Item item : itemList) {
			// An old skill the owner lacks is simply skipped, so one list can serve heroes with
			// different skill sets.
			if (this.buff.owner.skill.isExistActiveAndAttack(item.oldSkillId)) {
				this.buff.owner.skill.addMorphSkill(item.newSkillId);
			}
		}

		// 去除所有可被变身驱散的负面buff
		Iterator<Buff> iterator = this.buff.owner.buff.list.iterator();
		while (iterator.hasNext()) {
			Buff buff = iterator.next();
			if (!buff.tpl.good && buff.tpl.canDispelByMorph) {
				// Debuffs are invalidated rather than removed, so iterating the list directly is
				// how this loop finds them.
				buff.validSet(action, false, (byte) 3);
			}
		}
		if (hpRecoverRate > 0) {
			double hpVal = this.buff.owner.attr.total().hpTotal() * hpRecoverRate;
			this.buff.owner.attr.changeHp(action, hpVal, 1, 3);
		}
		// 机制：给战阵有同阵营的添加指定buff
		if (null!=addBuffList) {
			List<HeroFighter> heroList = action.situation.getTeam(this.buff.owner, true);
			for (HeroFighter hf: heroList) {
				if (!hf.alive()) {
					continue;
				}
				
				if (hf.camp != camp) {
					continue;
				}
				
				for(Integer buffId: addBuffList) {
					hf.buff.tryAdd(action, this.buff.owner, buffId, null);
				}
			}
		}
		

		// 既然变身了，就不要使用移动策略，也不要让人家使用追加降临什么的了
		action.move.allowReact = false;
		action.move.moveAgain = false;
		action.move.appendAttack = false;
	}

	@Override
	public void onAdd(ActionCtx action) {
		super.onAdd(action);

		this.doMorph(action);
	}

	@Override
	public void onInvalid(ActionCtx action, byte invalidReason) {
		super.onInvalid(action, invalidReason);

		action.addResult((ActionResult) new MorphEndResult().pidSet(buff.owner));

		// Morph skills are cleared whatever the invalid reason, matching the MorphEndResult sent
		// just before.
		this.buff.owner.skill.clearMorphSkill();
	}
}
