/*
 * The 蹈海 pair of plugins, both acting only on targets whose job is 3. The before plugin takes HP
 * from the target in proportion to its total HP, capped at a multiple of the caster's attack. The
 * after plugin rolls a chance to add a configured buff to the target, with the caster as source.
 */
package com.rennorex.tcg.play.skill.custom;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

public class 敖丙Skill extends SkillCustom {

    private static class TrampleEffectBefore implements EffectPlugin {
        @Override
        public void exe(ActionCtx action, SkillEffect effect, Fighter target, LocationSearch ls) {
            // Targets of any other job return at once, so neither argument is read for them.
            if (target.job != 3) {
                return;
            }
            double rate = ls.getDouble("伤害比例", 0.04);
            double limit = ls.getDouble("上限倍数", 10);
            // With the default rate 0.04, a 100000-HP target would lose 4000; with caster attack
            // 300, the cap 10 × 300 = 3000 applies instead.
            double attAdd = target.attr.total().hpTotal() * rate;
            double max = limit * action.situation.caster.attr.total().attTotal();
            if (attAdd > max) {
                attAdd = max;
            }
            target.attr.changeHp(
                action,
                attAdd,
                -1,
                1
            );
        }
    }

    private static class TrampleEffectAfter implements EffectPlugin {
        @Override
        public void exe(ActionCtx action, SkillEffect effect, Fighter target, LocationSearch ls) {
            if (target.job != 3) {
                return;
            }
            // BuffId and chance are read under these exact keys, with defaults 0 and 10000 when
            // absent; the roll happens here, not in the effect.
            int BuffId = ls.getInt("BuffId", 0);
            int chance = ls.getInt("chance", 10000);
            if (XT.chance(chance)) {
                target.buff.tryAdd(
                    action,
                    action.situation.caster,
                    BuffId
                );
            }
        }
    }

    private TrampleEffectBefore trampleEffectBefore = new TrampleEffectBefore();
    private TrampleEffectAfter trampleEffectAfter = new TrampleEffectAfter();

    @Override
    public EffectPlugin getEffectPlugin(String extEffectPlugin) {
        switch (extEffectPlugin) {
            case "蹈海EffectBefore":
                return trampleEffectBefore;
            case "蹈海EffectAfter":
                return trampleEffectAfter;
        }
        return super.getEffectPlugin(extEffectPlugin);
    }
}
