/*
 * Supplies two plugins. One adds a damage bonus to attribute 14 of this effect's caster-side
 * extension when the target's current hp rate is low. The other heals the caster when the target
 * still counts as alive yet its hp has reached zero. Both read their settings from the effect's
 * argument lookup and hold no state, so one instance of each is reused.
 */
package com.rennorex.tcg.play.skill.custom;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

public class 哪吒Skill extends SkillCustom {

    /**
     * Adds the bonus when the target's current hp ratio is at or below 残血加深, 0.3 by default.
     */
    private static class LowHpDeepenEffect implements EffectPlugin {
        @Override
        public void exe(ActionCtx action, SkillEffect effect, Fighter target, LocationSearch ls) {
            double hpRate = ls.getDouble("残血加深", 0.3);
            // The test is inclusive, so a target at 3000 of 10000 hp, a rate of 0.3, still gets
            // the default bonus.
            if (target.attr.total().hpCurRate() <= hpRate) {
                double addVal = ls.getDouble("伤害加深", 1500);
                effect.casterAttrExt.add(14, addVal);
            }
        }
    }

    /**
     * Heals the caster by 比例 of its own total hp, e.g. 0.25 × 20000 = 5000.
     */
    private static class KillRecoverEffect implements EffectPlugin {
        @Override
        public void exe(ActionCtx action, SkillEffect effect, Fighter target, LocationSearch ls) {
            // 目标尚未判定死亡但血量已归零，视为本次击杀
            if (target.alive() && target.attr.total().hpCur() <= 0) {
                double rate = ls.getDouble("比例", 0.25);
                // The amount is truncated to int before it is applied.
                int recoverHp = (int) (action.situation.caster.attr.total().hpTotal() * rate);
                // The heal goes to the caster, not the target, with sign 1.
                action.situation.caster.attr.changeHp(
                    action,
                    recoverHp,
                    1,
                    2
                );
            }
        }
    }

    private LowHpDeepenEffect lowHpDeepenEffect = new LowHpDeepenEffect();
    private KillRecoverEffect killRecoverEffect = new KillRecoverEffect();

    @Override
    public EffectPlugin getEffectPlugin(String extEffectPlugin) {
        switch (extEffectPlugin) {
            case "残血加深":
                return lowHpDeepenEffect;
            case "击杀回血":
                return killRecoverEffect;
        }
        return super.getEffectPlugin(extEffectPlugin);
    }
}
