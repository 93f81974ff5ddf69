/*
 * Runs after the owner's hit is finalised and compares the damage dealt with the owner's own
 * maximum HP. When the ratio is above 伤害比例, it asks the parent skill effect to add BuffID at the
 * 概率 chance. All arguments are reread from the template on each call, and each call is traced
 * through FLog.
 */
package com.rennorex.tcg.play.buff.custom.rune;

import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.debug.FLog;
import com.rennorex.tcg.play.effect.HurtSE;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * 符文猛击
 * 拥有该BUFF效果的角色出手时，若造成的伤害超过自身生命上限的指定比例，按概率添加配置的BUFF
 */
public class 符文猛击BH extends BuffHandler {
    private static Logger logger = LoggerFactory.getLogger(符文猛击BH.class);

    @Override
    public void handleFinalHurtAsCaster(ActionCtx action, HurtSE hurtSE, double hurtVal) {
        // A missing template is logged with the buff id, and this hit is then ignored.
        if (this.buff.tpl == null) {
            logger.error("符文猛击BH空对象 this.buff.tpl == null, tid={}", this.buff.tid);
            return;
        }

        // 伤害比例
        double hurtRate = this.buff.tpl.scriptArgs.getDouble("伤害比例", .0);
        // 概率
        int chance = this.buff.tpl.scriptArgs.getInt("概率", 10000);
        // 要添加的BUFF编号
        int buffId = this.buff.tpl.scriptArgs.getInt("BuffID", 0);

        FLog.log(99999, "符文猛击::handleFinalHurtAsCaster "
                + "hurtRate=" + hurtRate
                + ",chance=" + chance
                + ",buffId=" + buffId
                + ",hurtVal=" + hurtVal
                + ",hpTotal=" + this.buff.owner.attr.total().hpTotal());

        // 伤害大于自身生命上限的指定比例，触发效果
        if (hurtVal / this.buff.owner.attr.total().hpTotal() > hurtRate) {
            // Reached only when the ratio is strictly above the rate. For example, 3000 damage
            // against 10000 max HP gives 0.3, which triggers at a rate of 0.25 but not at 0.3.
            // With the default rate of 0, any positive hit triggers.
            hurtSE.parent.needBuffAdd(buffId, chance);
        }
    }
}
