/*
 * "穿心枪EffectAfter" asks the effect to add a configured buff (BuffID, default 0) at a configured
 * chance (default 10000), only when the target's job is 4; any other key is resolved by the base
 * class.
 */
package com.rennorex.tcg.play.skill.custom;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

// 具有根据职业触发概率提供buff的能力
public class 通天教主Skill extends SkillCustom {
    // 根据目标的职业提供概率buff
    private static class JobBuffChanceEffect implements EffectPlugin {
        @Override
        public void exe(ActionCtx action, SkillEffect effect, Fighter target, LocationSearch search) {
            // For targets of other jobs nothing is requested, and the arguments are not read.
            if (target.job == 4) {
                int buffId = search.getInt("BuffID", 0);
                int chance = search.getInt("概率", 10000);
                effect.needBuffAdd(buffId, chance);
            }
        }
    }

    private JobBuffChanceEffect afterEffect = new JobBuffChanceEffect();

    @Override
    public EffectPlugin getEffectPlugin(String extEffectPlugin) {
        switch (extEffectPlugin) {
            case "穿心枪EffectAfter":
                return afterEffect;
            default:
                return super.getEffectPlugin(extEffectPlugin);
        }
    }
}
