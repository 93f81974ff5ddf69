/*
 * Guards against one lethal hit. When a damaging HP change would leave less than 1 HP, the change
 * is cut so exactly 1 remains, the listed buffs are added, and bad buffs that can be dispelled by
 * unmatched are invalidated. afterHpChange then heals by rate of total HP. Once it has triggered,
 * the next HP change that reaches this handler invalidates the buff.
 */
package com.rennorex.tcg.play.buff.custom;

import com.rennorex.tcg.game.util.base.StrTools;
import com.rennorex.tcg.play.buff.Buff;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class 盘古濒死BH extends BuffHandler {
	private static Logger logger = LoggerFactory.getLogger(盘古濒死BH.class);

	// args
	private List<Integer> attachBuffs;
	private double rate = 0;// 回复比例
	// attr
	private int applyTimes = 0;
	/**
	 * Set by adjustHpChange and consumed by afterHpChange, so the heal runs once, right after the
	 * reduced hit.
	 */
	private boolean needRecover = false;

	@Override
	public void afterInitialize() {
		String listStr = buff.tpl.scriptArgs.get("BuffID");
		if (null != listStr) {
			this.attachBuffs = StrTools.strArr2intList(listStr.split("#"));
		}
		rate = buff.tpl.scriptArgs.getDouble("回复比例", 0);
	}

	@Override
	public double adjustHpChange(ActionCtx action, double changeVal, int sign) {
		if (applyTimes >= 1) {
			// 已经触发过，使buff失效
			buff.validSet(action, false, (byte) 2);
			return changeVal;
		}

		if (!buff.valid || sign > 0) {
			return changeVal;
		}

		// 本次伤害会致死时，保留1点生命
		double hpCur = buff.owner.attr.self.hpCur();
		// With 500 HP and a hit of 800, 500 - 800 is below 1, so the hit becomes 499 and leaves 1
		// HP.
		if (hpCur - changeVal < 1) {
			logger.debug("满足了 盘古濒死 条件");
			applyTimes++;
			if (null != attachBuffs) {
				for (Integer buffId : attachBuffs) {
					buff.owner.buff.tryAdd(action, buff.owner, buffId, null);
				}
			}

			// 去除所有可被驱散的负面buff
			Iterator<Buff> iterator = buff.owner.buff.list.iterator();
			while (iterator.hasNext()) {
				Buff _buff = iterator.next();
				if (!_buff.tpl.good && _buff.tpl.canDispelByUnmatched) {
					_buff.validSet(action, false, (byte) 3);
				}
			}
			needRecover = true;

			return hpCur - 1;
		}

		return changeVal;
	}

	@Override
	public void afterHpChange(ActionCtx action, double changeVal, int sign) {
		if (needRecover) {
			buff.owner.dead = false;

			needRecover = false;
			double hpVal = buff.owner.attr.total().hpTotal() * rate;
			buff.owner.attr.changeHp(action, hpVal, 1, 3);
		}
	}
}
