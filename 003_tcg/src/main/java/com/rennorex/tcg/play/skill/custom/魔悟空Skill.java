/*
 * "击杀加Buff" asks the effect to add a configured buff (default -1) at a configured chance (default
 * 6000) once the target's HP is at or below zero; other keys go to the base class.
 */
package com.rennorex.tcg.play.skill.custom;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

// 具有击杀加BUFF能力
public class 魔悟空Skill extends SkillCustom {
    // 敌人死亡后几率加Buff ID
    private static class KillBuffEffect implements EffectPlugin {

        @Override
        public void exe(ActionCtx action, SkillEffect effect, Fighter target, LocationSearch search) {
            // The kill test reads hpCur from attr.self rather than from attr.total(), and uses an
            // inclusive bound, so exactly 0 counts as killed.
            if (target.attr.self.hpCur() <= 0.0) {
                int buffId = search.getInt("BuffID", -1);
                int chance = search.getInt("概率", 6000);
                effect.needBuffAdd(buffId, chance);
            }
        }
    }

    private KillBuffEffect afterEffect = new KillBuffEffect();

    @Override
    public EffectPlugin getEffectPlugin(String extEffectPlugin) {
        switch (extEffectPlugin) {
            case "击杀加Buff":
                return afterEffect;
            default:
                return super.getEffectPlugin(extEffectPlugin);
        }
    }
}
