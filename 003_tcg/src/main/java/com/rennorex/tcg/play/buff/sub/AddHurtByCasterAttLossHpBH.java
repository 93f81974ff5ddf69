/*
 * When the owner takes final damage above zero, deals extra damage to the owner from the buff
 * caster's attack and missing health, and records it as buff damage.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.effect.HurtSE;
import com.rennorex.tcg.play.fighter.FighterPerformance;
import com.rennorex.tcg.play.proce.action.ActionCtx;

@ApiClass(note = "附加伤害-BUFF释放者的攻击力和损失生命")
public class AddHurtByCasterAttLossHpBH extends BuffHandler {

    private double attRate;                 // 攻击比率
    private double hpRate;                  // 生命比率

    @Override
    public void parse(String code) {
        LocationSearch ls = new LocationSearch(code);
        this.attRate = ls.getDouble("攻击比率", 0);
        this.hpRate = ls.getDouble("生命比率", 0);
    }

    @Override
    public void handleFinalHurtAsTarget(ActionCtx action, HurtSE hurtSE, double hurtVal) {
        if (hurtVal > 0) {
            // Example: attRate 0.5 and caster attack 200 give 100; hpRate 0.1 with caster max 1000
            // and current 600 adds 40, so the owner loses 140.
            double hpChange = this.attRate * this.buff.caster.attr.total().attTotal();

            // 增加损失生命的伤害
            hpChange += this.hpRate * (this.buff.caster.attr.total().hpTotal() - this.buff.caster.attr.total().hpCur());

            // Zero or negative totals apply and record nothing.
            if (hpChange > 0) {
                this.buff.owner.attr.changeHp(action, hpChange, -1, 3);

                // 记录下BUFF制造的伤害
                FighterPerformance.recordHurtBuff(action, action.situation.caster, this.buff.owner, hpChange, this.buff.tpl);
            }
        }
    }

}
