/*
 * Resolves one damaging hit. settle checks that the target can be hurt and rolls hit with level
 * and camp bonuses. For effects whose nature is not 3 it then applies defence, critical strike and
 * damage bonuses. PVP resistance, camp scaling and buff adjustments follow before changeHp applies
 * the damage. In PVP a separate toughness-reduced bonus follows, and the final amount drives skill
 * lifesteal, general lifesteal, buff reactions, rebound to the caster and afterHurt.
 */
package com.rennorex.tcg.play.effect;

import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.effect.base.HpSE;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.fighter.FighterPerformance;
import com.rennorex.tcg.play.part.FightSituation;
import com.rennorex.tcg.play.proce.PlayTools;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.result.AttrChangeResult;

public class HurtSE extends HpSE<HurtSE> {

	/** 无受伤 */
    public boolean noHurt = false;
    
    /**
     * Adds strikeAtt and any positive excess of beStrikeAdd over beStrikeIgn, in ten-thousandths,
     * to 1.5; strikeAtt 2000 with no excess gives 1.7.
     */
    public static double getStrikeScale(byte job, FightAttr casterAttr, FightAttr targetAttr) {
    	double extra = targetAttr.beStrikeAdd() - targetAttr.beStrikeIgn();
    	extra = extra > 0 ? extra : 0;
    	double base = 1.5 + (casterAttr.strikeAtt() + extra) / 10000.0;
    	
    	double jobScale = 0;
    	switch(job) {
    	default:
    	}
    	return base + jobScale;
    }
    
    /** 阵营命中加成 */
    private double getHitCampScale(Fighter caster, Fighter target) {
    	// Camps 1, 2 and 3 form a cycle (1 over 2, 2 over 3, 3 over 1), and 4 and 5 each beat the
    	// other. A winning caster gets 1.2 times the hit rate; every other pairing gets 1, never a
    	// penalty.
    	byte c = caster.camp;
    	byte t = target.camp;
    	if (c == 1 && t == 2) {
    		return 1.2;
    	} else if (c == 2 && t == 3) {
    		return 1.2;
    	} else if (c == 3 && t == 1) {
    		return 1.2;
    	} else if (c == 4 && t == 5) {
    		return 1.2;
    	} else if (c == 5 && t == 4) {
    		return 1.2;
    	}
    	return 1;
	}
    
    /** 阵营伤害加成 */
    private double getHpCampScale(Fighter caster, Fighter target) {
    	// Uses the same pairings as getHitCampScale but gives 1.25 times damage.
    	byte c = caster.camp;
    	byte t = target.camp;
    	if (c == 1 && t == 2) {
    		return 1.25;
    	} else if (c == 2 && t == 3) {
    		return 1.25;
    	} else if (c == 3 && t == 1) {
    		return 1.25;
    	} else if (c == 4 && t == 5) {
    		return 1.25;
    	} else if (c == 5 && t == 4) {
    		return 1.25;
    	}
    	return 1;
	}

	@Override
	public void settle(ActionCtx action, Fighter target) {
		if (target.dead && !skr.allowHitDead) {
			return;
		}
		// The hp check applies even when allowHitDead is set; this check, the type and allowHurt
		// guards return before any result is recorded.
		if (target.attr.self.hpCur() <= 0) {
			return;
		}
		if (target.type != 1) {
			return;
		}
		if (!target.moveVar.allowHurt) {
			return;
		}
		// Records a zero-value result with reason 1 and announces the target's type-1 buff if it
		// has one.
		if (noHurt) {
			action.addResult(new AttrChangeResult().pidSet(target).attrSet(0).reasonSet(1));
			if (target.buff.containType(1)) {
				PlayTools.announceBuff(action.move, target.getPid(), target.buff.getOneByType(1).tid, 6, target.getPid());
			}
			return;
		}
		// A dead target let through by allowHitDead can get the noHurt result above but goes no
		// further.
		if (target.dead) {
			return;
		}
		AttrPair ap = AttrPair.calc(this, action, target);
		FightAttr casterAttr = ap.caster;
		FightAttr targetAttr = ap.target;
			
		// 1. 判定是否命中
		boolean miss = false;
		boolean strike = false;
		double casterHit = casterAttr.hit();
		if (action.round.play.isPvp()) {
			// Caster level 45 against 20 gives max(25, 20) × 100 - 2000 = 500 extra hit; any gap
			// up to 20 adds 0.
			int hitAdd = Math.max(action.situation.caster.level - target.level, 20) * 100 - 2000;
			hitAdd = hitAdd > 0 ? hitAdd : 0;
			if (hitAdd > 0) {
				casterHit += hitAdd;
			}
		}
		// Hit 500 against miss 1500 gives 0.9, and the camp bonus lifts that to 1.08; a rate of 1
		// or more can never miss.
		double hitRate = 1 + (casterHit - targetAttr.miss()) / 10000.0;
		hitRate *= getHitCampScale(action.situation.caster, target);
		if (Math.random() < 1 - hitRate) {
			miss = true;
		}
		double hpCurChange = calcHpChangeInit(action, casterAttr, targetAttr);
		
		boolean isNotSkillShell = (hpCurChange > 0);
		
		AttrChangeResult result = new AttrChangeResult().reasonSet(1);
		// A miss ends the hit only when the base is positive; with a zero or negative base the
		// miss is ignored and processing continues.
		if (miss && isNotSkillShell) { // 中断处理
			result.missSet(true);
			result.pidSet(target);
			action.addResult(result);
			for(BuffHandler h: target.buff.getHandlerList()) {
				h.afterMiss(action);
			}
			return;
		}
		
		double hurtAdjust = action.detail.getHurtAdjust(target.getPid()); // adjust
		// The adjustment is a fraction, so 0.2 adds 20%.
		hpCurChange += hpCurChange * hurtAdjust;
		
		// 2. 防御计算
		if (skr.effect.nature != 3) { // 技能本身 hpCurChange 就是最终 
			double defVal = targetAttr.defTotal() * (1 - casterAttr.defIgn() / 10000.0);
			if (defVal == 0) {
				defVal = 1;
			}
			// The reduction is capped at 80%. Defence 1000 on a level-50 target gives 1000/1700 ≈
			// 0.588, so 1000 damage becomes 411 after int truncation.
			double defRate = 1 - Math.min(0.8, defVal / (defVal + 600 + 2 * (target.level - 0)));
			hpCurChange = (int)(hpCurChange * defRate);
			
			// 5. 会心一击计算
			double strikeRate = (casterAttr.strike() - targetAttr.strikeAnti()) / 10000.0;
			// The chance is (strike - strikeAnti)/10000, and the multiplier applies only when the
			// base is positive.
			strike = (Math.random() < strikeRate);
			if (action.situation.caster.buff.containType(50)) {
				strike = false;
			}
			if (strike && isNotSkillShell) {
				action.stat.strikeSet(true);
				result.strikeSet(true);
				hpCurChange = (int)(hpCurChange * getStrikeScale(action.situation.caster.job, casterAttr, targetAttr));
			}
			
			// 6. 伤害加成
			double damageAddSum = casterAttr.damageAdd();
			// The total adds a general part, a nature-specific part for natures 1 and 2, and a
			// part for the target's job.
			double hurtIgnSum = targetAttr.hurtIgn();
			double hurtAddSum = targetAttr.hurtAdd();
			switch (skr.effect.nature) {
			case 1:
				damageAddSum += casterAttr.damageAddPhy();
				hurtIgnSum += targetAttr.hurtIgnPhy();
				hurtAddSum += targetAttr.hurtAddPhy();
				break;
			case 2:
				damageAddSum += casterAttr.damageAddMagic();
				hurtIgnSum += targetAttr.hurtIgnMagic();
				hurtAddSum += targetAttr.hurtAddMagic();
				break;
			default:
			}
			
			switch (target.job) {
			case 1:
				damageAddSum += casterAttr.damageAddJ1();
				break;
			case 2:
				damageAddSum += casterAttr.damageAddJ2();
				break;
			case 3:
				damageAddSum += casterAttr.damageAddJ3();
				break;
			case 4:
				damageAddSum += casterAttr.damageAddJ4();
				break;
			default:
			}
			
			// hurtIgn is capped at 9000. With damageAdd 1000, hurtIgn 500 and hurtAdd 0, adRate is
			// 1.05.
			hurtIgnSum = (hurtIgnSum > 9000) ? 9000 : hurtIgnSum;
			double adRate = 1 + (damageAddSum - hurtIgnSum + hurtAddSum) / 10000.0;
			hpCurChange = (int)(hpCurChange * adRate);
		}
		
		// 7. PVP穿透与抵抗
		if (action.round.play.isPvp()) {
			// Only natures 1 and 2 read values, so other natures pass unchanged. Resist 300
			// against penetration 100 gives diff 200 and a factor of 1 - 400/700 ≈ 0.43.
			double pvpPeneTt = 0;
			double pvpResist = 0;
			if (1 == skr.effect.nature) {
				pvpPeneTt = casterAttr.pvpPenetratePhy();
				pvpResist = targetAttr.pvpResistPhy();
			} else if (2 == skr.effect.nature) {
				pvpPeneTt = casterAttr.pvpPenetrateMagic();
				pvpResist = targetAttr.pvpResistMagic();
			}
			double diffValue = pvpResist - pvpPeneTt;
			diffValue = (diffValue > 0) ? diffValue : 0;
			if (diffValue > 0) {
				hpCurChange *= (1 - (2 * (pvpResist - pvpPeneTt)) / (diffValue + 500));
			}
		}
		
		// 8. 阵营伤害加成
		hpCurChange *= getHpCampScale(action.situation.caster, target);
		
		// 9. buff 调整伤害
		for(BuffHandler h: target.buff.getHandlerList()) {
			// Target handlers may replace the amount; caster handlers then see the replaced value.
			hpCurChange = h.adjustHurt(action, this, hpCurChange);
		}
		for(BuffHandler h: action.situation.caster.buff.getHandlerList()) {
			h.handleFinalHurtAsCaster(action, this, hpCurChange);
		}
		
		// prevHpChange keeps the requested amount, while hpCurChange becomes what changeHp
		// returns.
		double prevHpChange = hpCurChange;
		hpCurChange = target.attr.changeHp(action, hpCurChange, -1, result);
		
		FighterPerformance.recordHurt(action, action.situation.caster, target, hpCurChange);
		
		// 受击效果
		for (BuffHandler h: action.situation.caster.buff.getHandlerList()) {
			h.afterOneAttack(action, hpCurChange, skr, target);
		}
    	
		if (action.round.play.isPvp()) {
			// 10. PVP韧性
			double pvpHpChange = Math.sqrt(1 + casterAttr.pvpAttAdd() / 5000.0) - 1;
			pvpHpChange *= casterAttr.attTotal();
			double pvpHurtIgn = 1 - targetAttr.pvpToughness() / (targetAttr.pvpToughness() + 100);
			pvpHpChange *= pvpHurtIgn;
			double coef = 3.0 / (skr.curSegment + 2);
			pvpHpChange *= coef;
			pvpHpChange = pvpHpChange >= 0 ? pvpHpChange : 0;
			if (pvpHpChange > 0) {
				pvpHpChange = target.attr.changeHp(action, pvpHpChange, -1, 11);
				FighterPerformance.recordHurt(action, action.situation.caster, target, pvpHpChange);
				// The bonus is added to both totals, so lifesteal, rebound, afterHurt and
				// handleFinalHurtAsTarget include it.
				prevHpChange = hpCurChange += pvpHpChange;
			}
		}
		
		handleSkillSuck(action, action.situation, target, hpCurChange);
		handleSuck(action, action.situation.caster, casterAttr, target, targetAttr, hpCurChange);
		
		for(BuffHandler h: target.buff.getHandlerList()) {
			h.handleFinalHurtAsTarget(action, this, prevHpChange);
		}
		
		handleRebound(action, action.situation.caster, casterAttr, target, targetAttr, hpCurChange);
		
		// afterHurt and the strike-damage stat run only when the combined amount is positive.
		if (hpCurChange > 0) {
			target.buff.afterHurt(action, parent, hpCurChange, strike);
			if (strike) {
				action.stat.addStrikeDamage(hpCurChange);
			}
		}
	}

	/**
	 * Heals the caster with reason 6 by whatever the skill's suck handler returns; with no handler
	 * or a non-positive return, nothing happens.
	 */
	private void handleSkillSuck(ActionCtx action, FightSituation situation, Fighter target, double hpCurChange) {
		double hpSuck = 0;
		if (skr.suckHandler != null) {
			hpSuck = skr.suckHandler.settle(hpCurChange, target, situation);
		}
		if (hpSuck > 0) {
			situation.caster.attr.changeHp(action, hpSuck, 1, 6);
		}
	}

	private void handleSuck(ActionCtx action, Fighter caster, FightAttr casterAttr, Fighter target, FightAttr targetAttr, double hpCurChange) {
		double suckRate = casterAttr.suck();
		// Nature 1 adds suckPhy and nature 2 adds suckMagic; other natures add nothing.
		if (skr.effect.nature != 0) {
	    	if(skr.effect.nature == 1) {
	    		suckRate += casterAttr.suckPhy();
	        } else if(skr.effect.nature == 2) {
	        	suckRate += casterAttr.suckMagic();
	        } else if(skr.effect.nature == 3) {
	        }
		}
		
    	if (hpCurChange > 0) {
			// Suck 1000 on 1000 damage plus suckVal 50 gives 150, cut to 100 if suckValMax is 100;
			// a cap of 0 or less means no cap.
			double hpSuck = hpCurChange * (suckRate / 10000.0);
			hpSuck += casterAttr.suckVal();
	    	if (hpSuck > 0) {
	    		double suckValMax = casterAttr.suckValMax();
	    		if (suckValMax > 0 && hpSuck > suckValMax) {
	    			hpSuck = suckValMax;
	    		}
	    		caster.attr.changeHp(action, hpSuck, 1, 4);
	    	}
    	}
	}
	
	private void handleRebound(ActionCtx action, Fighter caster, FightAttr casterAttr, Fighter target, FightAttr targetAttr, double hpCurChange) {
		double reboundRate = targetAttr.rebound();
		if (skr.effect.nature != 0) {
	    	if(skr.effect.nature == 1) {
	    		reboundRate += targetAttr.reboundPhy();
	        } else if(skr.effect.nature == 2) {
	        	reboundRate += targetAttr.reboundMagic();
	        } else if(skr.effect.nature == 3) {
	        }
		}
    	if (hpCurChange > 0) {
			double hpRebound = hpCurChange * (reboundRate / 10000.0);
			hpRebound += targetAttr.reboundVal();
	    	if (hpRebound > 0) {
	    		double reboundValMax = targetAttr.reboundValMax();
	    		if (reboundValMax > 0 && hpRebound > reboundValMax) {
	    			hpRebound = reboundValMax;
	    		}
	    		// reboundIgn is read from caster.attr.total(), without the AttrPair extras.
	    		// Rebound 2000 on 1000 damage gives 200, and reboundIgn 5000 halves it to 100,
	    		// dealt to the caster with reason 5 and recorded with the target as source.
	    		double reboundIgn = caster.attr.total().reboundIgn();
	    		hpRebound *= (1 - reboundIgn / 10000.0);
	    		hpRebound = caster.attr.changeHp(action, hpRebound, -1, 5);
	    		FighterPerformance.recordHurt(action, target, caster, hpRebound);
	    	}
    	}
	}
	
	@Override
	public void readFrom(HurtSE tar) {
		// Copies noHurt after the base fields so copied effects keep it.
		super.readFrom(tar);
		this.noHurt = tar.noHurt;
	}

}
