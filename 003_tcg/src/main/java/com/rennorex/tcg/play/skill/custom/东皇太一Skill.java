/*
 * Maps the effect-plugin key "万象牵引EffectAfter" to a plugin that asks every buff handler on the
 * target to change state with the key "use_now"; any other key is resolved by the base class.
 */
package com.rennorex.tcg.play.skill.custom;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

public class 东皇太一Skill extends SkillCustom {

    private static class UseNowEffectAfter implements EffectPlugin {
        @Override
        public void exe(ActionCtx action, SkillEffect effect, Fighter target, LocationSearch ls) {
            target.buff.handles(h -> h.changeStateWithRetValue(
                action,
                "use_now",
                null
            ));
        }
    }

    /**
     * One stateless instance serves every lookup, so the plugin must keep no per-call data in
     * fields.
     */
    private UseNowEffectAfter useNowEffectAfter = new UseNowEffectAfter();

    @Override
    public EffectPlugin getEffectPlugin(String extEffectPlugin) {
        switch (extEffectPlugin) {
            case "万象牵引EffectAfter":
                return useNowEffectAfter;
        }
        return super.getEffectPlugin(extEffectPlugin);
    }
}
