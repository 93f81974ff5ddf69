/*
 * Holds per-level permission flags, multipliers, per-pid hurt offsets and a free key-value bag for
 * one stage of a fight. Each level is linked to the parent passed to the constructor. Every
 * chained getter combines its own value with the parent chain: a permission flag reads false if
 * any ancestor reads false, a multiplier is the product of this level and all ancestors, and a
 * hurt offset is the sum over the chain. Setters only change this level, so a value written on a
 * child never reaches the parent. The key-value bag is not chained and only looks at this level.
 */
package com.rennorex.tcg.play.proce;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 战斗执行上下文-细节值
 * 
 * 用于响应各类buff吸收数据的统一存储
 *
 */
public class CtxDetail {

    private static Logger logger = LoggerFactory.getLogger(CtxDetail.class);

    /******************************** 开始通用模型 ********************************/

    // ---------- 父结构 ----------
    /**
     * 父结构
     */
    private CtxDetail parent;

    /**
     * A null parent makes this level the root, and every chained getter stops recursing there.
     */
    public CtxDetail(CtxDetail parent) {
        this.parent = parent;
    }

    /**
     * 获取父结构
     */
    public CtxDetail getParent() {
        return parent;
    }

    // ---------- 值 ----------
    /**
     * 是否允许再次行动
     */
    public boolean allowMoveAgain = true;

    public void allowMoveAgainSet(boolean value) {
        allowMoveAgain = value;
    }

    /**
     * The call recurses through every ancestor, so one false anywhere above outweighs a true here.
     * For example, a child set to true under a grandparent set to false reads false.
     */
    public boolean allowMoveAgainGet() {
        // 上层不允许时，本层也不允许
        if (parent != null && !parent.allowMoveAgainGet()) {
            return false;
        }
        return allowMoveAgain;
    }

    /**
     * 是否允许触发反击
     */
    public boolean allowCounterAttack = true;

    public void allowCounterAttackSet(boolean value) {
        allowCounterAttack = value;
    }

    public boolean allowCounterAttackGet() {
        // 上层不允许时，本层也不允许
        if (parent != null && !parent.allowCounterAttackGet()) {
            return false;
        }
        return allowCounterAttack;
    }

    /**
     * 是否允许添加第二技能(诅咒技能)
     */
    public boolean allowAppendSkill = true;

    public void allowAppendSkillSet(boolean value) {
        allowAppendSkill = value;
    }

    public boolean allowAppendSkillGet() {
        // 上层不允许时，本层也不允许
        if (parent != null && !parent.allowAppendSkillGet()) {
            return false;
        }
        return allowAppendSkill;
    }

    /**
     * 是否允许伤害分摊
     */
    public boolean allowHurtShare = true;

    public void allowHurtShareSet(boolean value) {
        allowHurtShare = value;
    }

    public boolean allowHurtShareGet() {
        // 上层不允许时，本层也不允许
        if (parent != null && !parent.allowHurtShareGet()) {
            return false;
        }
        return allowHurtShare;
    }

    /**
     * 自己是否允许复活(濒死状态)
     */
    private boolean allowResurrect = true;

    public void allowResurrectSet(boolean value) {
        allowResurrect = value;
    }

    public boolean allowResurrectGet() {
        // 上层不允许时，本层也不允许
        if (parent != null && !parent.allowResurrectGet()) {
            return false;
        }
        return allowResurrect;
    }

    /**
     * 技能血量变化修正比例，用于换血计算修正
     */
    private double skillHpChangeAdjust = 1;

    public void skillHpChangeAdjustMultiply(double multiplier) {
        skillHpChangeAdjust = multiplier;
    }

    /**
     * Multiplies this level's value by the product the parent returns. With 0.5 here and 0.8 on
     * the parent, the result is 0.4; a root level returns its own value.
     */
    public double skillHpChangeAdjustGet() {
        double v = skillHpChangeAdjust;
        if (parent != null) {
            v *= parent.skillHpChangeAdjustGet();
        }
        return v;
    }

    /**
     * buff增加概率修正比例，用于尝试增加buff
     */
    private double buffAddChanceAdjust = 1;

    public void buffAddChanceAdjustMultiply(double multiplier) {
        buffAddChanceAdjust = multiplier;
    }

    /**
     * Uses the same chaining as skillHpChangeAdjustGet. The result is the product over this level
     * and all ancestors, and stays 1 when no level was changed.
     */
    public double buffAddChanceAdjustGet() {
        double v = buffAddChanceAdjust;
        if (parent != null) {
            v *= parent.buffAddChanceAdjustGet();
        }
        return v;
    }

    /**
     * 伤害修正值，按pid累加
     */
    private Map<Integer, Double> hurtAdjustMap = new HashMap<>();

    /**
     * Repeated calls for the same pid add up on this level, so offsets 5 then -2 leave 3 stored.
     */
    public void setHurtAdjust(int pid, double offset) {
        Double v = hurtAdjustMap.get(pid);
        if (v == null) {
            hurtAdjustMap.put(pid, offset);
        } else {
            hurtAdjustMap.put(pid, v + offset);
        }
    }

    /**
     * Adds the parent's total for the pid to this level's stored offset. A pid that was never set
     * on any level gives 0.
     */
    public double getHurtAdjust(int pid) {
        double v = 0;
        if (parent != null) {
            v += parent.getHurtAdjust(pid);
        }
        Double tmp = hurtAdjustMap.get(pid);
        if (tmp != null) {
            v += tmp;
        }
        return v;
    }

    // ---------- 其他数据 ----------

    private Map<String, Object> otherMap;

    /**
     * The map is created on first use, so a level that never stores extra data never allocates
     * one.
     */
    private Map<String, Object> getOtherMap() {
        if (otherMap == null) {
            otherMap = new HashMap<>();
        }
        return otherMap;
    }

    public void setOther(String key, Object value) {
        getOtherMap().put(key, value);
    }

    /**
     * Returns defaultValue when the key is absent or was stored with null; the parent is never
     * consulted.
     */
    public Object getOther(String key, Object defaultValue) {
        Object value = getOtherMap().get(key);
        if (value == null) {
            return defaultValue;
        } else {
            return value;
        }
    }

    /**
     * Only an Integer value unboxes. Any other type fails the cast with ClassCastException, which
     * is logged and answered with defaultValue, so a Long or Double stored under the key reads as
     * the default.
     */
    public int getOtherInt(String key, int defaultValue) {
        Object value = getOtherMap().get(key);
        if (value == null) {
            return defaultValue;
        } else {
            if (value instanceof Integer) {
                return (int) value;
            }
            try {
                return (int) value;
            } catch (Exception e) {
                logger.error("", e);
                return defaultValue;
            }
        }
    }

    /**
     * Follows the same rule as getOtherInt but for Double. A stored Integer, for example, is not
     * widened; it is logged and defaultValue is returned.
     */
    public double getOtherDouble(String key, double defaultValue) {
        Object value = getOtherMap().get(key);
        if (value == null) {
            return defaultValue;
        } else {
            if (value instanceof Double) {
                return (double) value;
            }
            try {
                return (double) value;
            } catch (Exception e) {
                logger.error("", e);
                return defaultValue;
            }
        }
    }

    /**
     * Follows the same rule for Boolean: a non-Boolean value is logged and yields defaultValue.
     */
    public boolean getOtherBoolean(String key, boolean defaultValue) {
        Object value = getOtherMap().get(key);
        if (value == null) {
            return defaultValue;
        } else {
            if (value instanceof Boolean) {
                return (boolean) value;
            }
            try {
                return (boolean) value;
            } catch (Exception e) {
                logger.error("", e);
                return defaultValue;
            }
        }
    }

    /******************************** 完毕通用模型 ********************************/
}
