/*
 * Soaks up damage to the buff owner before it lands, with buff.hp as the remaining pool when a cap
 * formula is set. afterInitialize fills the pool, and beforeAdjustHpChange takes each hit from it
 * and returns what passes through. checkValid switches the buff off once a tracked pool runs dry.
 */
package com.rennorex.tcg.play.buff.sub;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.common.attr.DynAttr;
import com.rennorex.tcg.game.config.d.GDBuff;
import com.rennorex.tcg.play.buff.BuffHandler;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.proce.action.ActionCtx;
import com.rennorex.tcg.play.result.BuffUpdateResult;

import org.apache.commons.lang3.StringUtils;

/**
 * 吸收型
 */
public class AbsorbBH extends BuffHandler {

    /**
     * 0 evaluates the formulas on the buff owner's totals; any other value uses the caster's.
     */
    public byte base;
    public DynAttr onceParam;
    public DynAttr maxParam;

    @Override
    public void parse(String code) {
        LocationSearch ls = new LocationSearch(code);
        this.base = ls.getByte("属性基准", (byte) 0);

        String onceParamStr = ls.get("单次吸收");
        if (!StringUtils.isBlank(onceParamStr)) {
            this.onceParam = new DynAttr(onceParamStr);
        }

        String maxParamStr = ls.get("吸收累计上限");
        if (!StringUtils.isBlank(maxParamStr)) {
            this.maxParam = new DynAttr(maxParamStr);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("属性基准=" + GDBuff.Base.description(base));
        if (null != this.onceParam) {
            sb.append(", 单次吸收=" + this.onceParam);
        }
        if (null != this.maxParam) {
            sb.append(", 吸收累计上限=" + this.maxParam);
        }
        return sb.toString();
    }

    @Override
    public void afterInitialize() {
        // With no cap formula hp is not set here, so the pool stays untracked.
        Fighter base = this.base == 0 ? this.buff.owner : this.buff.caster;

        if (null != this.maxParam) {
            this.buff.hp = (int) this.maxParam.vof(base.attr.total());
        }
    }

    /**
     * Marks the buff invalid with reason 2 once a tracked pool is used up; a null pool never ends
     * the buff here.
     */
    private void checkValid(ActionCtx action) {
        if (this.buff.hp != null && this.buff.hp <= 0) {
            this.buff.validSet(action, false, (byte) 2);
        }
    }

    @Override
    public double beforeAdjustHpChange(ActionCtx action, double changeVal, int sign) {
        // Only damage is absorbed; healing, hits that ignore absorb and hits from a type-2 caster
        // pass unchanged.
        if (sign >= 0) {
            return changeVal;
        }
        if (this.buff.owner.buff.isIgnAbsorb) {
            return changeVal;
        }

        if (action.situation.caster.type == 2) {
            return changeVal;
        }

        double hurtVal = changeVal;
        Fighter base = this.base == 0 ? this.buff.owner : this.buff.caster;

        // With neither a per-hit formula nor a pool, each hit loses just 1 point.
        int canAbsorb = 1;
        if (null != this.onceParam) {
            canAbsorb = (int) this.onceParam.vof(base.attr.total());
        } else if (null != this.buff.hp) {
            canAbsorb = this.buff.hp;
        }

        // 最大条件限制
        if (null != this.buff.hp) {
            canAbsorb = Math.min(canAbsorb, this.buff.hp);
        }

        // Example: pool 100, per-hit 30; a 50 hit leaves 70 in the pool and 20 gets through, while
        // a 10 hit leaves 90 and nothing gets through.
        if (hurtVal >= canAbsorb) {
            if (null != this.buff.hp) {
                this.buff.hp -= canAbsorb;
                action.addResult(new BuffUpdateResult().buffSet(this.buff));
            }
            checkValid(action);

            return hurtVal - canAbsorb;
        }

        if (null != this.buff.hp) {
            this.buff.hp -= (int) hurtVal;
            action.addResult(new BuffUpdateResult().buffSet(this.buff));
        }

        checkValid(action);

        return 0;
    }
}
