/*
 * Heals the buff owner by a computed amount when used in phase 2. calc takes the amount from the
 * owner's or caster's total attributes and may cap it by a fraction of one attribute plus an
 * offset. It then scales the amount by the owner's heal modifiers, and use applies it and records
 * it against the caster.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.common.attr.DynAttr;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.d.GDAttr;
import com.rennorex.tcg.game.config.d.GDBuff;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.fighter.FighterPerformance;
import com.rennorex.tcg.play.proce.action.ActionCtx;

@ApiClass(note = "治疗")
public class HealBH extends BuffHandler {
	private DynAttr valueParam;
	private byte valueBase;
	private int maxAttr;
	private byte maxBase;
	private double maxCoef;
	private double maxOffset;

	@Override
	public void parse(String code) {
		LocationSearch ls = new LocationSearch(code);
		this.valueParam = new DynAttr(ls.get("治疗值"));
		this.valueBase = ls.getByte("治疗基准", (byte) 0);
		this.maxAttr = ls.getInt("最大值依据属性", -1);
		this.maxBase = ls.getByte("最大值基准", (byte) 0);
		this.maxCoef = ls.getDouble("最大值系数", 0.0);
		this.maxOffset = ls.getDouble("最大值偏移", 0.0);
	}

	/**
	 * Without a value formula the base amount is 1. Example: a base of 3000, capped by maxCoef
	 * 5000 on an attribute of 4000 plus an offset of 100, gives a cap of 2100, so 2100 is used.
	 * With healed 2000 and healedIgn 500 the rate is 1.15, and the result truncates to 2415.
	 */
	public int calc(Fighter owner, Fighter caster) {
		double hpChange = 1.0;
		if (valueParam != null) {
			Fighter base = valueBase == 0 ? owner : caster;
			hpChange = valueParam.vof(base.attr.total());
		}
		if (maxAttr >= 0) {
			Fighter base = maxBase == 0 ? owner : caster;
			double hpMax = maxCoef / 10000.0 * base.attr.total().getValueTotal(maxAttr, 0.0) + maxOffset;
			// A cap of zero or below is ignored, so an unset coefficient and offset never reduce
			// the heal.
			if (hpMax > 0 && hpChange > hpMax) {
				hpChange = hpMax;
			}
		}
		FightAttr ownerAttr = owner.attr.total();
		double rate = 1.0 + (ownerAttr.healed() - ownerAttr.healedIgn()) / 10000.0;
		return (int) (hpChange * rate);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("治疗基准=" + GDBuff.Base.description(valueBase));
		sb.append("，治疗值=" + this.valueParam);
		if (maxAttr >= 0) {
			sb.append("，最大值依据属性=" + GDBuff.Base.description(maxBase));
			sb.append(", " + GDAttr.getKeyName(maxAttr) + " × " + maxCoef + " / 10000 + " + maxOffset);
		}
		return sb.toString();
	}

	@Override
	public boolean use(ActionCtx action, byte phase) {
		if (phase != 2) {
			return false;
		}
		if (buff.owner.dead) {
			return false;
		}
		// No heal happens while the owner holds any buff of type 4.
		if (buff.owner.buff.containType(4)) {
			return false;
		}
		int hpChange = this.calc(buff.owner, buff.caster);
		buff.owner.attr.changeHp(action, hpChange, 1, 3);
		FighterPerformance.recordHealBuff(action, buff.caster, buff.owner, hpChange, buff.tpl);
		return true;
	}

}
