/*
 * Strengthens double-action handlers found on the owner's buffs that carry the configured tag.
 * use, at most once and only in phase 0, adds attReduceRate to their hpChangeRate. Before each of
 * the owner's moves, their chance is raised by one step for each full hpRate of missing HP. That
 * raise is taken back before it is recomputed and again when the move ends.
 */
package com.rennorex.tcg.play.buff.custom.pvp;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.play.buff.Buff;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.buff.sub.DoubleActBH;
import com.rennorex.tcg.play.buff.sub.KillDoubleActAfterSkillBH;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.proce.move.MoveCtx;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "天命物法连")
public class PvpDoubleActAddBH extends BuffHandler {
	/**
	 * 标签
	 */
	private String tagStr;
	/**
	 * 攻击衰减
	 */
	private double attReduceRate;
	/**
	 * 生命降低
	 */
	private double hpRate;
	/**
	 * 概率增加
	 */
	private int chance;
	/**
	 * 是否使用过
	 */
	private boolean isUsed = false;
	/**
	 * 是否已经增加过连击概率
	 */
	private boolean isAddedChance = false;
	/**
	 * 已经添加的概率
	 */
	private int addChance = 0;
	
	@Override
	public void parse(String code) {
		LocationSearch ls = new LocationSearch(code);
		tagStr = ls.get("标签");
		attReduceRate = ls.getDouble("攻击衰减", 0.0);
		hpRate = ls.getDouble("生命降低", 0.0);
		chance = ls.getInt("概率增加", 0);
	}
	
	@Override
	public String toString() {
		return "标签=>" + tagStr + ",攻击衰减=>" + attReduceRate;
	}

	@Override
	public boolean use(ActionCtx action, byte phase) {
		//标签不为空
		if(StringUtils.isBlank(tagStr)) {
			return false;
		}
		//衰减比率大于0
		if(attReduceRate <= 0.0) {
			return false;
		}
		//没有使用过
		if(isUsed) {
			return false;
		}
		//在准备行动阶段
		if(phase != 0) {
			return false;
		}
		//自己存活
		if(!buff.owner.alive()) {
			return false;
		}
		//必须有对应标签
		if(!buff.owner.buff.containTag(tagStr)) {
			return false;
		}
		
		// Only KillDoubleActAfterSkillBH and DoubleActBH handlers on tagged buffs are changed.
		buff.owner.buff.buffs(h -> {
			if(h.containTag(tagStr)) {
				h.handlerList.forEach(bh -> {
					//攻击衰减
					if(KillDoubleActAfterSkillBH.class.isInstance(bh)) {
						((KillDoubleActAfterSkillBH)bh).hpChangeRate += attReduceRate;
					//攻击衰减
					}else if(DoubleActBH.class.isInstance(bh)) {
						((DoubleActBH)bh).hpChangeRate += attReduceRate;
					}
				});
			}
		});
		
		//设置为使用过
		isUsed = true;
		// isUsed is never cleared in this class.
		return true;
	}
	
	/**
	 * Subtracts addChance, so it must run before addChance is overwritten.
	 */
	private void subChance() {
		buff.owner.buff.buffs(h -> {
			if(h.containTag(tagStr)) {
				h.handlerList.forEach(bh -> {
					if(KillDoubleActAfterSkillBH.class.isInstance(bh)) {
						((KillDoubleActAfterSkillBH)bh).chance -= addChance;
					}else if(DoubleActBH.class.isInstance(bh)) {
						((DoubleActBH)bh).chance -= addChance;
					}
				});
			}
		});
	}
	
	/**
	 * The flag is set only when a matching handler exists, so later subtraction is skipped
	 * otherwise.
	 */
	private void addChance() {
		buff.owner.buff.buffs(h -> {
			if(h.containTag(tagStr)) {
				h.handlerList.forEach(bh -> {
					if(KillDoubleActAfterSkillBH.class.isInstance(bh)) {
						((KillDoubleActAfterSkillBH)bh).chance += addChance;
						isAddedChance = true;
					}else if(DoubleActBH.class.isInstance(bh)) {
						((DoubleActBH)bh).chance += addChance;
						isAddedChance = true;
					}
				});
			}
		});
	}
	
	@Override
	public void onOtherBeforeMove(MoveCtx move, Fighter moveFighter) {
		//非自己行动
		if(moveFighter.getPid() != buff.owner.getPid()) {
			return;
		}
		//自己已经死亡
		if(buff.owner.dead) {
			return;
		}
		//已经提升过，先减去
		if(isAddedChance) {
			subChance();
			isAddedChance = false;
		}
		
		FightAttr attr = buff.owner.attr.total();
		// Truncated steps: with half HP missing and hpRate 0.25, n is 2; with chance 5 the raise
		// is 10.
		int n = (int)((1.0 - (attr.hpCur() / attr.hp())) / hpRate);
		addChance = n * chance;
		addChance();
	}

	@Override
	public void onOtherMoveDoneEnd(MoveCtx move, Fighter moveFighter) {
		//非自己行动
		if(moveFighter.getPid() != buff.owner.getPid()) {
			return;
		}
		// Limits the raise to the owner's own move.
		if(isAddedChance) {
			isAddedChance = false;
			subChance();
		}
	}
}
