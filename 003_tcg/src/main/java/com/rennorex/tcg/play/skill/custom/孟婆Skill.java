/*
 * Supplies the 总伤护盾 plugin, which turns the damage the current move has dealt into an absorb
 * shield. The total is scaled by 比例, split by the number of action targets, and queued as a buff
 * on the effect each time the plugin runs for a target.
 */
package com.rennorex.tcg.play.skill.custom;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.play.buff.BuffFacade;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

public class 孟婆Skill extends SkillCustom {

    /**
     * Shields each target with an absorb buff worth 比例 of the move's total damage, split evenly
     * across the targets.
     */
    private static class ShieldEffectAfter implements EffectPlugin {
        @Override
        public void exe(ActionCtx action, SkillEffect effect, Fighter target, LocationSearch ls) {
            // Damage is read when the plugin runs, so only damage already recorded in the move's
            // stat counts toward the shield.
            int damage = action.move.stat.getDamage();
            int tarNum = action.targets.size();
            double rate = ls.getDouble("比例", 0.5);
            int buffId = ls.getInt("BuffID", 0);
            // Example: 9000 damage × 0.5 ÷ 3 targets = 1500, truncated to int.
            effect.needBuffAdd(
                BuffFacade.createAbsorbBuffAddSE(buffId, 10000, (int) (damage * rate / tarNum))
            );
        }
    }

    private ShieldEffectAfter shieldEffectAfter = new ShieldEffectAfter();

    @Override
    public EffectPlugin getEffectPlugin(String extEffectPlugin) {
        switch (extEffectPlugin) {
            case "总伤护盾":
                return shieldEffectAfter;
        }
        return super.getEffectPlugin(extEffectPlugin);
    }
}
