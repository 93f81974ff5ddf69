/*
 * Provides two independent hooks. use adds the 属性提升 attributes to the owner's per-round
 * attributes. adjustHurt shrinks an incoming hit when its share of the owner's max HP exceeds 伤害比例
 * and the 概率 roll passes, announcing the buff when that happens.
 */
package com.rennorex.tcg.play.buff.custom.rune;

import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.effect.HurtSE;
import com.rennorex.tcg.play.proce.PlayTools;
import com.rennorex.tcg.play.proce.action.ActionCtx;

/** 符文避险：生效时提升自身本回合属性；受到超过自身生命上限指定比例的伤害时，按概率削减该伤害。 */
public class 符文避险BH extends BuffHandler {

    @Override
    public boolean use(ActionCtx action, byte phase) {
        FightAttr attrAdd = new FightAttr(buff.tpl.scriptArgs.get("属性提升"));
        buff.owner.attr.round.add(attrAdd);
        return true;
    }

    @Override
    public double adjustHurt(ActionCtx action, HurtSE hurtSE, double hurtVal) {
        // 伤害比例
        double hurtRate = this.buff.tpl.scriptArgs.getDouble("伤害比例", 0.);
        // 概率
        int chance = this.buff.tpl.scriptArgs.getInt("概率", 10000);
        // 减免比例
        double reduceRate = this.buff.tpl.scriptArgs.getDouble("削减比例", 0.);

        // 伤害大于自身生命上限的指定比例，触发效果
        if (hurtVal / this.buff.owner.attr.total().hpTotal() > hurtRate
            && XT.chance(chance)) {
           // For example, 1000 damage on 5000 max HP is 0.2. With a rate of 0.1 and 削减比例 0.3, the
           // hit becomes 700, truncated to an int. Otherwise the parent's adjustment applies.
           PlayTools.announceBuff(action, this.buff, 4, this.buff.owner.getPid());
           return (int) (hurtVal * (1. - reduceRate));
        }

        return super.adjustHurt(action, hurtSE, hurtVal);
    }
}
