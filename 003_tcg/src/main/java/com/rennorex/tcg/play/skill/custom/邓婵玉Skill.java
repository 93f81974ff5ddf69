/*
 * "柔润青雨EffectBefore" raises the effect's caster-side attribute 12 when the caster's current HP
 * rate is below a configured threshold.
 */
package com.rennorex.tcg.play.skill.custom;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

// 具有治疗效果提升能力
public class 邓婵玉Skill extends SkillCustom {
    // 自身生命值低于xx
    private static class HealBoostEffect implements EffectPlugin {
        @Override
        public void exe(ActionCtx action, SkillEffect effect, Fighter target, LocationSearch search) {
            double curHpRate = search.getDouble("自身生命值低于", 0.2);
            // The comparison is strict, so a caster exactly at the threshold, 0.2 by default, gets
            // no boost.
            if (action.situation.caster.attr.total().hpCurRate() < curHpRate) {
                // 治疗效果提升
                double healAddRate = search.getDouble("治疗效果提升", 0.3);
                // The configured rate is scaled by 10000 before being added: the default 0.3 adds
                // 3000 when the caster's HP rate is, say, 0.15.
                effect.casterAttrExt.add(12, 10000.0 * healAddRate);
            }
        }
    }

    private HealBoostEffect beforeEffect = new HealBoostEffect();

    @Override
    public EffectPlugin getEffectPlugin(String extEffectPlugin) {
        switch (extEffectPlugin) {
            case "柔润青雨EffectBefore":
                return beforeEffect;
            default:
                return super.getEffectPlugin(extEffectPlugin);
        }
    }
}
