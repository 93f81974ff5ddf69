/*
 * Accumulates per-level fight statistics in a chain of levels: damage, damage that hit, removed
 * buff count and a hit flag. Each add method updates this level and then forwards the same amount
 * to the parent, so an ancestor's totals include every descendant's contributions.
 */
package com.rennorex.tcg.play.proce;

/**
 * 战斗执行上下文-临时统计数据
 * 
 * 用于响应各类buff吸收数据的统一存储
 *
 */
public class TmpStat {

    /******************************** 开始统计数据模型 ********************************/

    // ---------- 父结构 ----------
    /**
     * 父结构
     */
    private TmpStat parent;

    public TmpStat(TmpStat parent) {
        this.parent = parent;
    }

    // ---------- 值 ----------

    /**
     * 临时伤害值
     */
    private int damage = 0;

    public int getDamage() {
        return damage;
    }

    /**
     * The compound assignment truncates the int sum on each call, so 3 plus 2.7 stores 5. The
     * parent receives the raw double and truncates its own sum separately.
     */
    public void addDamage(double value) {
        damage += value;
        if (parent != null) {
            parent.addDamage(value);
        }
    }

    /**
     * 打中目标的伤害累计值
     */
    private int strikeDamage = 0;

    public int getStrikeDamage() {
        return strikeDamage;
    }

    public void addStrikeDamage(double value) {
        strikeDamage += value;
        if (null != parent) {
            parent.addStrikeDamage(value);
        }
    }

    /**
     * 移除buff个数
     */
    private int buffRemoveNum = 0;

    public int getBuffRemoveNum() {
        return buffRemoveNum;
    }

    public void addBuffRemoveNum(int value) {
        buffRemoveNum += value;
        if (parent != null) {
            parent.addBuffRemoveNum(value);
        }
    }

    /**
     * 是否打到了目标
     */
    private boolean strike = false;

    public boolean strikeGet() {
        return strike;
    }

    /**
     * Writes the parent's field directly instead of calling its strikeSet. The flag therefore
     * reaches only the immediate parent, not grandparents, and false is copied up as well as true.
     */
    public void strikeSet(boolean value) {
        strike = value;
        if (parent != null) {
            parent.strike = value;
        }
    }

    /******************************** 完毕统计数据模型 ********************************/

}
