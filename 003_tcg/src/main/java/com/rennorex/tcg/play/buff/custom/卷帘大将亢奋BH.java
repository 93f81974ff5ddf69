/*
 * Each time the owner is hurt, stacks a speed bonus on the owner's temporary attribute 1002, up to
 * 叠加层数 times. On a 反击概率 roll it also strikes back at the attacker for a share of the owner's
 * attack. The bonus added so far is summed in speedARTotal, which onInvalid subtracts when the
 * buff ends.
 */
package com.rennorex.tcg.play.buff.custom;

import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.FighterPerformance;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.result.AttrChangeResult;

public class 卷帘大将亢奋BH extends BuffHandler {

	private int maxHeap = 0;
	private int curHeap = 0;
	
	private int speedAR = 0;
	private int speedARTotal = 0;
	
	private double strikeBackRate = 0.0;
	private int strikeBackChance = 0;
	
	private double strikeRate = 0.0;
	private boolean jobEnabled = false;
	
	public void afterInitialize() {
		this.maxHeap = buff.tpl.scriptArgs.getInt("叠加层数", 5);
		this.speedAR = buff.tpl.scriptArgs.getInt("速度附加", 200);
		
		this.strikeBackRate = buff.tpl.scriptArgs.getDouble("反击比例", 1);
		this.strikeBackChance = buff.tpl.scriptArgs.getInt("反击概率", 6000);
		
		this.strikeRate = buff.tpl.scriptArgs.getDouble("暴击率", 1.5);
		this.jobEnabled = buff.tpl.scriptArgs.getBoolean("战士暴击", false);
	}
	
	@Override
	public void afterHurt(ActionCtx action, SkillEffect effect, double hurtVal, boolean isStrike) {
		super.afterHurt(action, effect, hurtVal, isStrike);
		
		// For example, five layers of 200 put 1000 into speedARTotal; hits after that add no more
		// speed.
		if (this.curHeap < this.maxHeap) {
			this.curHeap++;
			this.buff.owner.attr.temp.add(1002, this.speedAR);
			this.speedARTotal += this.speedAR;
		}
		
		if (XT.chance(this.strikeBackChance)) {
			AttrChangeResult result = new AttrChangeResult().reasonSet(10);
			
			// For example, 1000 total attack at 反击比例 1 gives 1000. Against a caster with job 1 and
			// 战士暴击 on, the ×1.5 multiplier makes it 1500, flagged as a strike.
			double sbHpVal = this.strikeBackRate * this.buff.owner.attr.total().attTotal();
			
			// 暴击
			if (this.jobEnabled && action.situation.caster.job == 1) {
				sbHpVal *= this.strikeRate;
				result.strike = true;
			}
			
			// The HP change uses the truncated int, while the performance record gets the
			// unrounded double.
			action.situation.caster.attr.changeHp(action, (int) sbHpVal, -1, result);
			FighterPerformance.recordHurtBuff(action, this.buff.owner, action.situation.caster, sbHpVal, buff.tpl);
		}
	}
	
	public void onInvalid(ActionCtx action, byte invalidReason) {
		super.onInvalid(action, invalidReason);
		// 撤销叠加的速度
		this.buff.owner.attr.temp.add(1002, -this.speedARTotal);
		this.speedARTotal = 0;
	}
	
}
