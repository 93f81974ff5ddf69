/*
 * Computes the HP change for configs whose custom field is 1 to 4, each a variant formula that
 * reads param1 or param2; the result is truncated to int.
 */
package com.rennorex.tcg.play.effect.base;

import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.play.proce.action.ActionCtx;

/**
 * EffectCfg 的辅助套路
 */
public class EffectCfgCustom {

    private static class CustomVal {
        public final static int CV_1 = 1;
        public final static int CV_2 = 2;//分摊
        public final static int CV_3 = 3;
        public final static int CV_4 = 4;
    }

    public static int calcHpChangeInit(EffectCfg cfg, FightAttr casterAttr, FightAttr targetAttr, ActionCtx action) {
        double value = 0;
        switch (cfg.custom) {
            case CustomVal.CV_1:
                value = dealCV1(cfg, casterAttr, targetAttr, action);
                break;
            case CustomVal.CV_2:
                value = dealCV2(cfg, casterAttr, targetAttr, action);
                break;
            case CustomVal.CV_3:
                value = dealCV3(cfg, casterAttr, targetAttr, action);
                break;
            case CustomVal.CV_4:
                value = dealCV4(cfg, casterAttr, targetAttr, action);
                break;
        }
        // A custom value outside 1 to 4 leaves value at 0.
        return (int) value;
    }

    /**
     * (系数 + 目标损失血量比例 x p1) x 施法者属性
     */
    private static double dealCV1(EffectCfg cfg, FightAttr casterAttr, FightAttr targetAttr, ActionCtx action) {
        // Bypasses doCalcHpChangeInit, so no offset, float or action adjustment applies; e.g. coef
        // 10000, p1 5000 and a target at 40% HP give 1 + 0.6 × 0.5 = 1.3 times the caster's
        // attribute.
        double lossRate = 1d - targetAttr.hpCurRate();
        return (cfg.coef / 10000d + lossRate * cfg.param1 / 10000d) *
                casterAttr.getValueTotal(cfg.attrType, 0d);
    }

    /**
     * 分摊群攻伤害的兼容计算
     */
    private static double dealCV2(EffectCfg cfg, FightAttr casterAttr, FightAttr targetAttr, ActionCtx action) {
        // An empty target list counts as one target; e.g. coef 30000 over 3 targets gives 10000,
        // which is then capped at maxCoef 8000 if that is set.
        int num = action.targets.isEmpty() ? 1 : action.targets.size();//避免除以0
        double coef = cfg.coef / num;
        if (cfg.maxCoef > 0)
            coef = coef > cfg.maxCoef ? cfg.maxCoef : coef;
        return cfg.doCalcHpChangeInit(action, casterAttr, targetAttr, coef);
    }

    /**
     * 目标数少于p1时，每少一个系数增加p2
     */
    private static double dealCV3(EffectCfg cfg, FightAttr casterAttr, FightAttr targetAttr, ActionCtx action) {
        double num = cfg.param1 - action.targets.size();
        // e.g. p1 3, 1 target, p2 2000 and coef 10000 give 10000 + 2 × 2000 = 14000.
        num = num < 0 ? 0 : num;
        double coef = cfg.coef + num * cfg.param2;
        return cfg.doCalcHpChangeInit(action, casterAttr, targetAttr, coef);
    }

    /**
     * 施法者每损失p1比例的血量，增伤p2
     */
    private static double dealCV4(EffectCfg cfg, FightAttr casterAttr, FightAttr targetAttr, ActionCtx action) {
        if (cfg.param1 != 0) {
            // Proportional, not stepped: p1 0.1, p2 0.05 and a caster at 70% HP give 0.05 × 3 ×
            // 10000 = 1500, which goes to casterAttr.damageAdd before the calculation.
            double addHurt = cfg.param2 * ((1 - casterAttr.hpCurRate()) / cfg.param1) * 10000d;
            casterAttr.damageAdd(addHurt);
        }
        return cfg.doCalcHpChangeInit(action, casterAttr, targetAttr, cfg.coef);
    }
}
