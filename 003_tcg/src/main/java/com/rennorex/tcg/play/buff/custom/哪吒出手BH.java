/*
 * Runs before the owner's own skill moves, skipping appended attacks, and first decides whether
 * the owner acts first. With orderTeam 0 it sorts the owner's team by speed and checks the head;
 * with orderTeam 1 it always counts as first; otherwise it never does. Acting first adds 伤害加深 to
 * attribute 14 and 暴击率 to attribute 7 on the move's caster side. Otherwise a 增加目标概率 roll may add
 * one extra target.
 */
package com.rennorex.tcg.play.buff.custom;

import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.part.TeamVS;
import com.rennorex.tcg.play.proce.move.MoveCtx;

import java.util.LinkedList;

/*
 * 先手时伤害加深和暴击率提升，否则按概率增加目标数
 */
public class 哪吒出手BH extends BuffHandler {
	private double 伤害加深,暴击率;
	private int 增加目标概率;
	@Override
	public void afterInitialize() {
		伤害加深=buff.tpl.scriptArgs.getDouble("伤害加深", 2500);
		暴击率=buff.tpl.scriptArgs.getDouble("暴击率", 1500);
		增加目标概率=buff.tpl.scriptArgs.getInt("增加目标概率", 6000);
	}
	@Override
	public void beforeMoveSkill(MoveCtx move, boolean isAppendAttack) {
		if(isAppendAttack) {
			return;
		}
		boolean isFirst=false;
		if(0 == move.orderTeam) {
			//按速度排序己方英雄，判断自己是否最先出手
			TeamVS teamVS=move.round.play.teamVS;
			LinkedList<HeroFighter> hfs=new LinkedList<HeroFighter>();
			teamVS.heroList.forEach(hf->{
				if(hf.team==buff.owner.team) {
					hfs.add(hf);
				}
			});
			move.round.sortBySpeed(hfs);
			isFirst=hfs.getFirst() == buff.owner;
		}else {
			if(1 == move.orderTeam){
				isFirst=true;
			}
		}
		
		if(isFirst) {
			//伤害加深
			move.casterAttrExt.add(14, 伤害加深);
			move.casterAttrExt.add(7, 暴击率);
		}else {
			//非先手：按概率选择目标增加1
			if(XT.chance(增加目标概率)) {
				move.situation.targetNumAdd++;
			}
		}
	}
	
	
}
