/*
 * Reacts to the owner's hp changes and to heals made by the caster. Its ratios are read once from
 * script arguments and default to 0, which turns each feature off. When a single hp loss reaches
 * hurtRate of max hp, the owner is healed by healRate of max hp. On a heal, a roll against the
 * caster's strike may pick strikeHealRate as the return value. Part of any healing beyond the
 * target's missing hp becomes the hp of an added buff.
 */
package com.rennorex.tcg.play.buff.custom.fairy;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.buff.BuffParam;
import com.rennorex.tcg.play.effect.HealSE;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;

@ApiClass(note = "魔女夜魅de仙器技能")
public class 暮色降临BH extends BuffHandler {
    private double hurtRate;
    private double healRate;
    private double strikeHealRate;
    private double replaceRate;
    private int addBuffId;

    @Override
    public void afterInitialize() {
        LocationSearch args = buff.tpl.scriptArgs;
        hurtRate = args.getDouble("受伤比率", 0);
        healRate = args.getDouble("回复比率", 0);
        strikeHealRate = args.getDouble("暴击治疗", 0);
        replaceRate = args.getDouble("溢出转化比率", 0);
        addBuffId = args.getInt("Buff添加", 0);
    }

    @Override
    public void afterHpChange(ActionCtx action, double changeVal, int sign) {
        if (buff.owner.isDying()) {
            return;
        }
        if (hurtRate <= 0 || healRate <= 0) {
            return;
        }
        if (sign > 0) { //hp恢复
            return;
        }
        // Compared as a fraction of max hp: with hpTotal 10000 and hurtRate 0.2, a changeVal of
        // 2000 or more qualifies, and healRate 0.1 then restores 1000.
        if ((changeVal / buff.owner.attr.total().hpTotal()) >= hurtRate) {
            buff.owner.attr.changeHp(action, (healRate * buff.owner.attr.total().hpTotal()), 1, 3);
        }
    }

    @Override
    public double handleFinalHealAsCaster(ActionCtx action, HealSE healSE, double healVal, Fighter target) {
        double strikeRate = 0;
        if (strikeHealRate > 0) {
            // Strike is read on a 10000 scale here, so a strike of 2500 gives a 25% chance of
            // choosing strikeHealRate.
            double rate = (double) buff.caster.attr.total().strike() / 10000D;
            if (Math.random() < rate) strikeRate = strikeHealRate;
        }
        if (replaceRate > 0 && addBuffId != 0) {
            if (strikeRate > 0) healVal = healVal * strikeRate;
            // Overflow is the heal, scaled by strikeRate when one was chosen, minus the missing
            // hp. Example: a target with hpTotal 8000 at 90% hp misses 800, so a heal of 1000
            // overflows by 200, and replaceRate 0.5 gives a buff with hp 100.
            double diffVal = healVal - (1 - target.attr.total().hpCurRate()) * target.attr.total().hpTotal();
            if (diffVal > 0) {
                diffVal = diffVal * replaceRate;
                BuffParam param = new BuffParam();
                param.hp = (int) diffVal;
                target.buff.tryAdd(action, buff.owner, addBuffId, param);
            }
        }

        // Returns 0 when no strike was chosen, otherwise strikeHealRate; the changes to healVal
        // made above stay local to this method.
        return strikeRate;
    }
}
