/*
 * Picks a hero to convert into by finding the given hero's group, gathering every other row in
 * that group and drawing one of them by weight.
 */
package com.rennorex.tcg.game.config.res.prophet.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.d.GDProphet;
import com.rennorex.tcg.game.config.hero.HeroBaseRow;
import com.rennorex.tcg.game.config.res.prophet.row.ProphetChangeGroupRow;
import com.rennorex.tcg.game.util.random.RWList;

/**
 * 英雄转换分组随机
 */
@ApiClass(note = "英雄转换分组表")
public class ProphetChangeGroupSheet extends ESheet<ProphetChangeGroupRow> {

	@Override
	public String getSheetName() {
		return "英雄转换分组";
	}

	@Override
	protected ProphetChangeGroupRow buildRow() {
		return new ProphetChangeGroupRow();
	}

	/** 从同分组的其他英雄中随机抽取一个 */
	public ProphetChangeGroupRow randomHero(HeroBaseRow hero) {
		byte groupId = GDProphet.group.getGroup(hero);
		// A group id of -1 means the hero has no group, so null is returned.
		if (groupId == -1) {
			return null;
		}
		// The candidate list is rebuilt on every call and leaves out the hero's own row; setup
		// must run before get.
		RWList<ProphetChangeGroupRow> rwl = new RWList<>();
		for (ProphetChangeGroupRow row : list) {
			if (row.groupId == groupId && row.heroId != hero.id) {
				rwl.add(row);
			}
		}
		rwl.setup();
		return rwl.get();
	}

}
