/*
 * Buff handler that runs when its owner receives a final heal. It passes a share of that heal to
 * each living team member who carries a given buff tag, and it reads the tag and the share from
 * the script args.
 */
package com.rennorex.tcg.play.buff.custom.fairy;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.effect.HealSE;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.List;

@ApiClass(note = "卷帘大将仙器技能")
public class 守护延伸BH extends BuffHandler{

	//args:治疗中间人
	private String tag;
	private double healRate;
	
	@Override
	public void afterInitialize() {
		LocationSearch args = buff.tpl.scriptArgs;
		// Null when the key is missing, which turns the effect off in handleFinalHealAsTarget.
		this.tag = args.get("Buff标签");
		this.healRate = args.getDouble("受疗比率", 0D);
	}
	
	@Override
	public void handleFinalHealAsTarget(ActionCtx action, HealSE healSE,double healVal) {
		
		// A missing tag or a non-positive rate turns the effect off.
		if(null == this.tag || healRate <= 0) { return; }
		List<HeroFighter> healList = action.situation.getTeam(buff.owner, true);
		for(HeroFighter hf: healList) {
			// The share is not split: three tagged members each gain healRate times healVal, and
			// members who are dead or untagged gain nothing.
			if(hf.alive() && hf.buff.containTag(this.tag)) {
				// A 1000 heal at rate 0.3 gives each tagged ally 300.
				hf.attr.changeHp(action, healRate*healVal, 1, 3);
			}
		}
	}	
}
