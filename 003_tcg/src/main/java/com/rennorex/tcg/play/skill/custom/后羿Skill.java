/*
 * Two effect plugins built around the caster's buffs tagged 战意. "战意加强" raises the effect's damage
 * bonus for every full set of tagged buffs. "溅射" hits other living enemies with a weaker copy of
 * the skill, then invalidates the caster's tagged buffs. Neither plugin keeps state between calls;
 * each reads the caster's buff list and its own arguments.
 */
package com.rennorex.tcg.play.skill.custom;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.config.hero.HeroSkillRow;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.buff.Buff;
import com.rennorex.tcg.play.effect.HurtSE;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.ArrayList;
import java.util.List;

public class 后羿Skill extends SkillCustom {

    private static final String TAG_ZHANYI = "战意";

    private static class WarSpiritBoostEffect implements EffectPlugin {
        @Override
        public void exe(ActionCtx action, SkillEffect effect, Fighter target, LocationSearch ls) {
            int heap = ls.getInt("层数", 3);
            int num = 0;
            for (Buff buff : action.situation.caster.buff.list) {
                if (buff.containTag(TAG_ZHANYI)) {
                    num += 1;
                }
            }
            // Integer division counts only complete sets. With 7 tagged buffs and heap 3, t is 2
            // and the bonus is 2 × 1100 = 2200; with 2 tagged buffs, t is 0 and nothing is added.
            // A configured 层数 of 0 would throw ArithmeticException here.
            int t = num / heap;
            if (t > 0) {
                int deep = ls.getInt("伤害加深", 1100);
                effect.casterAttrExt.damageAdd(deep * t);
            }
        }
    }

    private static class ShootEffect implements EffectPlugin {
        @Override
        public void exe(ActionCtx action, SkillEffect effect, Fighter target, LocationSearch ls) {
            int num = ls.getInt("溅射数", 2);
            double rate = ls.getDouble("效果比例", 0.8);
            List<Fighter> others = new ArrayList<>();
            action.situation.getEnemyTeamLive().forEach(hf -> {
                if (target.getPid() != hf.getPid()) {
                    others.add(hf);
                }
            });
            // others starts as every living enemy except the main target, and the loop below hits
            // whatever remains in that list after randomPick.
            XT.randomPick(others, num, false);
            for (Fighter f : others) {
                HurtSE xSE = new HurtSE();
                // Each splash works on a copy of the skill row whose before/after plugin settings
                // are cleared before decode(), so the copy carries none of them. Its coefficient
                // is scaled: the default 0.8 turns 1.5 into 1.2.
                HeroSkillRow xSkr = effect.skr.copy();
                xSkr.extEffectBefore = null;
                xSkr.extEffectBeforeArgs = null;
                xSkr.extEffectAfter = null;
                xSkr.extEffectAfterArgs = null;
                xSkr.decode();
                xSkr.effect.coef *= rate;
                SkillEffect xEff = new SkillEffect(xSkr);
                // The attribute extensions are assigned by reference, so any bonus already put on
                // them, such as the 战意 boost, also applies to each splash.
                xEff.casterAttrExt = effect.casterAttrExt;
                xEff.targetAttrExt = effect.targetAttrExt;
                xSE.setup(xEff);
                xSE.settle(action, f);
                f.checkDead(action);
            }
            // The tagged buffs are invalidated once, after all splashes, however many enemies were
            // hit.
            for (Buff buff : action.situation.caster.buff.list) {
                if (buff.containTag(TAG_ZHANYI)) {
                    buff.validSet(action, false, (byte) 2);
                }
            }
        }
    }

    private WarSpiritBoostEffect warSpiritBoostEffect = new WarSpiritBoostEffect();
    private ShootEffect shootEffect = new ShootEffect();

    @Override
    public EffectPlugin getEffectPlugin(String extEffectPlugin) {
        switch (extEffectPlugin) {
            case "战意加强":
                return warSpiritBoostEffect;
            case "溅射":
                return shootEffect;
        }
        return super.getEffectPlugin(extEffectPlugin);
    }
}
