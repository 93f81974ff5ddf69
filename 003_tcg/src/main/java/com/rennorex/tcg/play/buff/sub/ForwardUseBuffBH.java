/*
 * When called in its configured round phase, this forces the owner's own buffs that carry a
 * configured tag to take effect at once through a "use_now" state change. It sums the positive hp
 * values they return and restores that total to each living fighter in the list from
 * getTeam(owner, false). It acts only if that list holds a living fighter whose hero row has the
 * configured prototype id. The count of handlers that returned a positive value is kept for
 * getUsedNum until the next call.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.hero.HeroBaseRow;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "让自己某tag的BUFFs提前作用")
public class ForwardUseBuffBH extends BuffHandler {
	private List<String> paramList;
	private byte roundPhase;
	private String tagStr;
	private int heroProtoId;
	private int usedNum;

	@Override
	public void parse(String code) {
		LocationSearch ls = new LocationSearch(code);
		this.roundPhase = ls.getByte("生效阶段", (byte) 0);
		this.tagStr = ls.get("标签");
		this.heroProtoId = ls.getInt("英雄原型ID", 0);
	}

	@Override
	public boolean use(ActionCtx action, byte phase) {
		if (phase != roundPhase) {
			return false;
		}
		if (StringUtils.isBlank(tagStr) || heroProtoId <= 0) {
			return false;
		}
		// The count is reset before the dead-owner check, so a dead owner leaves it at zero, not
		// at the previous call's count.
		this.usedNum = 0;
		if (buff.owner.dead) {
			return false;
		}
		List<HeroFighter> enemyList = action.situation.getTeam(buff.owner, false);
		boolean isExist = false;
		for (HeroFighter hf : enemyList) {
			if (!hf.alive()) {
				continue;
			}
			HeroBaseRow row = Game.config.hero.base.get(hf.heroTid);
			if (null != row && heroProtoId == row.protoId) {
				isExist = true;
				break;
			}
		}
		if (!isExist) {
			return false;
		}
		double totalHpRecover = 0;
		for (BuffHandler bh : buff.owner.buff.getHandlerList()) {
			if (bh.getBuff().containTag(tagStr)) {
				double hpRecover = bh.changeStateWithRetValue(action, "use_now", null);
				if (hpRecover > 0) {
					usedNum++;
					totalHpRecover += hpRecover;
				}
			}
		}
		if (totalHpRecover > 0) {
			for (HeroFighter hf : enemyList) {
				if (hf.alive()) {
					hf.attr.changeHp(action, totalHpRecover, 1, 3);
				}
			}
		}
		// Returns false in every case, including after buffs were forced and hp was restored.
		return false;
	}

	public int getUsedNum() {
		return usedNum;
	}

}
