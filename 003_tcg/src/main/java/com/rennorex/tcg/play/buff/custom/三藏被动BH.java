/*
 * Implements two passives that share the fields parsed in afterInitialize. Before each of the
 * owner's skill moves, a new buff action is recorded on the move. If 驱散概率 then passes, every
 * non-good, non-control buff on the owner is invalidated. When an incoming hit exceeds 伤害大于 of the
 * owner's max HP, each configured buff is rolled and added to the attacker, the buff is announced,
 * and the hit is cut by 伤害减少.
 */
package com.rennorex.tcg.play.buff.custom;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.config.SplitParse;
import com.rennorex.tcg.game.config.SplitParser;
import com.rennorex.tcg.game.config.d.GDBuff;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.PlayEnum;
import com.rennorex.tcg.play.buff.Buff;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.effect.HurtSE;
import com.rennorex.tcg.play.proce.PlayTools;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.proce.move.MoveCtx;

import java.util.Iterator;
import java.util.List;

/**
 * 
 * 说明：移动前，按概率驱散自己身上的负面buff（控制类buff除外）；
 * 	受到的伤害大于自己生命值上限的一定比例时，按概率给攻击者添加buff，并减少该次伤害。
 * 
 * 配置格式：
 * 
 * 驱散概率=,Buff添加=(buffid,概率),;,伤害大于=,伤害减少
 */
public class 三藏被动BH extends BuffHandler {

	private int dispelChance;
	
	private double hurtGT;
	private double hurtIgn;
	
	private List<Item> addBuffList;

	public static class Item {
		@SplitParse(defaultValue = "-1", note = "buffID")
		public int buffId;

		@SplitParse(order = 1, defaultValue = "10000", note = "添加概率")
		public int chance;

		public String toString() {
			return "buffid:" + buffId + ",chance:" + chance;
		}
	}

	@Override
	public void afterInitialize() {
		LocationSearch scriptArgs = buff.tpl.scriptArgs;
		this.dispelChance = scriptArgs.getInt("驱散概率", 10000);

		this.hurtGT = scriptArgs.getDouble("伤害大于", 0);
		this.hurtIgn = scriptArgs.getDouble("伤害减少", 0);
		
		// If Buff添加 is absent, addBuffList stays null, so big hits are still reduced but nothing
		// is added to the attacker.
		String listStr = scriptArgs.get("Buff添加");
		if (null != listStr) {
			addBuffList = SplitParser.parse(Item.class, listStr);
		}
	}

	private void handle(ActionCtx action) {
		if (XT.chance(dispelChance)) {
			Iterator<Buff> iterator = this.buff.owner.buff.list.iterator();
			while (iterator.hasNext()) {
				Buff buff = iterator.next();
				if (!buff.tpl.good && !GDBuff.Tag.isControlTag(buff.tpl.tagsCode)) {
					buff.validSet(action, false, (byte) 3);
				}
			}
		}
	}

	@Override
	public void beforeMoveSkill(MoveCtx move, boolean isAppendAttack) {
		// The action is added to the move before handle runs, so the invalidations below are made
		// against an action already recorded on the move.
		ActionCtx action = new ActionCtx(move, PlayEnum.ActionType.BUFF, buff.owner.getPid(), buff.tid, null);
		action.move.addAction(action);
		this.handle(action);
	}

	@Override
	public double adjustHurt(ActionCtx action, HurtSE hurtSE, double hurtVal) {

		// A 伤害大于 of 0 or less turns this branch off. For example, 2000 damage on 8000 max HP is
		// 0.25, which is above 0.2; with 伤害减少 0.5 the hit becomes 1000.
		if (hurtGT > 0 && hurtVal / this.buff.owner.attr.total().hpTotal() > hurtGT) {
			
			if (null != this.addBuffList) {
				for (Item item : this.addBuffList) {
					if (XT.chance(item.chance)) {
						action.situation.caster.buff.tryAdd(action, this.buff.owner, item.buffId);
					}
				}
			}
			
			PlayTools.announceBuff(action, buff, 4, this.buff.owner.getPid());
			
			return (int) ((double) hurtVal * (1.0 - hurtIgn));
		}
		
		return super.adjustHurt(action, hurtSE, hurtVal);
	}

}
