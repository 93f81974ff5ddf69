/*
 * Casts a hero skill from the current move's caster onto given or selected targets. some is the
 * core path: it lets the caster's skill replacement and buff handlers swap the skill or targets,
 * and falls back to a backup skill when no targets remain. It then settles either one ActionCtx
 * per target or one shared ActionCtx, and finally recurses into sub-skills on the same targets.
 * Each cast action is added to the move's round before it settles. The Assign variants pin the
 * given targets by clearing retarget on the row for the duration of the call.
 */
package com.rennorex.tcg.play.proce.action;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.d.GDSkill;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.debug.FLog;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.proce.move.MoveCtx;
import com.rennorex.tcg.play.result.AimResult;
import com.rennorex.tcg.play.skill.SkillTargetSelectParam;
import com.rennorex.tcg.play.skill.SkillTargetSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * 英雄直接指定技能执行
 *
 */
public class SkillDirect {

    /**
     * 对指定的单个目标执行，不重新选目标
     * 
     * @param move 行动步骤数据
     * @param skr 拟发动的技能
     * @param target 目标
     */
    public static void oneAssign(MoveCtx move, byte actionType, HeroSkillRow skr, Fighter target) {
        // 临时关闭重新选目标
        boolean r = skr.retarget;
        // The flag is changed on the row object itself and restored from r once one returns. Any
        // code in the call that reads this same row sees false.
        skr.retarget = false;
        one(move, actionType, skr, target);
        skr.retarget = r;
    }

    /**
     * 执行单个对象
     */
    public static void one(MoveCtx move, byte actionType, HeroSkillRow skr, Fighter target) {
        // Wraps the single target in a new mutable list and delegates to some, so the row's
        // retarget flag still decides whether that target is kept.
        List<Fighter> targets = new ArrayList<>();
        targets.add(target);
        some(move, actionType, skr, targets);
    }

    /**
     * 对指定的多个目标执行，不重新选目标
     */
    public static void someAssign(MoveCtx move, byte actionType, HeroSkillRow skr, List<Fighter> targets) {
        // 临时关闭重新选目标
        boolean r = skr.retarget;
        skr.retarget = false;
        some(move, actionType, skr, targets);
        skr.retarget = r;
    }

    /**
     * 执行
     * 
     * @param move 行动步骤数据
     * @param actionType 行动类型
     * @param skr 拟发动的技能
     * @param targets 目标
     */
    public static void some(MoveCtx move, byte actionType, HeroSkillRow skr, List<Fighter> targets) {
        FLog.log(60, "\n【轮到这个英雄行动了】ta是:\n", move.situation.caster);
        if (skr.subSkillList != null) {
            FLog.log(51, "子技能数量：", skr.subSkillList.size(), ", 子技能释放模式:", GDSkill.SubMode.description(skr.subMode), "\n");
        }
        // 处理Buff对技能的影响
        skr = move.situation.caster.skill.replace(skr);
        // 如果技能是需要自己选目标的
        if (skr.retarget || XT.isBlank(targets)) {
            // Reselection uses the possibly replaced row and discards whatever list the caller
            // passed.
            targets = SkillTargetSelector.find(skr, move, SkillTargetSelectParam.instance);
        }
        // 变化技能及目标
        for (BuffHandler h : move.situation.caster.buff.getHandlerList()) {
            // Handlers are visited in list order, and each sees the skill and targets left by the
            // previous one. A handler that changes the skill but not the targets triggers a fresh
            // selection for the new skill. A handler that changes the targets keeps its own list,
            // even if it also changed the skill.
            boolean needCS = h.needChangeSkill(skr);
            boolean needCT = h.needChangeTargets(skr);
            if (needCS) {
                skr = h.changeSkill(move, skr);
            }
            // 换了技能但不换目标时，重新选目标
            if (needCS && (!needCT)) {
                targets = SkillTargetSelector.find(skr, move, SkillTargetSelectParam.instance);
            } else if (needCT) {
                targets = h.changeTargets(move, skr, targets);
            }
        }
        if (XT.isBlank(targets)) {
            // 没找到目标时，尝试备用技能
            if (skr.backupId > 0) {
                // The backup row is cast with the same action type and null targets. It takes the
                // place of this cast, and nothing of the original skill is settled.
                HeroSkillRow skrBak = Game.config.hero.skill.get(skr.backupId);
                some(move, actionType, skrBak, null);
            }
            return;
        }
        if (skr.independentWhenMulti) {
            // 独立发动
            out: for (Fighter tar : targets) {
                // In independent mode, a dead target is skipped unless the skill can select the
                // dead. The loop stops as soon as the caster is dying, leaving the remaining
                // targets unhit.
                if (tar.dead && (!skr.deadSelectable())) {
                    continue;
                }
                if (move.situation.caster.isDying()) {
                    break out;
                }
                List<Fighter> one = new ArrayList<>();
                one.add(tar);
                // Each target gets its own action and its own sub-skill chain. This path calls
                // useSkill directly rather than doUseSkill.
                ActionCtx action = new ActionCtx(move, actionType, move.situation.caster.getPid(), skr.id, one);
                move.round.addAction(action);
                // 结算
                action.useSkill(skr);
                // 子技能只打对应目标
                handleChildren(skr, move, actionType, one);
            }
        } else {
            // 同时发动
            ActionCtx action = new ActionCtx(move, actionType, move.situation.caster.getPid(), skr.id, targets);
            move.round.addAction(action);
            // 结算
            doUseSkill(action, skr, targets);
            // 子技能
            handleChildren(skr, move, actionType, targets);
        }
    }

    /**
     * 技能产生后结算
     * 
     * @param action 行动数据上下文
     * @param skr 技能配置
     * @param targets 目标
     */
    private static void doUseSkill(ActionCtx action, HeroSkillRow skr, List<Fighter> targets) {
        // A dying caster settles nothing: the action only lists the living targets and is timed by
        // their count. For example, 2 living targets at 500 ms with playWithTarget give 1000 ms.
        if (action.situation.caster.isDying()) {
            // 施法者濒死时只记录存活的目标
            int num = 0;
            for (Fighter f : targets) {
                if (f.alive()) {
                    action.addResult(new AimResult().pidSet(f.getPid()));
                    num++;
                }
            }
            action.po.playTime = (skr.playWithTarget ? (long) (num * skr.playTime) : skr.playTime);
        } else {
            // 结算
            action.useSkill(skr);
            // 有剩余段数的技能，如有目标死亡，触发buff的目标死亡逻辑
            if (skr.remainSegment > 0 && !action.move.isCheckedTargetDead) {
                // isCheckedTargetDead is set on the move, so once a dead target has been reported,
                // no later cast in the same move reports again. Within this loop, every dead
                // target is still passed to onTargetDead.
                for (Fighter f : targets) {
                    if (f.dead) {
                        action.situation.caster.buff.onTargetDead(action, f, skr);
                        action.move.isCheckedTargetDead = true;
                    }
                }
            }
        }
    }

    /**
     * 子技能激发
     */
    private static void handleChildren(HeroSkillRow skr, MoveCtx move, byte actionType, List<Fighter> targets) {
        // 激发子技能，目标为打主技能的人
        if (skr.hasChildren()) {
            // subMode 1 casts every sub-skill in list order, and 0 casts the one at the index
            // XT.randomIndex returns. Mode 2 picks by team health and mode 3 by weighted chance;
            // any other value throws RuntimeException.
            if (skr.subMode == 1) {
                // 全执行
                for (HeroSkillRow.SubSkillInfo ssi : skr.subSkillList) {
                    some(move, actionType, Game.config.hero.skill.get(ssi.id), targets);
                }
            } else if (skr.subMode == 0) {
                // 随机执行
                int subSkillId = skr.subSkillList.get(XT.randomIndex(skr.subSkillList.size())).id;
                some(move, actionType, Game.config.hero.skill.get(subSkillId), targets);
            } else if (2 == skr.subMode) {
                // 根据我方状态选择执行的子技能
                dealTeamAverageHp(skr, move, actionType, targets);
            } else if (3 == skr.subMode) {
                // 根据概率随机执行
                dealChooseChance(skr, move, actionType, targets);
            } else {
                throw new RuntimeException("未知的子技能模式" + skr.subMode);
            }
        }
    }

    /**
     * 根据我方状态选择执行的子技能
     */
    private static void dealTeamAverageHp(HeroSkillRow skr, MoveCtx move, byte actionType, List<Fighter> targets) {
        // 取我方存活英雄的血量比例，根据配置判定执行哪个子技能
        List<HeroFighter> teamList = move.situation.getTeam(move.situation.caster, true);
        // Only living members count in both sums, so the rate is their current health over their
        // maximum: members at 300/1000 and 200/1000 give 0.25. With no living member, both sums
        // are 0, 0/0 is NaN, the comparison fails and the normal branch runs.
        double curHp = 0;
        double totalHp = 0;
        for (HeroFighter hf : teamList) {
            if (hf.alive()) {
                curHp += hf.attr.total().hpCur();
                totalHp += hf.attr.total().hpTotal();
            }
        }
        double rate = curHp / totalHp;
        // At or below the configured rate, the first sub-skill with effectType 2 runs; otherwise
        // the first with effectType 1 runs. If no sub-skill matches, none runs.
        if (rate <= skr.subSkillParamsHandler.getHpRate()) {
            // 执行配置的平均血量下的子技能 2
            for (HeroSkillRow.SubSkillInfo ssi : skr.subSkillList) {
                HeroSkillRow subSkr = Game.config.hero.skill.get(ssi.id);
                if (2 == subSkr.effectType) {
                    some(move, actionType, subSkr, targets);
                    return;
                }
            }
        } else {
            // 执行正常子技能 1
            for (HeroSkillRow.SubSkillInfo ssi : skr.subSkillList) {
                HeroSkillRow subSkr = Game.config.hero.skill.get(ssi.id);
                if (1 == subSkr.effectType) {
                    some(move, actionType, subSkr, targets);
                    break;
                }
            }
        }
    }

    private static void dealChooseChance(HeroSkillRow skr, MoveCtx move, byte actionType, List<Fighter> targets) {
        // 按配置的概率选取子技能
        List<Integer> chooseList = skr.subSkillParamsHandler.getChooseChanceList();
        // The chooseList weights line up by index with subSkillList. The loop stops at the first
        // running sum that reaches chance: weights 3000, 5000, 2000 with a chance of 6500 give
        // sums 3000 then 8000, so index 1 is chosen.
        int chance = XT.randomRange(1, 10000);
        int tmpChance = 0;
        int i;
        for (i = 0; i < chooseList.size(); i++) {
            tmpChance += chooseList.get(i);
            if (chance <= tmpChance) {
                break;
            }
        }
        // If chance exceeds the sum of all weights, i ends equal to the list size and the
        // subSkillList lookup throws IndexOutOfBoundsException.
        HeroSkillRow subSkr = Game.config.hero.skill.get(skr.subSkillList.get(i).id);
        // 执行该子技能
        some(move, actionType, subSkr, targets);
    }
}
