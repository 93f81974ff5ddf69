/*
 * On each output effect against a live target, rolls chance and picks up to randNum of the
 * target's buffs whose template allows replacement. Each picked buff that is also good is made
 * invalid and replaced by one tryAdd of buffId, with this buff's owner as the source.
 * strengthenBuff widens the pick.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.buff.Buff;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.buff.BuffNext;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.ArrayList;
import java.util.List;

/**
 * 替换增益BUFF
 */
@ApiClass(note = "替换增益BUFF")
public class ReplaceGoodBuffBH extends BuffHandler {

	/**
	 * 触发机率
	 */
	private int chance; 
	
	/**
	 * 随机数量
	 */
	private int randNum;
	
	/**
	 * 替换到的buffId
	 * 也就是消除的buff会附加到这个buff上
	 */
	private int buffId;
	
	@Override
	public void parse(String code) {
		LocationSearch ls = new LocationSearch(code);
		chance = ls.getInt("chance", 0);
		randNum = ls.getInt("随机数量", 0);
		buffId = ls.getInt("Buff添加", 0);
	}
	
	@Override
	public String toString() {
		return "随机数量=>" + randNum + ",Buff添加=>" + buffId;
	}
	
	@Override
	public BuffNext handleOutput(ActionCtx action, SkillEffect effect, Fighter target) {
		if (null == target) {
			return BuffNext.next;
		}
		// Effects from skills of type 2 never trigger a replacement.
		if (2 == effect.skr.type) {
			return BuffNext.next;
		}
		if (XT.chance(chance) && target.alive()) {
			List<Buff> randList = new ArrayList<>();
			// The candidates also include non-good buffs, and the pick happens before the good
			// check. So with randNum 2, a pick of one good and one non-good buff replaces only
			// one.
			for (Buff buff : target.buff.list) {
				if (buff.tpl.canReplaceToCurse) {
					randList.add(buff);
				}
			}
			randList = XT.randomPick(randList, randNum, false);
			// The loop variable shadows the field, which is why the owner is read through
			// this.buff.
			for (Buff buff : randList) {
				if (buff.tpl.good) {
					// The picked buff is turned off with reason code 5 before the replacement buff
					// is added.
					buff.validSet(action, false, (byte) 5);
					target.buff.tryAdd(action, this.buff.owner, buffId, null);
				}
			}
		}
		return BuffNext.next;
	}
	
	/**
	 * Each call raises the pick count, so randNum 2 strengthened by 1 picks up to 3 buffs.
	 */
	@Override
	public void strengthenBuff(int addNum) {
		randNum += addNum;
	}
	
}
