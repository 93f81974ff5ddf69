/*
 * "感电加深" adds a configured value (default 1500) to the effect's caster-side attribute 14 when the
 * target carries a buff with the configured tag.
 */
package com.rennorex.tcg.play.skill.custom;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

// 具有标签伤害加深能力
public class 雷泽Skill extends SkillCustom {
    // 对拥有标签的敌人伤害加深
    private static class TagDamageEffect implements EffectPlugin {
        @Override
        public void exe(ActionCtx action, SkillEffect effect, Fighter target, LocationSearch search) {
            // The tag is read with plain get and has no fallback, unlike the numeric argument
            // below.
            String tag = search.get("标签");
            if (target.buff.containTag(tag)) {
                int addVal = search.getInt("伤害加深", 1500);
                // The value is added as read, not scaled: with the default, attribute 14 grows by
                // 1500 per call of this plugin.
                effect.casterAttrExt.add(14, addVal);
            }
        }
    }

    private TagDamageEffect beforeEffect = new TagDamageEffect();

    @Override
    public EffectPlugin getEffectPlugin(String extEffectPlugin) {
        switch (extEffectPlugin) {
            case "感电加深":
                return beforeEffect;
            default:
                return super.getEffectPlugin(extEffectPlugin);
        }
    }
}
