/*
 * Hooks the owner's outgoing skill effects. For effect type 2 or 15 it builds a removal config
 * that covers all bad buffs at the configured chance. It then attaches that config to the effect
 * for one randomly chosen teammate, so the actual removal happens when the effect itself is
 * processed.
 */
package com.rennorex.tcg.play.buff.custom.rune;

import com.rennorex.tcg.game.config.fight.buff.BuffRemoveCfg;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.buff.BuffNext;
import com.rennorex.tcg.play.effect.BuffRemoveSE;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

public class 符文清洁BH extends BuffHandler {
    @Override
    public BuffNext handleOutput(ActionCtx action, SkillEffect effect, Fighter target) {
        if (effect.skr.effectType == 2 ||
            effect.skr.effectType == 15) {
            BuffRemoveCfg cfg = new BuffRemoveCfg();
            // The removal chance defaults to 10000 when the 概率 argument is absent.
            cfg.chance = this.buff.tpl.scriptArgs.getInt("概率", 10000);
            cfg.allBad = true;

            Fighter randomFighter = effect.situation.randomOneInWeTeam(true);
            // If no teammate is found, nothing is queued and the effect continues unchanged.
            if (randomFighter != null) {
                BuffRemoveSE removeEffect = new BuffRemoveSE();
                removeEffect.cfg = cfg;
                removeEffect.assignTarget(randomFighter.idHex);
                effect.needBuffRemove(removeEffect);
            }
        }
        return BuffNext.next;
    }
}
