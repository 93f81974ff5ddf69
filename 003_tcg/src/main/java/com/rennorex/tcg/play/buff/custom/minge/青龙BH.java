/*
 * Reflects damage to the situation's caster at most once per move of another fighter. Only
 * attack-tagged hurts whose move skill type is not 0 count. The amount starts from the owner's
 * total HP and is scaled by the rate for the owner's job. It is then capped by the owner's attack
 * and cut by the caster's reboundIgn.
 */
package com.rennorex.tcg.play.buff.custom.minge;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.config.SplitParse;
import com.rennorex.tcg.game.config.SplitParser;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.effect.HurtSE;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.fighter.FighterPerformance;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.proce.move.MoveCtx;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 根据职业反弹伤害给敌方
 *
 */
public class 青龙BH extends BuffHandler {
	private double rate;
	private Map<Byte, Double> jobRate;
	private double maxRate;
	/**
	 * Set by a reflect and cleared in onOtherBeforeMove.
	 */
	private boolean isUsed = false;

	public static class Item {
		@SplitParse(defaultValue = "-1", note = "job")
		public byte job;
		@SplitParse(order = 1, defaultValue = "0.0", note = "比率")
		public double rate;
	}

	@Override
	public void afterInitialize() {
		LocationSearch args = buff.tpl.scriptArgs;
		rate = args.getDouble("反弹比例", 0.0);
		String listStr = args.get("职业反弹");
		if(null != listStr) {
			List<Item> list = SplitParser.parse(Item.class, listStr);

			jobRate = new HashMap<Byte, Double>();
			for(Item item : list) {
				jobRate.put(item.job, item.rate);
			}
		}

		// The default of 0 caps every reflect at 0.
		maxRate = args.getDouble("最大反弹", 0.0);
	}

	/**
	 * With no 职业反弹 argument, or no entry for the job, the multiplier is 1.0.
	 */
	private double getJobRate(byte job) {
		if(null == jobRate) {
			return 1.0;
		}
		if(!jobRate.containsKey(job)) {
			return 1.0;
		}
		return jobRate.get(job);
	}

	@Override
	public void handleFinalHurtAsTarget(ActionCtx action, HurtSE hurtSE, double hurtVal) {
		if(isUsed) {
			return;
		}
		//只反弹攻击效果
		if(!hurtSE.parent.skr.containTag("攻击")) {
			return;
		}
		//必须敌我双方
		if(0 == action.move.skr.type) {
			return;
		}
		// Set before the amount is worked out, so even a zero reflect uses up this move's reflect.
		isUsed = true;
		//基础反弹
		int hpRebound = (int) (buff.owner.attr.total().hpTotal() * rate);
		//职业倍率
		double tempJobRate = getJobRate(buff.owner.job);
		hpRebound = (int) (hpRebound * tempJobRate);
		//最大反弹限制
		int ownerAttact = (int) (buff.owner.attr.total().attTotal() * maxRate);
		hpRebound = hpRebound > ownerAttact ? ownerAttact : hpRebound;
		//反弹忽视
		double reboundIgn = action.situation.caster.attr.total().reboundIgn();
		// Example: 10000 HP × 0.05 = 500, and job rate 1.5 gives 750. That is capped at 1000
		// attack × 0.5 = 500, and a reboundIgn of 2000 leaves 500 × 0.8 = 400.
		hpRebound = (int) (hpRebound * (1d - (reboundIgn / 10000)));
		//反弹伤害
		action.situation.caster.attr.changeHp(action, hpRebound, -1, 5);
		FighterPerformance.recordHurt(action, buff.owner, action.situation.caster, hpRebound);
	}

	@Override
	public void onOtherBeforeMove(MoveCtx move, Fighter moveFighter) {
		isUsed = false;
	}
}
