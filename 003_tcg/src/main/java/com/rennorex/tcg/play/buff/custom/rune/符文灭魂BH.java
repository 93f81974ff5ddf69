/*
 * Makes hits harder against targets carrying the 回魂符文 tag and switches off their revive handling.
 * On effect type 1 it raises the caster's attribute 14 by 伤害加深 and sends the 禁用回魂 state to every
 * handler of the target's buffs.
 */
package com.rennorex.tcg.play.buff.custom.rune;

import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.buff.BuffNext;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

// 灭魂：对拥有回魂符文的目标造成额外的伤害，并使其回魂符文失效
public class 符文灭魂BH extends BuffHandler {
    // 伤害加深
    private double damageAdd = 0;

    @Override
    public void afterInitialize() {
        // 伤害加深
        damageAdd = this.buff.tpl.scriptArgs.getDouble("伤害加深", 0.);
    }

    @Override
    public BuffNext handleOutput(ActionCtx action, SkillEffect effect, Fighter target) {
        // Only effect type 1 is handled; every other type passes through untouched.
        if (effect.skr.effectType != 1)
            return BuffNext.next;

        // 判断对手的有没回魂BUFF
        if (target.buff.containTag("回魂符文")) {
            // 14：伤害加深属性
            effect.casterAttrExt.add(14, damageAdd);
            // 灭魂禁用回魂
            target.buff.handles((h) -> h.changeState(action, "禁用回魂", true));
        }

        return BuffNext.next;
    }
}
