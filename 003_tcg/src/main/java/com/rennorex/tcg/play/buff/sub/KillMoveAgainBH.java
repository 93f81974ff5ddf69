/*
 * Gives the owner one more action when its move kills an enemy. Skill type, chance and chaining
 * permission are checked first. On trigger it queues the action, blocks further chaining and marks
 * `moveAgain`. It also subtracts the configured attribute from the owner's temp attributes, and
 * `onOtherMoveDoneEnd` adds it back when the owner's move ends. Unlike the append-attack handler,
 * it has no per-round limit and no check for surviving enemies.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.proce.PlayTools;
import com.rennorex.tcg.play.proce.move.MoveCtx;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note="击杀追加物连或者法连")
public class KillMoveAgainBH extends BuffHandler {
	public boolean supportPhy;
	public boolean supportMagic;
	public int chance;
	public String attactRateStr; // 追击后攻击比率改变
	public FightAttr attr;
	/**
	 * Pairs the subtraction in `onKillEnemy` with the later add-back, so the add-back runs only
	 * after a real subtraction.
	 */
	private boolean subtracted = false;// 是否发生过属性减去
	
	@Override
	public void parse(String code) {
		LocationSearch ls = new LocationSearch(code);
		supportPhy = ls.getBoolean("物连", false);;
		supportMagic = ls.getBoolean("法连", false);;
		chance = ls.getInt("概率", 10000);
		attactRateStr = ls.get("攻击比率");
		if (!StringUtils.isBlank(attactRateStr)) {
			attr = new FightAttr(attactRateStr);
		}
	}

	// 基础方法 --------------------------------------------------------------------------------
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Prints chance/100, so 5000 shows as "50%". `attactRateStr` is appended as-is.
		if (supportPhy) sb.append("支持物连,");
		if (supportMagic) sb.append("支持法连,");
		sb.append("概率是"+chance/100+"%,");
		sb.append("连击属性改变 "+attactRateStr);
		return sb.toString();
	}
	
	// 事件处理方法 --------------------------------------------------------------------------------
	@Override
	public void onKillEnemy(MoveCtx move, List<HeroFighter> killedList) {
		// 无效技能
		if (move.skr == null) return;
		// 己死
		if (buff.owner.dead) return;
		// 不是目标支持的物连或者法连，不触发
		if ((move.skr.featurePhy && supportPhy) ||
				(move.skr.featureMagic && supportMagic)) {
		}
		else return;
		// 不允许反击
		if (!move.allowReact) return;
		// 不允许连击
		if (!move.round.getDetail(buff.owner.getPid()).allowMoveAgainGet()) return;
		// 概率验证
		if (!XT.chance(chance)) return;
		// 连击添加
		move.round.addAction(PlayTools.backAction(move, buff.owner));
		// 目标不支持连击
		move.round.getDetail(buff.owner.getPid()).allowMoveAgainSet(false);// 不许被连击
		// 标记再次行动
		move.moveAgain = true;
		move.moveAgainBuffTid = buff.tid;
		// 目标数清零
		move.situation.targetNumAdd = 0;
		// 属性减除
		if (!StringUtils.isBlank(attactRateStr)) {
			buff.owner.attr.temp.subtract(attr);
			subtracted = true;
		}
	}
	
	@Override
	public void onOtherMoveDoneEnd(MoveCtx move, Fighter moveFighter) {
		// Only the end of the owner's own move restores the attribute.
		if (buff.owner.getPid() != moveFighter.getPid()) return;
		// 属性复加
		if (subtracted) {
			buff.owner.attr.temp.add(attr);
			subtracted = false;
		}
	}


}
