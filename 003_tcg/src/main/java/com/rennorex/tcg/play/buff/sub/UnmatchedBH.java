/*
 * Makes skill effects arriving at the owner harmless. Damage is flagged noHurt, a kill core is
 * dropped, pending buff additions whose template is missing or not marked good are removed, and
 * pending dispels are cleared. priorityInput returns the fixed value 9999 for this handler.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.fight.BuffRow;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.buff.BuffNext;
import com.rennorex.tcg.play.effect.BuffAddSE;
import com.rennorex.tcg.play.effect.HurtSE;
import com.rennorex.tcg.play.effect.KillSE;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import java.util.Iterator;

@ApiClass(note = "无敌")
public class UnmatchedBH extends BuffHandler {

    @Override
    public int priorityInput() {
        return 9999;
    }

    @Override
    public BuffNext handleInput(ActionCtx action, SkillEffect effect) {

        if (effect.core != null && (effect.core instanceof HurtSE)) {
            ((HurtSE) effect.core).noHurt = true;
        }

        if (effect.core != null && (effect.core instanceof KillSE)) {
            // Setting core to null drops the kill; a hurt core is kept but marked, so its damage
            // is cancelled rather than the effect being removed.
            effect.core = null;
        }

        if (effect.buffAddList != null) {
            Iterator<BuffAddSE> iterator = effect.buffAddList.iterator();
            while (iterator.hasNext()) {
                BuffAddSE se = iterator.next();
                // Each pending buff is looked up by id; unknown ids are removed along with
                // templates not marked good, so only known good buffs remain.
                BuffRow tpl = Game.config.fight.buff.get(se.cfg.id);
                if (tpl == null) {
                    iterator.remove();
                    continue;
                }
                if (!tpl.good) {
                    iterator.remove();
                }
            }
        }

        if (effect.buffRemoveList != null) {
            // Clearing the removal list also shields the owner's existing buffs from every dispel
            // in this effect.
            effect.buffRemoveList.clear();
        }

        return BuffNext.next;
    }
}
