/*
 * When this buff is added, each active skill of the owner whose id is configured is swapped for a
 * copy whose uncontrolled flag comes from the config.
 */
package com.rennorex.tcg.play.buff.custom.fairy;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.game.util.base.StrTools;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@ApiClass(note = "修改技能 不受控 属性")
public class FairyReplaceSkillUncontrollBH extends BuffHandler{

	private List<Integer> skillIdList;
	private boolean uncontrolled;
	
	@Override
	public void parse(String code) {
		LocationSearch ls = new LocationSearch(code);
		String listStr = ls.get("skillId");
		if(null != listStr) {
			skillIdList = StrTools.strArr2intList(listStr.split("#"));
		}
		uncontrolled = ls.getBoolean("不受控", false);
	}
	@Override
	public void onAdd(ActionCtx action) {
		// Without a skillId key, this returns before super.onAdd runs.
		if(null == skillIdList) {return;}
		super.onAdd(action);
		List<HeroSkillRow> needAddList = new ArrayList<>();
		Iterator<HeroSkillRow> iter = buff.owner.skill.active.iterator();
		while(iter.hasNext()) {
			HeroSkillRow row = iter.next();
			if(skillIdList.contains(row.id)) {
				HeroSkillRow replaceRow = row.copy();
				replaceRow.uncontrolled = this.uncontrolled;
				// Removal goes through the iterator and the copies are appended after the loop, so
				// the list is not changed mid-iteration; replaced skills end up at the list's end.
				iter.remove();
				needAddList.add(replaceRow);	
			}			
		}
		buff.owner.skill.active.addAll(needAddList);
	}
}
