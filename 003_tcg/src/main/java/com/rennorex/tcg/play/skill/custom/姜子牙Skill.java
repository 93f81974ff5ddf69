/*
 * Supplies the 打慢加深 plugin, which compares total speeds each time it runs and adds a damage bonus
 * to attribute 14 of this effect's caster-side extension when the target is slower than the
 * caster.
 */
package com.rennorex.tcg.play.skill.custom;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

public class 姜子牙Skill extends SkillCustom {

    private static class SlowDeepenEffect implements EffectPlugin {
        @Override
        public void exe(ActionCtx action, SkillEffect effect, Fighter target, LocationSearch ls) {
            // Only a strictly slower target counts; equal speed gets no bonus. The default bonus
            // is 1500.
            if (target.attr.total().speedTotal() < action.situation.caster.attr.total().speedTotal()) {
                double addVal = ls.getDouble("伤害加深", 1500);
                // The bonus changes only this effect's casterAttrExt; e.g. target speed 90 against
                // caster 100 adds 1500.
                effect.casterAttrExt.add(14, addVal);
            }
        }
    }

    private SlowDeepenEffect slowDeepenEffect = new SlowDeepenEffect();

    @Override
    public EffectPlugin getEffectPlugin(String extEffectPlugin) {
        switch (extEffectPlugin) {
            case "打慢加深":
                return slowDeepenEffect;
        }
        return super.getEffectPlugin(extEffectPlugin);
    }
}
