/*
 * Supplies the 驱散增伤EffectBuffAfter plugin. After an effect lands, it counts the buff-remove
 * results the current action has recorded for the target. It then takes off hp in proportion to
 * that count and the target's total hp, capped by a multiple of the caster's attack. Ratio and cap
 * come from the effect's argument lookup, and the damage is also credited to the caster through
 * FighterPerformance.
 */
package com.rennorex.tcg.play.skill.custom;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.PlayEnum;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.fighter.FighterPerformance;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.result.ActionResult;

public class 共工Skill extends SkillCustom {

    /**
     * Deals extra damage in proportion to how many results of type 5 this action has recorded for
     * the target.
     */
    private static class BuffRemoveDamageEffectAfter implements EffectPlugin {
        @Override
        public void exe(ActionCtx action, SkillEffect effect, Fighter target, LocationSearch ls) {
            // With no results recorded there is nothing to count.
            if (XT.isBlank(action.po.resultList)) {
                return;
            }
            int buffRemoveNum = 0;
            for (ActionResult r : action.po.resultList) {
                // Only results for this target count, one per result of type 5.
                if (r.pid != target.getPid()) {
                    continue;
                }
                if (r.type == PlayEnum.ResultType.BUFF_REMOVE) {
                    buffRemoveNum += 1;
                }
            }
            // Zero removals mean no damage and no recorded hurt.
            if (buffRemoveNum > 0) {
                double rate = ls.getDouble("比例", 0.05);
                // Example: 0.05 × 100000 total hp × 2 results = 10000, then capped at 3.5 × 2000
                // caster attack = 7000.
                double hpVal = rate * target.attr.total().hpTotal() * (double) buffRemoveNum;
                double limit = ls.getDouble("约束", 3.5);
                double limitVal = action.situation.caster.attr.total().attTotal() * limit;
                // The cap only lowers the amount; below it the full proportional value is kept.
                if (hpVal > limitVal) {
                    hpVal = limitVal;
                }
                // Sign -1 marks a loss; the value is truncated to int here, while recordHurt below
                // gets the untruncated double.
                target.attr.changeHp(
                    action,
                    (int) hpVal,
                    -1,
                    3
                );
                FighterPerformance.recordHurt(action, action.situation.caster, target, hpVal);
            }
        }
    }

    private BuffRemoveDamageEffectAfter buffRemoveDamageEffectAfter = new BuffRemoveDamageEffectAfter();

    @Override
    public EffectPlugin getEffectPlugin(String extEffectPlugin) {
        switch (extEffectPlugin) {
            case "驱散增伤EffectBuffAfter":
                // One stateless instance is shared by every lookup of this name.
                return buffRemoveDamageEffectAfter;
        }
        // Other names go to the parent lookup.
        return super.getEffectPlugin(extEffectPlugin);
    }
}
