/*
 * On use, rolls the 概率 chance and, if it passes, invalidates the owner's buffs whose template is
 * not marked good. It returns whether the roll passed.
 */
package com.rennorex.tcg.play.buff.custom.rune;

import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/* 符文自律
 * 按概率使自身的不良BUFF失效
 */
public class 符文自律BH extends BuffHandler {
    private static Logger logger = LoggerFactory.getLogger(符文自律BH.class);

    @Override
    public boolean use(ActionCtx action, byte phase) {
        int chance = 0;
        // If reading the argument throws, the error and whether the template is null are both
        // logged, and chance stays 0 for the roll below.
        try {
            chance = this.buff.tpl.scriptArgs.getInt("概率", 10000);
        } catch (Exception e) {
            logger.error("", e);
            logger.error("其中tid={}, 是空吗?{}", this.buff.tid, this.buff.tpl == null);
        }

        if (!XT.chance(chance)) {
            return false;
        }

        buff.owner.buff.tryInvalid(action, (b) -> !b.tpl.good, 0, (byte) 3);
        return true;
    }
}
