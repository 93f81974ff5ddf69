/*
 * Deals repeated damage to the buff owner and returns an hp amount for recovery. useWithRetValue
 * gets a base damage from calc, adds a bonus from calcAddHurt and cuts it by the owner's
 * resistance for the first matching damage tag. It then applies the damage through changeHp and
 * records it. The amount actually changed goes to dealHpRecoverAdd, whose result is what the
 * method returns, not the damage. Both extra steps need the buff's template to carry one of the
 * '#'-separated tags and need a living fighter of the configured hero prototype in the list from
 * getTeam(owner, false).
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.attr.DynAttr;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.d.GDAttr;
import com.rennorex.tcg.game.config.d.GDBuff;
import com.rennorex.tcg.game.config.hero.HeroBaseRow;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.buff.Buff;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.buff.custom.万妖颂BH;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.fighter.FighterPerformance;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "伤害")
public class HurtBH extends BuffHandler {
	private DynAttr valueParam;
	private byte valueBase;
	private int maxAttr;
	private byte maxBase;
	private double maxCoef;
	private double maxOffset;
	private String useTag;
	private int heroProtoId;
	private List<String> tagsList;

	@Override
	public void parse(String code) {
		LocationSearch ls = new LocationSearch(code);
		this.valueParam = new DynAttr(ls.get("伤害值"));
		this.valueBase = ls.getByte("伤害基准", (byte) 0);
		this.maxAttr = ls.getInt("最大值依据属性", -1);
		this.maxBase = ls.getByte("最大值基准", (byte) 0);
		this.maxCoef = ls.getDouble("最大值系数", 0.0);
		this.maxOffset = ls.getDouble("最大值偏移", 0.0);

		this.useTag = ls.get("启用标签");
		this.heroProtoId = ls.getInt("英雄原型ID", 0);
		String listStr = ls.get("标签");
		if (null != listStr) {
			// Arrays.asList gives a fixed-size list backed by the split array. When the key is
			// absent, tagsList stays null and the later checks return 0.
			tagsList = Arrays.asList(listStr.split("#"));
		}
	}

	private double calcAddHurt(ActionCtx action) {
		if (StringUtils.isBlank(useTag)) {
			return 0;
		}
		if (heroProtoId <= 0 || null == tagsList || tagsList.isEmpty()) {
			return 0;
		}
		double addHurtRate = 0;
		// Only the first buff on the owner that carries useTag is examined. Inside it, the first
		// 万妖颂BH handler, or the first OfferParamBH with a non-null parameter 1, supplies the rate.
		for (Buff h : this.buff.owner.buff.list) {
			if (h.containTag(useTag)) {
				for (BuffHandler bh : h.handlerList) {
					if (万妖颂BH.class.isInstance(bh)) {
						addHurtRate = ((万妖颂BH) bh).addHurtRate;
						break;
					} else if (OfferParamBH.class.isInstance(bh)) {
						String rateStr = ((OfferParamBH) bh).getParam(1);
						if (null != rateStr) {
							addHurtRate = Double.valueOf(rateStr);
							break;
						}
					}
				}
				break;
			}
		}
		if (addHurtRate <= 0) {
			return 0;
		}
		if (!this.buff.tpl.containTag(tagsList)) {
			return 0;
		}
		List<HeroFighter> enemyList = action.situation.getTeam(buff.owner, false);
		boolean isExist = false;
		HeroFighter choseHF = null;
		for (HeroFighter hf : enemyList) {
			if (!hf.alive()) {
				continue;
			}
			HeroBaseRow row = Game.config.hero.base.get(hf.heroTid);
			if (null != row && heroProtoId == row.protoId) {
				isExist = true;
				choseHF = hf;
				break;
			}
		}
		if (!isExist || null == choseHF) {
			return 0;
		}
		// The bonus scales with the chosen fighter's attack total: a rate of 0.5 and an attTotal
		// of 800 add 400 damage.
		return addHurtRate * choseHF.attr.total().attTotal();
	}

	/**
	 * Same steps as the heal calculation, but scaled by hurtAdd minus hurtIgn and not truncated. A
	 * base of 1000 with hurtAdd 3000 and hurtIgn 1000 gives 1200.0.
	 */
	public double calc(Fighter owner, Fighter caster) {
		double hpChange = 1.0;
		if (valueParam != null) {
			Fighter base = valueBase == 0 ? owner : caster;
			hpChange = valueParam.vof(base.attr.total());
		}
		if (maxAttr >= 0) {
			Fighter base = maxBase == 0 ? owner : caster;
			double hpMax = maxCoef / 10000.0 * base.attr.total().getValueTotal(maxAttr, 0.0) + maxOffset;
			if (hpMax > 0 && hpChange > hpMax) {
				hpChange = hpMax;
			}
		}
		FightAttr ownerAttr = owner.attr.total();
		double rate = 1.0 + (ownerAttr.hurtAdd() - ownerAttr.hurtIgn()) / 10000.0;
		return hpChange * rate;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("伤害基准=" + GDBuff.Base.description(valueBase));
		sb.append("，伤害值=" + this.valueParam);
		if (maxAttr >= 0) {
			sb.append("，最大值依据属性=" + GDBuff.Base.description(maxBase));
			sb.append(", " + GDAttr.getKeyName(maxAttr) + " × " + maxCoef + " / 10000 + " + maxOffset);
		}
		return sb.toString();
	}

	@Override
	public double useWithRetValue(ActionCtx action, byte phase) {
		// 被击杀了
		if (buff.owner.dead) {
			return 0.0;
		}
		// 持有该类型buff时不结算此伤害
		if (buff.owner.buff.containType(1)) {
			return 0.0;
		}
		// 伤害计算
		double hpChange = this.calc(buff.owner, buff.caster);
		// 增加伤害计算
		hpChange += calcAddHurt(action);
		// Only the first matching tag in the order bleed, burn, curse, poison reduces the damage.
		// A resistance of 2500 multiplies it by 0.75.
		if (buff.containTag("bleed")) {
			double rate = buff.owner.attr.total().buffHurtIgnBleed() / 10000.0;
			if (rate > 0) {
				hpChange *= (1 - rate);
			}
		} else if (buff.containTag("burn")) {
			double rate = buff.owner.attr.total().buffHurtIgnBurn() / 10000.0;
			if (rate > 0) {
				hpChange *= (1 - rate);
			}
		} else if (buff.containTag("curse")) {
			double rate = buff.owner.attr.total().buffHurtIgnCurse() / 10000.0;
			if (rate > 0) {
				hpChange *= (1 - rate);
			}
		} else if (buff.containTag("poison")) {
			double rate = buff.owner.attr.total().buffHurtIgnPoison() / 10000.0;
			if (rate > 0) {
				hpChange *= (1 - rate);
			}
		}
		// 伤害结算
		hpChange = buff.owner.attr.changeHp(action, hpChange, -1, 3);
		FighterPerformance.recordHurtBuff(action, buff.caster, buff.owner, hpChange, buff.tpl);
		return dealHpRecoverAdd(action, hpChange);
	}

	private double dealHpRecoverAdd(ActionCtx action, double hpChange) {
		if (XT.isBlank(tagsList)) {
			return 0;
		}
		if (!this.buff.tpl.containTag(tagsList)) {
			return 0;
		}
		// Unlike calcAddHurt, this loop does not stop at a match. The last living fighter with the
		// prototype id is chosen, while aliveNum counts every living fighter in the list.
		List<HeroFighter> enemyList = action.situation.getTeam(buff.owner, false);
		HeroFighter choseHF = null;
		int aliveNum = 0;
		for (HeroFighter hf : enemyList) {
			if (!hf.alive()) {
				continue;
			}
			aliveNum++;
			HeroBaseRow row = Game.config.hero.base.get(hf.heroTid);
			if (null != row && heroProtoId == row.protoId) {
				choseHF = hf;
			}
		}
		if (null == choseHF || 0 == aliveNum) {
			return 0;
		}
		double scale = 0;
		// Adds up the recovery value from every type-74 buff on the chosen fighter, takes that
		// fraction of the damage and splits it evenly. A scale of 0.3, damage of 1000 and 3 living
		// fighters give 100.
		List<Buff> intensifyBuffList = choseHF.buff.getSomeByType(74);
		for (Buff buff : intensifyBuffList) {
			scale += buff.exchange.getValueDouble("血量回复", 0d);
		}
		if (scale <= 0) {
			return 0;
		}
		scale *= hpChange;
		scale /= aliveNum;
		return scale;
	}
}
