/*
 * Runs a skill row's optional custom effect plugins at three hook points: before the effect, after
 * it, and after buffs. The argument strings are parsed once in the constructor. Each hook asks
 * SkillCustomBuilder for a plugin on every call, using the row's extCode and that hook's own key,
 * and skips the hook when null comes back.
 */
package com.rennorex.tcg.play.skill;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.skill.custom.EffectPlugin;
import com.rennorex.tcg.play.skill.custom.SkillCustomBuilder;

public class SkillPluginHandler {
    private HeroSkillRow skr;
    private LocationSearch effectBeforeArgs;
    private LocationSearch effectAfterArgs;
    private LocationSearch effectBuffAfterArgs;

    /**
     * Each hook has its own parsed argument set, so one plugin code can receive different settings
     * at different hooks.
     */
    public SkillPluginHandler(HeroSkillRow skr) {
        this.skr = skr;

        effectBeforeArgs = new LocationSearch(skr.extEffectBeforeArgs);
        effectAfterArgs = new LocationSearch(skr.extEffectAfterArgs);
        effectBuffAfterArgs = new LocationSearch(skr.extEffectBuffAfterArgs);
    }

    public void effectBefore(ActionCtx action, SkillEffect effect, Fighter target) {
        // When the builder returns null, this hook does nothing.
        EffectPlugin plugin = SkillCustomBuilder.buildEffectPlugin(skr.extCode, skr.extEffectBefore);
        if( plugin != null ) {
            plugin.exe(action, effect, target, effectBeforeArgs);
        }
    }

    public void effectAfter(ActionCtx action, SkillEffect effect, Fighter target) {
        EffectPlugin plugin = SkillCustomBuilder.buildEffectPlugin(skr.extCode, skr.extEffectAfter);
        if( plugin != null ) {
            plugin.exe(action, effect, target, effectAfterArgs);
        }
    }

    public void effectBuffAfter(ActionCtx action, SkillEffect effect, Fighter target) {
        EffectPlugin plugin = SkillCustomBuilder.buildEffectPlugin(skr.extCode, skr.extEffectBuffAfter);
        if( plugin != null ) {
            plugin.exe(action, effect, target, effectBuffAfterArgs);
        }
    }
}
