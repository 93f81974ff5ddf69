/*
 * Two plugins. "电掣EffectAfter" requests a configured buff at a configured chance when the target's
 * job is 1. "雷霆万钧EffectBefore" adds attribute sets parsed from its arguments to the effect's
 * caster-side attributes when the target carries buffs tagged trap or bleed.
 */
package com.rennorex.tcg.play.skill.custom;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

// 具有按职业概率提供buff及流血禁锢属性提升的能力
public class 雷震子Skill extends SkillCustom {
    // 目标为指定职业时按概率添加buff
    private static class JobBuffEffect implements EffectPlugin {
        @Override
        public void exe(ActionCtx action, SkillEffect effect, Fighter target, LocationSearch search) {
            // Only job 1 triggers the request; BuffID defaults to 0 and the chance to 10000 when
            // absent.
            if (target.job == 1) {
                int buffId = search.getInt("BuffID", 0);
                int chance = search.getInt("概率", 10000);
                effect.needBuffAdd(buffId, chance);
            }
        }
    }

    private JobBuffEffect afterEffect = new JobBuffEffect();

    // 目标拥有流血禁锢时，提升属性
    private static class TagAttrEffect implements EffectPlugin {
        @Override
        public void exe(ActionCtx action, SkillEffect effect, Fighter target, LocationSearch search) {
            // The two tag checks are independent, so a target tagged both trap and bleed gets both
            // attribute sets added, trap first.
            if (target.buff.containTag("trap")) {
                // 禁锢>>禁锢属性提升
                FightAttr attrTrap = new FightAttr(search.get("禁锢属性提升"));
                effect.casterAttrExt.add(attrTrap);
            }
            if (target.buff.containTag("bleed")) {
                // 流血>>流血属性提升
                FightAttr attrBleed = new FightAttr(search.get("流血属性提升"));
                effect.casterAttrExt.add(attrBleed);
            }
        }
    }

    private TagAttrEffect beforeEffect = new TagAttrEffect();

    @Override
    public EffectPlugin getEffectPlugin(String extEffectPlugin) {
        switch (extEffectPlugin) {
            case "电掣EffectAfter":
                return afterEffect;
            case "雷霆万钧EffectBefore":
                return beforeEffect;
            default:
                return super.getEffectPlugin(extEffectPlugin);
        }
    }
}
