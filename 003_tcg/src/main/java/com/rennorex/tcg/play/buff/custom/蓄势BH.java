/*
 * Counts outputs of the listed skills. From the begTimes-th count on, it adds a growing bonus,
 * capped at maxAdd, to attribute 14 of the caster's round attributes. The count lives in this
 * handler and never resets, and outputs of other skills neither count nor add.
 */
package com.rennorex.tcg.play.buff.custom;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.util.base.StrTools;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.buff.BuffNext;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.List;

/**
 * 机制：释放指定技能达到一定次数后，每次释放都为施法者增加额外伤害，随次数叠加直到最大值；释放其他技能不叠加次数。
 */
public class 蓄势BH extends BuffHandler {

	//参数
	private List<Integer> skillList;
	private int begTimes;
	private int perAdd;
	private int maxAdd;
	
	private int times = 0;

	@Override
	public void afterInitialize() {
		LocationSearch args = buff.tpl.scriptArgs;
		this.begTimes = args.getInt("开始生效次数", 2);
		this.perAdd = args.getInt("每次增加伤害", 500);
		this.maxAdd = args.getInt("最大增加伤害", 2000);
		
		String str = args.get("生效技能ID");
		if (null != str) {
			// Ids are '#'-separated. Without this setting, no skill counts and no bonus is ever
			// added.
			this.skillList = StrTools.strArr2intList(str.split("#"));
		}
	}
	
	
	@Override
	public BuffNext handleOutput(ActionCtx action, SkillEffect effect, Fighter target) {
		if (null!= this.skillList) {
			boolean isExist = false;
			for(Integer skillId : this.skillList) {
				if(skillId == effect.skr.id) {
					isExist = true;
					break;
				}
			}
			if(isExist){
				this.times++;
				if(this.times >= this.begTimes) {
					// With the defaults 2, 500 and 2000, the first count adds nothing, the second
					// 500, the third 1000, and the fifth and later 2000.
					int addValue = this.perAdd * (this.times - this.begTimes + 1);
					addValue = addValue > this.maxAdd ? this.maxAdd : addValue;
					action.situation.caster.attr.round.add(14, addValue);
				}
			}
			
		}
		
		return super.handleOutput(action, effect, target);
	}
}
