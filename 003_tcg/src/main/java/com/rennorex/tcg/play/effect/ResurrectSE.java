/*
 * Revive effect: unless a type-90 buff blocks it, it clears the target's dead flag, applies a heal
 * from the skill's HP formula and records heal and resurrect statistics. It emits a
 * ResurrectResult only for a target that had been flagged dead.
 */
package com.rennorex.tcg.play.effect;

import com.rennorex.tcg.play.effect.base.HpSE;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.fighter.FighterPerformance;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.result.ResurrectResult;

/**
 * 复活
 */
public class ResurrectSE extends HpSE<ResurrectSE> {

    @Override
    public void settle(ActionCtx action, Fighter target) {
        //带有禁止复活类型的buff时不复活
        if(target.buff.containType(90)) return;
        //复活（如果之前被认为死了，清除死亡状态，并且判断死亡在最后才做）
        boolean isDead = target.dead;
        target.dead = false;
        //治疗
        double hpCurChange = this.calcHpChangeInit(action, action.situation.caster.attr.total(), target.attr.total());
        // Scales by the heal bonuses, which are in ten-thousandths, and truncates to a whole
        // number; e.g. base 1000, target healed 500 and caster heal 1500 give 1000 × 1.2 = 1200.
        hpCurChange = (int) (hpCurChange * (1 + (target.attr.total().healed() + action.situation.caster.attr.total().heal()) / 10000d));
        target.attr.self.hpCur(hpCurChange);
        //统计治疗
        FighterPerformance.recordHeal(action, action.situation.caster, target, hpCurChange);
        //记录复活的人
        action.move.addResurrected(target);
        //统计复活次数
        FighterPerformance.recordResurrect(action.situation.caster);
        if (isDead) {
            ResurrectResult result = new ResurrectResult().pidSet(target).hpCurSet(target.attr.self.hpCur());
            result.triggerTypeSet(ResurrectResult.RESURRECT_SKILL).triggerIdSet(skr.id);
            // The cast requires the caster to be a HeroFighter.
            result.skinIdSet(((HeroFighter) action.situation.caster).skin);
            action.addResult(result);
        }
    }
}
