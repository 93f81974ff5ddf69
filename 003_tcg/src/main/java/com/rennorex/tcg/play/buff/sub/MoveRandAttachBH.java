/*
 * On each output effect whose skill has the tag "攻击", rolls chance and then tries to add randNum
 * buff ids, drawn by XT.randomPick from the configured list, to the target. The result is left to
 * the base handleOutput. parse reads the list from a "#"-separated value.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.game.util.base.StrTools;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.buff.BuffNext;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.List;

/**
 * 出手随机附加Buff
 */
@ApiClass(note = "出手随机附加Buff")
public class MoveRandAttachBH extends BuffHandler {

	/** 触发机率 */
	private int chance;
	
	/** 随机数量 */
	private int randNum;
	
	/**
	 * 添加buff列表
	 */
	private List<Integer> addBuffList;
	
	@Override
	public void parse(String code) {
		LocationSearch ls = new LocationSearch(code);
		// Both chance and randNum default to 0 when their keys are missing.
		chance = ls.getInt("chance", 0);
		randNum = ls.getInt("随机数量", 0);
		String listStr = ls.get("Buff添加");
		// Without a "Buff添加" value, addBuffList stays null and handleOutput adds nothing.
		if (null != listStr) {
			addBuffList = StrTools.strArr2intList(listStr.split("#"));
		}
	}
	
	@Override
	public BuffNext handleOutput(ActionCtx action, SkillEffect effect, Fighter target) {
		if (effect.skr.containTag("攻击") && null != addBuffList && XT.chance(chance)) {
			List<Integer> tempList = XT.randomPick(addBuffList, randNum, true);
			for (Integer buffId : tempList) {
				target.buff.tryAdd(action, buff.owner, buffId, null);
			}
		}
		return super.handleOutput(action, effect, target);
	}
	
}
