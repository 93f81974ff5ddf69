/*
 * Parses an effect's key-value configuration string and turns it into an HP change amount. parse
 * fills the fields, uses defaults for missing keys and marks the config available.
 * calcHpChangeInit either hands off to EffectCfgCustom or calls doCalcHpChangeInit with the stored
 * coef. That method scales a caster or target attribute, applies a random float and the action's
 * adjustment, and floors the result at 0.
 */
package com.rennorex.tcg.play.effect.base;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.common.attr.DynAttr;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.config.d.GD;
import com.rennorex.tcg.game.config.d.GDAttr;
import com.rennorex.tcg.game.config.d.GDSkill;
import com.rennorex.tcg.game.util.base.StrTools;
import com.rennorex.tcg.play.proce.action.ActionCtx;

import org.apache.commons.lang3.StringUtils;

/**
 * 施法者，被施法者，  属性，游戏属性，倍数，附加int精确
 */
public class EffectCfg {

    public byte src; // 0固定值 1施法者属性 2被施法者属性
    protected byte attrClass; //属性类别 0游戏属性 1动态属性
    protected int attrType;  // 攻防血
    public byte nature;// 性质（伤害类型）是物理还是魔法
    /**
     * In ten-thousandths when attrClass is 0: 15000 means 1.5 times the attribute.
     */
    public double coef; //系数
    /**
     * Flat amount added after scaling; it is the whole base when src selects no attribute.
     */
    protected int offset;
    protected int custom;// 0无 1~4对应CustomVal
    protected double param1;  //自定义参数1
    protected double param2; //自定义参数2
    public String priorTag;// 优先级标签
    /**
     * Custom type 2 uses a positive value as a cap on the split coefficient.
     */
    public double maxCoef;// 最大系数

    /**
     * True only after parse reads a non-blank string; a blank string resets it to false.
     */
    public boolean available = false;

    public void parse(String effectCfgCode) {
        if (StringUtils.isBlank(effectCfgCode)) {
            this.available = false;
            return;
        }
        LocationSearch ls = new LocationSearch(effectCfgCode);
        // Missing keys fall back to defaults: caster source, game attribute class, attribute type
        // 3 and nature 0, with the other numeric fields at 0.
        this.src = StrTools.toByte(ls.get("src"), (byte) 1);
        this.attrClass = StrTools.toByte(ls.get("ac"), (byte) 0);
        this.attrType = StrTools.toInteger(ls.get("a"), 3);
        this.nature = StrTools.toByte(ls.get("n"), (byte) 0);
        this.coef = StrTools.toDouble(ls.get("coef"), 0d);
        this.offset = ls.getInt("offset", 0);
        this.custom = ls.getInt("custom", 0);
        this.param1 = ls.getDouble("p1", 0d);
        this.param2 = ls.getDouble("p2", 0d);
        this.priorTag = ls.get("prior");
        this.maxCoef = StrTools.toDouble(ls.get("maxCoef"), 0d);
        this.available = true;
    }

    public double doCalcHpChangeInit(ActionCtx action, FightAttr casterAttr, FightAttr targetAttr, double cf) {
        // With src 0, or any value other than 1 or 2, the base stays at offset and no float is
        // applied.
        double hpCurChange = this.offset;
        FightAttr ta = null;
        switch (this.src) {
            case 1:
                ta = casterAttr;
                break;
            case 2:
                ta = targetAttr;
                break;
        }
        if (ta != null) {
            if (this.attrClass == 0) {
                // e.g. attribute 2000, cf 15000 and offset 100 give 2000 × 1.5 + 100 = 3100.
                hpCurChange = ta.getValueTotal(this.attrType, 0d) * cf / 10000d + this.offset;
            } else if (this.attrClass == 1) {
                DynAttr dyn = new DynAttr();
                // This branch uses the stored coef, not cf, so coefficients adjusted by the custom
                // types take effect only when attrClass is 0.
                dyn.setValue(this.attrType, this.coef);
                hpCurChange = dyn.vof(ta) + this.offset;
            }
            /**
             * 浮动计算
             */
            double fMin = casterAttr.floatMin();
            double fMax = casterAttr.floatMax();
            switch (this.nature) {
                case 1: //物理
                    fMin += casterAttr.floatMinPhy();
                    fMax += casterAttr.floatMaxPhy();
                    break;
                case 2: //魔法
                    fMin += casterAttr.floatMinMagic();
                    fMax += casterAttr.floatMaxMagic();
                    break;
            }
            if (fMax < fMin) {
                fMax = fMin;
            }
            // fMin and fMax are in ten-thousandths: -500 and 500 give a rate drawn between 0.95
            // and 1.05. When fMax is below fMin it is raised to fMin, which gives a fixed rate.
            double fRate = 1d + (fMin + Math.random() * (fMax - fMin)) / 10000d;
            hpCurChange *= fRate;
        }
        // The action adjustment applies to every source, including fixed values.
        hpCurChange *= action.detail.skillHpChangeAdjustGet();
        return hpCurChange < 0 ? 0 : hpCurChange;
    }

    public double calcHpChangeInit(ActionCtx action, FightAttr casterAttr, FightAttr targetAttr) {
        //custom，如果有，将作用在kv
        if (this.custom > 0) {
            return EffectCfgCustom.calcHpChangeInit(this, casterAttr, targetAttr, action);
        } else {
            return this.doCalcHpChangeInit(action, casterAttr, targetAttr, this.coef);
        }
    }

    /**
     * Copies the fields up to param1; param2, priorTag, maxCoef and available keep this object's
     * values.
     */
    public EffectCfg readFrom(EffectCfg other) {
        this.src = other.src;
        this.attrClass = other.attrClass;
        this.attrType = other.attrType;
        this.nature = other.nature;
        this.coef = other.coef;
        this.offset = other.offset;
        this.custom = other.custom;
        this.param1 = other.param1;
        return this;
    }

    /**
     * 描述描述配置
     */
    public String descriptionConfig() {
        StringBuilder sb = new StringBuilder();
        sb.append(GD.AttrClass.description(this.attrClass) + ", ");
        String attrName = this.attrClass == 0 ?
                GDAttr.getKeyName(this.attrType) :
                DynAttr.description(this.attrType);
        switch (this.src) {
            case 0:
                sb.append("效果源是固定值");
                break;
            case 1:
                sb.append("依据施法者de" + attrName);
                break;
            case 2:
                sb.append("依据施法目标de" + attrName);
                break;
            default:
                sb.append("效果源未知");
                break;
        }
        sb.append(", 性质：" + GDSkill.Nature.description(this.nature));
        sb.append(", 系数=" + this.coef + ", 偏移=" + this.offset);
        if (this.custom > 0) {
            sb.append(", custom=" + this.custom);
            sb.append(", p1=" + this.param1);
        }
        return sb.toString();
    }
}
