/*
 * "击杀加Buff" asks the effect to add a configured buff at a configured chance (default 6000) once
 * the target's current HP is at or below zero; any other key goes to the base class.
 */
package com.rennorex.tcg.play.skill.custom;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

public class 姬发Skill extends SkillCustom {

    private static class KillAddBuffEffect implements EffectPlugin {
        @Override
        public void exe(ActionCtx action, SkillEffect effect, Fighter target, LocationSearch ls) {
            // The kill test reads hpCur from attr.total(). BuffID falls back to -1 when absent,
            // and the chance is only requested, not rolled, here.
            if (target.attr.total().hpCur() <= 0) {
                int buffId = ls.getInt("BuffID", -1);
                int chance = ls.getInt("概率", 6000);
                effect.needBuffAdd(buffId, chance);
            }
        }
    }

    private KillAddBuffEffect killAddBuffEffect = new KillAddBuffEffect();

    @Override
    public EffectPlugin getEffectPlugin(String extEffectPlugin) {
        switch (extEffectPlugin) {
            case "击杀加Buff":
                return killAddBuffEffect;
        }
        return super.getEffectPlugin(extEffectPlugin);
    }
}
