/*
 * Supplies the 强力盾击EffectAfter plugin, which hands a configured buff to the effect's needBuffAdd
 * queue for targets whose job is 1, reading BuffID and 概率 from the effect's argument lookup.
 */
package com.rennorex.tcg.play.skill.custom;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

public class 破军Skill extends SkillCustom {

    /**
     * Job 1 targets only; the buff is queued on the effect through needBuffAdd at 概率 rather than
     * added directly.
     */
    private static class StrongBreakEffectAfter implements EffectPlugin {
        @Override
        public void exe(ActionCtx action, SkillEffect effect, Fighter target, LocationSearch ls) {
            // Any other job returns before the settings are read, so nothing is queued.
            if (target.job != 1) {
                return;
            }
            int buffId = ls.getInt("BuffID", 0);
            // The defaults are BuffID 0 and 概率 10000.
            int chance = ls.getInt("概率", 10000);
            effect.needBuffAdd(buffId, chance);
        }
    }

    private StrongBreakEffectAfter strongBreakEffectAfter = new StrongBreakEffectAfter();

    @Override
    public EffectPlugin getEffectPlugin(String extEffectPlugin) {
        switch (extEffectPlugin) {
            case "强力盾击EffectAfter":
                return strongBreakEffectAfter;
        }
        // Other names go to the parent lookup.
        return super.getEffectPlugin(extEffectPlugin);
    }
}
