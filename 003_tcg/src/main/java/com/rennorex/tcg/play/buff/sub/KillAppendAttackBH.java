/*
 * Grants one extra normal attack when the owner's move kills an enemy, at most once per round via
 * `buff.usedCurRound`. Several guards and a chance roll gate it. On trigger it queues the owner's
 * action, blocks further chaining and can aim at an enemy named earlier through
 * `changeState("resurrect_hf")`. It can also shift the owner's temp attributes, which
 * `onOtherMoveDoneEnd` reverses at the end of the owner's own move; the `subtracted` flag links
 * the two steps.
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
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.proce.move.MoveCtx;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ApiClass(note="击杀追加普攻")
public class KillAppendAttackBH extends BuffHandler {
	private static Logger logger = LoggerFactory.getLogger(KillAppendAttackBH.class);
	public boolean supportPhy;
	public boolean supportMagic;
	public int chance;
	public String attactRateStr; // 追击后攻击比率改变
	public boolean isAdd; // 加[true]还是减[false]
	public FightAttr attr;
	/**
	 * Set after any change, whether an add or a subtract. The revert then applies the inverse of
	 * whichever one `isAdd` chose.
	 */
	private boolean subtracted = false;// 是否发生过属性改变
	
	@Override
	public void parse(String code) {
		LocationSearch ls = new LocationSearch(code);
		supportPhy = ls.getBoolean("物攻", false);;
		supportMagic = ls.getBoolean("法攻", false);;
		// `chance` defaults to 10000; `toString` prints chance/100, so the default shows as 100%.
		chance = ls.getInt("概率", 10000);
		attactRateStr = ls.get("攻击比率");
		if (!StringUtils.isBlank(attactRateStr)) {
			attr = new FightAttr(attactRateStr);
		}
		// `isAdd` defaults to false, so the configured attribute is subtracted unless "增加" is
		// true.
		isAdd = ls.getBoolean("增加", false);
	}

	// 基础方法 --------------------------------------------------------------------------------
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// With neither attack type supported, the text says no follow-up happens and returns
		// before the chance part.
		if (supportPhy && supportMagic)	sb.append("物攻或者法攻击杀目标时都有");
		else if (!supportPhy && supportMagic) sb.append("法攻击杀目标时有");
		else if (supportPhy && !supportMagic) sb.append("物攻击杀目标时有");
		else {
			sb.append("无论是物攻还是法攻，都不会追击。");
			return sb.toString();
		}
		sb.append(""+chance/100+"%概率追加1次普攻");
		return sb.toString();
	}
	
	// 事件处理方法 --------------------------------------------------------------------------------
	
	// 复活hf的hex
	private String resurrectIdHex = null;
	
	@Override
	public boolean changeState(ActionCtx action, String cmd, Object value) {
		// Only "resurrect_hf" is accepted; it stores the value as a String id and returns true.
		// Any other command returns false.
		switch (cmd) {
		case "resurrect_hf":
			resurrectIdHex = (String) value;
			return true;
		default:
			return false;
		}
	}
	
	@Override
	public void onKillEnemy(MoveCtx move, List<HeroFighter> killedList) {
		// 本轮已使用过
		if (buff.usedCurRound) return;
		// 不允许反击
		if (!move.allowReact) return;
		// 不允许被连击
		if (!move.detail.allowMoveAgainGet()) return;
		// 无效普攻，直接不做任何处理，不连击
		if (move.skr == null) return;
		// 对方无人存活
		if (!PlayTools.someoneAlive(move.situation.enemyTeam)) return;
		// 自己死亡
		if (buff.owner.dead) return;
		// 物攻法攻要支持
		if ((move.skr.featurePhy && supportPhy) ||
				(move.skr.featureMagic && supportMagic)) {
			// 概率验证
			if (XT.chance(chance)) {
				// Queues the owner's action, then disables further chaining on the owner's round
				// detail, so this follow-up cannot set off another one.
				move.appendAttack = true;
				move.round.addAction(PlayTools.backAction(move, buff.owner));
				move.round.getDetail(buff.owner.getPid()).allowMoveAgainSet(false);/*不许被连击*/
				// 已复活的敌方作为追击目标
				List<Fighter> targets = new ArrayList<>();
				// The stored id is used once: it is cleared whether or not the fighter is kept.
				// The fighter is added only if alive and on the other team.
				if (resurrectIdHex != null) {
					HeroFighter resurrectHf = move.round.play.teamVS.getHeroFighter(resurrectIdHex);
					// 目标须存活且不是己方
					if (!resurrectHf.dead && resurrectHf.team != buff.owner.team) targets.add(resurrectHf);
					resurrectIdHex = null;
				}
				// Set even when the list is empty.
				move.targetsNext = targets;

				// 填写连击提示信息
				move.appendAttackAnnounceEvent = 2;
				move.appendAttackBuffTid = buff.tid;
				// 标注本轮已使用
				buff.usedCurRound = true;
				// 属性改变
				if (!StringUtils.isBlank(attactRateStr)) {
					if (isAdd) {
						buff.owner.attr.temp.add(attr);
					}
					else {
						buff.owner.attr.temp.subtract(attr);
					}
					subtracted = true;
				}
			}
		}
	}
	
	@Override
	public void onOtherMoveDoneEnd(MoveCtx move, Fighter moveFighter) {
		// Reacts only to the end of the owner's own move; other fighters' moves leave the temp
		// attributes alone.
		if (buff.owner.getPid() != moveFighter.getPid()) return;
		// 属性还原
		if (subtracted) {
			if (!isAdd) {
				buff.owner.attr.temp.add(attr);
			}
			else {
				buff.owner.attr.temp.subtract(attr);
			}
			subtracted = false;
		}
	}


}
