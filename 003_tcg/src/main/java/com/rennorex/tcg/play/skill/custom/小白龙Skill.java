/*
 * Three plugins that move HP around. "白龙鱼服" raises the fighter from getMinHp(true,false) to the
 * current HP of the fighter from getMaxHp(false,true). It then heals that fighter further by a
 * multiple of the caster's attack, and drains the other fighter by the original gap, capped at a
 * fraction of its total HP. "回复生命" does only the attack-scaled heal. "真龙化马" takes a fraction of
 * the caster's current HP from the caster.
 */
package com.rennorex.tcg.play.skill.custom;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.fighter.HeroFighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.result.ActionResult;
import com.rennorex.tcg.play.result.AimResult;

public class 小白龙Skill extends SkillCustom {

    private static class DragonFishEffect implements EffectPlugin {
        @Override
        public void exe(ActionCtx action, SkillEffect effect, Fighter target, LocationSearch ls) {
            HeroFighter self = action.situation.getMinHp(true, false);
            HeroFighter enemy = action.situation.getMaxHp(false, true);
            // Either lookup coming back null ends the plugin with no HP change and no aim result.
            if (null == self || null == enemy) {
                return;
            }
            // Both current HP values are captured before any change, so the drain further down
            // uses the gap as it was before the heals.
            double selfCurHp = self.attr.total().hpCur();
            double enemyCurHp = enemy.attr.total().hpCur();
            // Healing by the gap brings self level with the enemy: 800 against 3000 heals 2200.
            self.attr.changeHp(
                action,
                enemyCurHp - selfCurHp,
                1,
                2
            );
            double hpRate = ls.getDouble("回血比例", 1.25);
            // The bonus heal scales with the caster's total attack, not with self's stats: attack
            // 1000 × 1.25 heals 1250.
            double hpChange = action.situation.caster.attr.total().attTotal() * hpRate;
            self.attr.changeHp(
                action,
                hpChange,
                1,
                2
            );
            // An aim result naming the enemy is added to the action before the enemy's HP is
            // changed.
            action.addResult((ActionResult) new AimResult().pidSet(enemy.getPid()));
            hpChange = enemyCurHp - selfCurHp;
            double enemyTotalHp = enemy.attr.total().hpTotal();
            double lossRate = ls.getDouble("损血上限", 0.4);
            // The drain is the captured gap unless that exceeds lossRate of the enemy's total HP.
            // A gap of 2200 against 4000 total is 0.55 > 0.4, so the drain is cut to 1600.
            if ((enemyCurHp - selfCurHp) / enemyTotalHp > lossRate) {
                hpChange = enemyTotalHp * lossRate;
            }
            enemy.attr.directChangeHp(
                action,
                hpChange,
                -1,
                3
            );
        }
    }

    private static class RecoverLifeEffect implements EffectPlugin {
        @Override
        public void exe(ActionCtx action, SkillEffect effect, Fighter target, LocationSearch ls) {
            HeroFighter self = action.situation.getMinHp(true, false);
            if (null == self) {
                return;
            }
            double hpRate = ls.getDouble("回血比例", 1.0);
            // The same attack-based heal as in 白龙鱼服, with a default rate of 1.0: attack 1000 heals
            // 1000.
            double hpChange = action.situation.caster.attr.total().attTotal() * hpRate;
            self.attr.changeHp(
                action,
                hpChange,
                1,
                2
            );
        }
    }

    private static class TrueDragonHorseEffect implements EffectPlugin {
        @Override
        public void exe(ActionCtx action, SkillEffect effect, Fighter target, LocationSearch ls) {
            double hpRate = ls.getDouble("损血比例", 0.4);
            // With the default 0.4 and 5000 current HP, 2000 HP is removed from the caster through
            // directChangeHp.
            double hpChange = action.situation.caster.attr.total().hpCur() * hpRate;
            effect.situation.caster.attr.directChangeHp(
                action,
                hpChange,
                -1,
                1
            );
        }
    }

    private DragonFishEffect dragonFishEffect = new DragonFishEffect();
    private RecoverLifeEffect recoverLifeEffect = new RecoverLifeEffect();
    private TrueDragonHorseEffect trueDragonHorseEffect = new TrueDragonHorseEffect();

    @Override
    public EffectPlugin getEffectPlugin(String extEffectPlugin) {
        switch (extEffectPlugin) {
            case "白龙鱼服":
                return dragonFishEffect;
            case "回复生命":
                return recoverLifeEffect;
            case "真龙化马":
                return trueDragonHorseEffect;
        }
        return super.getEffectPlugin(extEffectPlugin);
    }
}
