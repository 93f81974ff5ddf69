/*
 * Holds one attribute bonus parsed from a skill code string: the recipient code and a FightAttr.
 * settle appends that bonus to either the effect's target list or its caster list.
 */
package com.rennorex.tcg.play.skill;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.d.GDSkill;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.part.FightSituation;

/**
 *	战斗中战士可获得属性效果
 */
public class SkillTempAttrHandler {
	
	public byte toWhom;
	public FightAttr attr;

	public SkillTempAttrHandler(String code) {
		parse(code);
	}
	
	public void parse(String code) {
		LocationSearch ls = new LocationSearch(code);
		// 只取给谁属性加成
		toWhom = ls.getByte("加给谁", (byte) 1);
		attr = new FightAttr(ls.get("属性"));
	}

	/**
	 * Only toWhom decides the list: 2 sends the bonus to targetAttrExt, and any other value,
	 * including the default 1, sends it to casterAttrExt.
	 */
	public void settle(SkillEffect effect, Fighter target, FightSituation situation) {
		if (toWhom == 2) {
			effect.targetAttrExt.add(attr);
		} else {
			effect.casterAttrExt.add(attr);
		}
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("该技能作用域内：给" + GDSkill.Base.description(toWhom) + "增加属性：");
		sb.append(attr);
		return sb.toString();
	}

}
