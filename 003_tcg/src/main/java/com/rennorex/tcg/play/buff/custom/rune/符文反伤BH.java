/*
 * On each hurt to the owner, may reflect a share of that hurt to the situation's caster.
 */
package com.rennorex.tcg.play.buff.custom.rune;

import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.effect.SkillEffect;
import com.rennorex.tcg.play.fighter.FighterPerformance;
import com.rennorex.tcg.play.proce.action.ActionCtx;

// 符文 - 反伤
// 该BUFF挂在目标身上，当目标受到伤害时，触发反弹
// 需要配置：反弹比例，概率
public class 符文反伤BH extends BuffHandler {
    @Override
    public void afterHurt(ActionCtx action, SkillEffect effect, double hurtVal, boolean isStrike) {
        super.afterHurt(action, effect, hurtVal, isStrike);

        // Both arguments are read again on every hurt.
        double rate = buff.tpl.scriptArgs.getDouble("反弹比例", .3); // 配置为0.3的话是30%
        int chance = buff.tpl.scriptArgs.getInt("概率", 2500); // 配置为2500的话是25%

        // 概率判断
        if (XT.chance(chance)) {
            // 计算反弹值
            double hpRebound = hurtVal * rate;

            // 按施法者的反弹忽略属性削减反弹值
            double reboundIgn = action.situation.caster.attr.total().reboundIgn();
            reboundIgn = 1 - reboundIgn / 10000;
            // Example: a hurt of 1000 × 0.3 = 300, and a reboundIgn of 2000 gives factor 0.8, so
            // 240 is reflected.
            hpRebound = hpRebound * reboundIgn;

            action.situation.caster.attr.changeHp(action, hpRebound, -1, 5);
            // 反弹伤害计入总伤害
            FighterPerformance.recordHurt(action, buff.owner, action.situation.caster, hpRebound);
        }
    }
}
