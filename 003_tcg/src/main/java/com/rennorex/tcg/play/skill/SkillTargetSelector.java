/*
 * Picks the fighters a skill hits from a 3x3 grid of positions 1 to 9, where 1–3, 4–6 and 7–9 are
 * the rows and 1/4/7, 2/5/8 and 3/6/9 are the columns. find gathers fighters by target scope and
 * wraps each eligible one in a TargetProxy. It then runs a fixed chain of rules: buff handlers,
 * attribute, job, camp, special or chosen position, and priority tag. Each rule either adds weight
 * or clears enabled. Disabled proxies are dropped, the rest are sorted by weight and cut to the
 * wanted count. Picks beyond the base count get the skill's extra-target handling.
 */
package com.rennorex.tcg.play.skill;

import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.buff.Buff;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.part.FightSituation;
import com.rennorex.tcg.play.proce.move.MoveCtx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * 技能选取目标处理
 */
public class SkillTargetSelector {

	/**
	 * The weight tiers are spaced by powers of ten, so a higher tier normally outweighs every
	 * lower bonus added together. For example, one high-priority position bonus of 1e9 beats a job
	 * bonus (1e6) plus a camp bonus (1e6) plus a chosen-position bonus (1e8).
	 */
	public static final long SPECIAL_POS_PRIOR_H = Math.round(1e9);// 特殊位置效果, 高优先级
	public static final long SPECIAL_POS_PRIOR_M = Math.round(1e8);// 特殊位置效果, 中优先级
	public static final long SPECIAL_POS_PRIOR_L = Math.round(1e7);// 特殊位置效果, 低优先级
	public static final long WEIGHT_PRIOR_TAG = SPECIAL_POS_PRIOR_M + 1;// 优先标签权重
	public static final long JOB_PRIOR = Math.round(1e6); // 优先职业权重
	public static final long CAMP_PRIOR = Math.round(1e6); // 优先阵营权重
	public static final long WEIGHT_BUFF_PRIOR = Math.round(1e4);// buff权重因子
	public static final long ATTACK_PRIOR_BASE = Math.round(1e3); // 普攻优先位置基础权重
	
	
	// 位置
	
	private static final byte[] POS_ENUM = {1,2,3,4,5,6,7,8,9};

	/**
	 * Grid positions as bytes, matching Fighter.pos; the switch statements and the row and column
	 * groups below are built from these.
	 */
	private static final byte P1 = 1;
	private static final byte P2 = 2;
	private static final byte P3 = 3;
	private static final byte P4 = 4;
	private static final byte P5 = 5;
	private static final byte P6 = 6;
	private static final byte P7 = 7;
	private static final byte P8 = 8;
	private static final byte P9 = 9;

	
	/**
	 * Per-candidate working state for one find call: weight decides the ranking, and enabled set
	 * to false removes the fighter before ranking, whatever its weight.
	 */
	public static class TargetProxy {
		public Fighter fighter;
		public double weight = 0D;
		public boolean enabled = true;
		public TargetProxy(Fighter tar) {
			fighter = tar;
		}
	}

	/**
	 * Returns the fighters to hit, in scope order rather than weight order. The only early exits
	 * are the taunt check, tarScope 5 and an empty candidate list.
	 */
	public static List<Fighter> find(HeroSkillRow skr, MoveCtx move, SkillTargetSelectParam param) {
		final FightSituation situation = move.situation;
		// The wanted count is the row's base count plus the situation's bonus, plus
		// tarAttach.addNum when its chance roll succeeds; for example, 2 + 0 + 1 gives 3.
		int wantNum = skr.tarNum;
		wantNum += situation.targetNumAdd;
		int tarAttachNumTry = 0;
		if (XT.chance(skr.tarAttach.chance)) {
			tarAttachNumTry = skr.tarAttach.addNum;
			wantNum += tarAttachNumTry;
		}
		List<Fighter> targets = new ArrayList<>();
		/** 非特殊技能，嘲讽buff判断 */
		boolean effectTypeLO = skr.effectType != 2 && skr.effectType != 15 && skr.effectType != 20;
		// If the caster carries a type-63 buff and lacks the tag checked below, the skill is
		// forced onto that buff's caster alone, provided that fighter is alive and selectable. Row
		// effect types 2, 15 and 20, uncontrolled rows and param.ignoreSneer skip this. The early
		// return also skips forTarAttach.
		if (!param.ignoreSneer && !skr.uncontrolled && effectTypeLO) {
			Buff sneerBuff = situation.caster.buff.getOneByType(63);
			if (sneerBuff != null && !situation.caster.buff.containTag("免疫嘲讽") && sneerBuff.caster.alive() && sneerBuff.caster.selectable(false)) {
				targets.add(sneerBuff.caster);
				return targets;
			}
		}
		/*按目标范围收集英雄*/
		List<Fighter> scopes = new ArrayList<>();
		// Scope codes: 0 is enemies, 1 is own team, 3 is own team without the caster (matched by
		// idHex), 2 is the caster only, 5 is the hp duel below, and any other code is both teams,
		// enemies first.
		if (skr.tarScope == 0) {
			 scopes.addAll(situation.enemyTeam);  // 敌方
		} else if (skr.tarScope == 1) {
			scopes.addAll(situation.weTeam);     // 我方
		} else if (skr.tarScope == 3) {
			for (Fighter f : situation.weTeam) {
				if (!StringUtils.equals(f.idHex, situation.caster.idHex)) {
					scopes.add(f);
				}
			}
		} else if (skr.tarScope == 2) {
			scopes.add(situation.caster);
		} else if (skr.tarScope == 5) {
			// 我方最低血量不高于敌方最高血量时，只选我方最低血量者
			final HeroFighter self = situation.getMinHp(true, false);
			// Scope 5 compares the current hp of the own-side and enemy fighters returned here.
			// Only when the own value is less than or equal to the enemy value is the own fighter
			// returned; otherwise the list comes back empty. Either way all later filters and
			// forTarAttach are bypassed. If either lookup is null, scopes stays empty and find
			// returns an empty list.
			final HeroFighter enemy = situation.getMaxHp(false, true);
			if (null != self && null != enemy) {
				if (self.attr.total().hpCur() <= enemy.attr.total().hpCur()) {
					scopes.add(self);
				}
				return scopes;
			}			
		} else {
			scopes.addAll(situation.enemyTeam);
			scopes.addAll(situation.weTeam);
		}

		// 构建候选目标
		List<TargetProxy> candidates = new ArrayList<>();
		for (Fighter f : scopes) {
			/* deadSelectable为true,可以选择死亡对象；为false,只能选择未死亡对象 */
			/*例外,effectType为15时只选择死亡且没有90类buff的目标*/
			boolean simulate = skr.effectType == 15 && (!f.dead || f.buff.containType(90)); 
			if (simulate || !f.selectable(skr.deadSelectable())) {
				continue;
			}
			candidates.add(new TargetProxy(f));
		}
		// No eligible fighter: the empty targets list goes through forTarAttach, which returns it
		// unchanged because its size of 0 never exceeds the base count.
		if (candidates.size() == 0) {
			return forTarAttach(targets, skr, move);
		}

		// Buff干扰权重最先处理
		List<Buff> priorBuffList = situation.caster.buff.getSomeByType(65);
		for (Buff buff : priorBuffList) {
			for (Object h : buff.handlerList) {
				((BuffHandler) h).handleSkillCandidates(candidates, skr);
			}
		}
		
		// 优先最少属性 > 优先最多属性(固定属性)
		if (null != skr.cAttr) {
			// With cAttrBig the attribute value is added, otherwise subtracted, so the smallest
			// value ranks highest. For example, values 300 and 500 give weights -300 and -500.
			for (TargetProxy tp : candidates) {
				double w = tp.fighter.attr.total(true).getValueTotal(skr.cAttr, 0D);
				if (skr.cAttrBig) {
					tp.weight += w;
				} else {
					tp.weight -= w; 
				}
			}
		}

		// 优先职业 > 优先阵营 (固定职业和阵营)
		if (null != skr.cJob) {
			// With the limit flag, any other job is excluded outright; without it, a matching job
			// only gains JOB_PRIOR. Camp below follows the same pattern.
			if (skr.cJobLimit) {
				for (TargetProxy tp : candidates) {
					if (!skr.cJob.equals(tp.fighter.job)) {
						tp.enabled = false;
					}
				}
			} else {
				for (TargetProxy tp : candidates) {
					if (skr.cJob.equals(tp.fighter.job)) {
						tp.weight += JOB_PRIOR;
					}
				}
			}
		}
		if (null != skr.cCamp) {
			if (skr.cCampLimit) {
				for (TargetProxy tp : candidates) {
					if (!skr.cCamp.equals(tp.fighter.camp)) {
						tp.enabled = false;
					}
				}
			} else {
				for (TargetProxy tp : candidates) {
					if (skr.cCamp.equals(tp.fighter.camp)) {
						tp.weight += CAMP_PRIOR;
					}
				}
			}
		}
		
		// 优先特殊位置 > 优先指定位置
		if (null != skr.cSpecial && 0 != skr.cSpecial) {
			// Codes 1–8 pick a special-position rule; a special code other than 0 takes precedence
			// over positionChoose, which is consulted only when cSpecial is null or 0.
			switch (skr.cSpecial) {
			case 1 :
				handleAttack(candidates, situation); // 普攻优选位置
				break;
			case 2 :
				handleSingleFront(candidates, situation); // 优选单个前排
				break;
			case 3 :
				handleFrontTwoRow(candidates, situation);// 优选两前排
				break;
			case 4 :
				handleNumMaxCol(candidates); // 选目标最多的列
				break;
			case 5 :
				handleNumMaxRow(candidates);// 选目标最多的行
				break;
			case 6 :
				handleFrontOneCol(candidates, situation);// 选前排的其中一列
				break;
			case 7 :
				handleBackTwoRow(candidates, situation); // 优选两后排
				break;
			case 8:
				handleSingleBack(candidates, situation); // 单个后排优选
			default:
				// do nothing
			}
		} else if (skr.positionChoose != null) {
			// The allowed range is derived from the positions of still-enabled candidates. With
			// cPositionLimit, fighters outside it are excluded; otherwise fighters inside it gain
			// SPECIAL_POS_PRIOR_M.
			List<Byte> candidatePosList = new ArrayList<>();
			for (TargetProxy tp : candidates) {
				if (tp.enabled) {
					candidatePosList.add(tp.fighter.pos);
				}
			}
			List<Byte> range = skr.positionChoose.getRangeByCandicatePos(candidatePosList); // 已经候选目标位置的选择范围
			// 指定位置的作用
			if (skr.cPositionLimit) {
				for (TargetProxy tp : candidates) {
					if (!range.contains(tp.fighter.pos)) {
						tp.enabled = false; // 必要选择范围外的目标就不选了
					}
				}
			} else {
				for (TargetProxy tp : candidates) {
					if (range.contains(tp.fighter.pos)) {
						tp.weight += SPECIAL_POS_PRIOR_M; // 优先选择该目标
					}
				}
			}
		}
		/*优先特殊TAG*/
		if (null != skr.effect.priorTag) {
			// A tagged fighter gains 1e8+1, so when one fighter has only the tag and another only
			// the chosen-position bonus of 1e8, the tagged one ranks first by 1.
			for (TargetProxy tp : candidates) {
				if (tp.fighter.buff.containTag(skr.effect.priorTag)) {
					tp.weight += WEIGHT_PRIOR_TAG; // 优先选择该目标
				}
			}
		}

		// 移除过滤的目标
		for (Iterator<TargetProxy> iter = candidates.iterator(); iter.hasNext();) {
			TargetProxy tp = iter.next();
			if (!tp.enabled) {
				iter.remove();
			}
		}
		
		// Sorting happens only when there are more survivors than wanted. Ties fall back to the
		// proxies' hashCode difference, so the order among equal weights is not tied to scope
		// order.
		if (candidates.size() > wantNum) {
			// 按权重取前wantNum个目标
			candidates.sort((a, b) -> {
				// 降序排列
				if (a.weight > b.weight) {
					return -1;
				} else if (a.weight < b.weight) {
					return 1;
				}
				return a.hashCode() - b.hashCode();
			});
			// The subList is a view of the sorted list; it is only read afterwards, by
			// pickTargets.
			candidates = candidates.subList(0, wantNum);
		}
		// pickTargets re-reads scopes, so the order of the returned list follows team order rather
		// than weight. forTarAttach then counts extras from the front of that order.
		return forTarAttach(pickTargets(scopes, candidates), skr, move);
	}

	// 选出enabled选中的目标
	private static List<Fighter> pickTargets(List<Fighter> scopes, List<TargetProxy> candidates) {
		// Collects idHex of enabled proxies and returns the scope fighters with those ids. The
		// result keeps scope order, and a fighter appearing twice in scopes would appear twice.
		Set<String> idHexSet = new HashSet<>();
		for (TargetProxy tp : candidates) {
			if (tp.enabled) {
				idHexSet.add(tp.fighter.idHex);
			}
		}
		List<Fighter> targets = new ArrayList<>();
		for (Fighter f : scopes) {
			if (idHexSet.contains(f.idHex)) {
				targets.add(f);
			}
		}
		return targets;
	}

	// 超出基础目标数的目标做附加处理
	private static List<Fighter> forTarAttach(List<Fighter> targets, HeroSkillRow skr, MoveCtx move) {
		// Only picks beyond tarNum plus the situation bonus count as extras. For example, with
		// base 2 and 3 targets, tarAttach.handle runs once, for targets.get(0), the first in list
		// order.
		int minTarNum = skr.tarNum + move.situation.targetNumAdd;
		if (targets.size() <= minTarNum) {
			return targets;
		}
		int adjustNum = targets.size() - minTarNum;
		for (int i = 0; i < adjustNum; i++) {
			Fighter tar = targets.get(i);
			skr.tarAttach.handle(move.detail, tar.getPid());
		}
		return targets;
	}

	/**
	 * 普通攻击优选位置
	 * @param candidates
	 * @param situation
	 */
	private static void handleAttack(List<TargetProxy> candidates, FightSituation situation) {
		// The caster's column sets the order, with its own column first in each row. For a caster
		// at P2, the weights are P2 9000, P1 8000, P3 7000, P5 6000, and so on down to P9 1000.
		// Any caster position outside 1–9 uses the third order.
		byte cpos = situation.caster.pos;
		byte[] choosePoses;
		switch (cpos) {
		case P1:
		case P4:
		case P7:
			choosePoses = new byte[] { P1, P2, P3, P4, P5, P6, P7, P8, P9 };
			break;
		case P2:
		case P5:
		case P8:
			choosePoses = new byte[] { P2, P1, P3, P5, P4, P6, P8, P7, P9 };
			break;
		case P3:
		case P6:
		case P9:
		default:
			choosePoses = new byte[] { P3, P1, P2, P6, P5, P4, P9, P7, P8 };
		}
		Map<Byte, Long> posWeight = new HashMap<>();
		for (int i = 0; i < choosePoses.length; i++) {
			posWeight.put(choosePoses[i], ATTACK_PRIOR_BASE * (choosePoses.length - i));
		}
		posWeightSet(candidates, posWeight);
	}

	
	
	/**
	 * 单个前排优选，不满足选择其他位置 
	 * @param candidates
	 * @param situation
	 */
	private static void handleSingleFront(List<TargetProxy> candidates, FightSituation situation) {
		// Each rank is worth a multiple of 1e9: for a caster at P2, the order is P2, P5, P8 (9e9,
		// 8e9, 7e9), then column 1/4/7, then column 3/6/9. The caster's own column outranks
		// everything else.
		byte cpos = situation.caster.pos;
		byte[] choosePoses;
		switch (cpos) {
		case P1:
		case P4:
		case P7:
			choosePoses = new byte[] {P1,P4,P7,P2,P5,P8,P3,P6,P9};
			break;
		case P2:
		case P5:
		case P8:
			choosePoses = new byte[] {P2,P5,P8,P1,P4,P7,P3,P6,P9};
			break;
		case P3:
		case P6:
		case P9:
		default:
			choosePoses = new byte[] {P3,P6,P9,P1,P4,P7,P2,P5,P8};			
		}
		Map<Byte, Long> posWeight = new HashMap<>();
		for (int i = 0; i < choosePoses.length; i++) {
			posWeight.put(choosePoses[i], SPECIAL_POS_PRIOR_H * (choosePoses.length - i));
		}
		posWeightSet(candidates, posWeight);
	}

	
	/**
	 * 优先选择两前排，若前排为空，则改选中后两排。
	 * @param candidates
	 * @param situation
	 */
	private static void handleFrontTwoRow(List<TargetProxy> candidates, FightSituation situation) {
		// The check counts only enabled candidates in P1–P3. If any exist, rows 1–6 gain 1e9 and
		// row 7–9 is excluded; otherwise rows 4–9 gain 1e9 and nothing is excluded.
		Map<Byte, Long> posWeight = new HashMap<>();
		if (numInPos(candidates, new byte[] { P1, P2, P3 }) > 0) {
			posWeight.put(P1, SPECIAL_POS_PRIOR_H);
			posWeight.put(P2, SPECIAL_POS_PRIOR_H);
			posWeight.put(P3, SPECIAL_POS_PRIOR_H);
			posWeight.put(P4, SPECIAL_POS_PRIOR_H);
			posWeight.put(P5, SPECIAL_POS_PRIOR_H);
			posWeight.put(P6, SPECIAL_POS_PRIOR_H);
			disableByPos(candidates, new byte[] { P7, P8, P9 });
		} else {
			posWeight.put(P4, SPECIAL_POS_PRIOR_H);
			posWeight.put(P5, SPECIAL_POS_PRIOR_H);
			posWeight.put(P6, SPECIAL_POS_PRIOR_H);
			posWeight.put(P7, SPECIAL_POS_PRIOR_H);
			posWeight.put(P8, SPECIAL_POS_PRIOR_H);
			posWeight.put(P9, SPECIAL_POS_PRIOR_H);
		}
		posWeightSet(candidates, posWeight);
	}

	// 选择目标最多的一列
	private static void handleNumMaxCol(List<TargetProxy> candidates) {
		// Columns as three groups; handleNumMaxRow passes the three rows the same way.
		handleNumMax(candidates, new byte[] { P1, P4, P7 }, new byte[] { P2, P5, P8 }, new byte[] { P3, P6, P9 });
	}

	// 选择目标最多的一排
	private static void handleNumMaxRow(List<TargetProxy> candidates) {
		handleNumMax(candidates, new byte[] { P1, P2, P3 }, new byte[] { P4, P5, P6 }, new byte[] { P7, P8, P9 });
	}

	/*保留目标最多的一组，最多的组有并列时随机选其一。*/
	private static void handleNumMax(List<TargetProxy> candidates, byte[] groupA, byte[] groupB,
			byte[] groupC) {
		// Counts only enabled candidates. For example, counts 3, 1, 0 leave group A alone, and
		// groups B and C are disabled.
		int countA = numInPos(candidates, groupA);
		int countB = numInPos(candidates, groupB);
		int countC = numInPos(candidates, groupC);
		int max = Math.max(Math.max(countA, countB), countC);
		// On a tie for the top, draws decide. With two tied groups, the first of them is kept with
		// 1/2 chance, and otherwise the second is kept. With all three tied, A is kept with 1/2
		// chance, B with 1/4 and C with 1/4. A tie at 0 changes nothing useful, since no candidate
		// is enabled.
		boolean isRepeat = countA == max && (countA == countB || countA == countC) || countB == max && countB == countC;
		if (isRepeat) {// 存在两组一样且是最大的情况
			// 随机选取一组
			int num = countA == countB && countB == countC ? 3 : 2;
			Random random = new Random();
			boolean isUsed = false;
			if (max == countA) {
				isUsed = true;
				if (0 == random.nextInt(2)) {
					disableByPos(candidates, groupB);
					disableByPos(candidates, groupC);
					return;
				}
			}
			if (max == countB) {
				if (2 == num) {
					if (isUsed) {
						disableByPos(candidates, groupA);
						disableByPos(candidates, groupC);
						return;
					}
					if (0 == random.nextInt(2)) {
						disableByPos(candidates, groupA);
						disableByPos(candidates, groupC);
						return;
					}
				} else {
					if (0 == random.nextInt(2)) {
						disableByPos(candidates, groupA);
						disableByPos(candidates, groupC);
						return;
					}
				}
			}
			if (max == countC) {
				disableByPos(candidates, groupA);
				disableByPos(candidates, groupB);
			}
		} else {
			if (max == countA) {
				disableByPos(candidates, groupB);
				disableByPos(candidates, groupC);
			} else if(max == countB) {
				disableByPos(candidates, groupA);
				disableByPos(candidates, groupC);
			} else {
				disableByPos(candidates, groupA);
				disableByPos(candidates, groupB);
			}
		}
	}
	
	
	/*优先选择施法者所在列，该列无目标时依次选择其他列*/
	private static void handleFrontOneCol(List<TargetProxy> candidates, FightSituation situation) {
		byte cpos = situation.caster.pos;
		switch (cpos) {
		case P1:
		case P4:
		case P7:
			handleFrontOneColFilter(candidates, new byte[]{P1, P4, P7}, new byte[]{P2, P5, P8}, new byte[]{P3, P6, P9});
			break;
		case P2:
		case P5:
		case P8:
			handleFrontOneColFilter(candidates, new byte[]{P2, P5, P8}, new byte[]{P1, P4, P7}, new byte[]{P3, P6, P9});
			break;
		case P3:
		case P6:
		case P9:
			handleFrontOneColFilter(candidates, new byte[]{P3, P6, P9}, new byte[]{P1, P4, P7}, new byte[]{P2, P5, P8});
			break;
		}
	}
	
	private static void handleFrontOneColFilter(List<TargetProxy> candidates, byte[] groupA, byte[] groupB, byte[] groupC) {
		// The caller passes the caster's column as groupA: that column is kept if it holds an
		// enabled candidate, else groupB if it does, else groupC. A caster position outside 1–9
		// falls through the caller's switch, so no filtering happens.
		if (numInPos(candidates, groupA) > 0) {
			disableByPos(candidates,groupB);
			disableByPos(candidates, groupC);
		} else if(numInPos(candidates, groupB) > 0) {
			disableByPos(candidates,groupA);
			disableByPos(candidates, groupC);
		} else {
			disableByPos(candidates, groupA);
			disableByPos(candidates, groupB);
		}
	}
	
	
	/**
	 * Disables by position regardless of the current enabled state.
	 */
	private static void disableByPos(List<TargetProxy> candidates, byte[] positions) {
		for (TargetProxy tp : candidates) {
			for (byte pos : positions) {
				if (pos == tp.fighter.pos) {
					tp.enabled = false;
					break;
				}
			}
		}
	}

	/**
	 * Counts each enabled candidate at most once if its position is in the given list.
	 */
	private static int numInPos(List<TargetProxy> candidates, byte[] positions) {
		int num = 0;
		for (TargetProxy tp : candidates) {
			for (byte pos : positions) {
				if (tp.enabled && pos == tp.fighter.pos) {
					num++;
					break;
				}
			}
		}
		return num;
	}

	private static void posWeightSet(List<TargetProxy> candidates, Map<Byte, Long> posWeight) {
		for (TargetProxy tp : candidates) {
			// Positions without an entry add 0, so weights are only ever increased here.
			Long weight = posWeight.get(tp.fighter.pos);
			tp.weight += (weight != null ? weight : 0);
		}
	}
	
	
	/*优选两后排，若后排为空，则改选中前两排*/
	private static void handleBackTwoRow(List<TargetProxy> candidates, FightSituation situation) {
		Map<Byte,Long> posWeight = new HashMap<>();
		// This mirrors handleFrontTwoRow: if row 7–9 has an enabled candidate, rows 4–9 gain 1e9
		// and row 1–3 is excluded; otherwise rows 1–6 gain 1e9.
		if (numInPos(candidates, new byte[]{P7, P8, P9}) > 0) {
			posWeight.put(P7, SPECIAL_POS_PRIOR_H);
			posWeight.put(P8, SPECIAL_POS_PRIOR_H);
			posWeight.put(P9, SPECIAL_POS_PRIOR_H);
			posWeight.put(P4, SPECIAL_POS_PRIOR_H);
			posWeight.put(P5, SPECIAL_POS_PRIOR_H);
			posWeight.put(P6, SPECIAL_POS_PRIOR_H);
			disableByPos(candidates, new byte[] {P1,P2,P3});
		} else {
			posWeight.put(P4, SPECIAL_POS_PRIOR_H);
			posWeight.put(P5, SPECIAL_POS_PRIOR_H);
			posWeight.put(P6, SPECIAL_POS_PRIOR_H);
			posWeight.put(P1, SPECIAL_POS_PRIOR_H);
			posWeight.put(P2, SPECIAL_POS_PRIOR_H);
			posWeight.put(P3, SPECIAL_POS_PRIOR_H);
		}
		posWeightSet(candidates, posWeight);
	}
	
	/*单个后排优选：从最靠后且有目标的一排中随机选一个*/
	private static void handleSingleBack(List<TargetProxy> candidates, FightSituation situation) {
		List<TargetProxy> choosePoses = new ArrayList<>();
		// Rows are scanned from back to front: i=0 covers positions 7–9, i=1 covers 4–6 and i=2
		// covers 1–3. One random enabled fighter from the first non-empty row gains 1e9. Nothing
		// is disabled, so other fighters can still fill a larger target count.
		for (byte i = 0; i < 3; i++) {
			for (TargetProxy tp : candidates) {
				if (tp.enabled && 7 - i*3  <= tp.fighter.pos && tp.fighter.pos <= 9 - i*3 ) {
					choosePoses.add(tp);
				}
			}
			if (!choosePoses.isEmpty()) {
				int index = new Random().nextInt(choosePoses.size());
				choosePoses.get(index).weight += SPECIAL_POS_PRIOR_H;
				return;
			}
		}
	}
	
}
