/*
 * Holds one configured rule for adding a buff to a target. parse fills the fields from a key/value
 * code string, using defaults for missing keys. setup then builds a readable description from
 * those fields and the loaded buff table, so it must run after parse. buildSE wraps this config in
 * an effect object that keeps a reference to it. During a fight, getChance picks either the base
 * chance or chance2 by checking the caster and target against the configured precondition.
 */
package com.rennorex.tcg.game.config.fight.buff;

import com.rennorex.basic.net.http.LocationSearch;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.d.GDAttr;
import com.rennorex.tcg.game.config.d.GDBuff;
import com.rennorex.tcg.game.config.d.GDHero;
import com.rennorex.tcg.game.config.fight.BuffRow;
import com.rennorex.tcg.play.effect.BuffAddSE;
import com.rennorex.tcg.play.fighter.Fighter;

/**
 * 追加buff的配置
 */
public class BuffAddCfg {
    /**
     * Values for advance, which picks the precondition under which chance2 replaces chance; any
     * value not listed here keeps the base chance.
     */
    public static final int ADVANCE_NO = 0;
    public static final int ADVANCE_ATTR_COMPARE = 1;
    public static final int ADVANCE_JOB = 2;
    public static final int ADVANCE_CAMP = 3;

    public int id;// 词条id
    public int chance;// 概率
    public int advance;// 附加条件类型
    public int attr;// 属性
    public int compare;// 比较
    public int chance2;// 概率2

    /**
     * setup compares this with GDBuff.SettleOrder.BEFORE and AFTER; any other value is described
     * as an invalid attach.
     */
    public byte order;// 顺序(1数值前2数值后)
    public boolean ctrlAntiDisabled;// 自带无视目标抗控
    public byte job;// 【前置条件】目标职业
    public byte camp;// 【前置条件】目标阵营

    public String description;// 描述

    public void parse(String code) {
        LocationSearch ls = new LocationSearch(code);

        // Missing keys fall back to defaults: chance and chance2 become 10000, shown as 100.0%
        // because setup divides by 100; advance becomes ADVANCE_NO; order becomes 2.
        id = ls.getInt("id", 0);
        chance = ls.getInt("chance", 10000);
        advance = ls.getInt("advance", ADVANCE_NO);
        attr = ls.getInt("attr", 0);
        compare = ls.getInt("compare", 0);
        chance2 = ls.getInt("chance2", 10000);

        order = ls.getByte("order", (byte) 2);
        ctrlAntiDisabled = ls.getBoolean("ctrlAntiDisabled", false);
        job = ls.getByte("job", (byte) 0);
        camp = ls.getByte("camp", (byte) 0);
    }

    public void setup() {
        BuffRow buffRow = Game.config.fight.buff.get(id);
        // If id has no row in the loaded buff table, the text shows "NULL" instead of a buff name,
        // so setup does not fail.
        String buffName = buffRow != null ? buffRow.name : "NULL";
        description = buffName + "(" + id + ")";

        description += " 概率：" + (chance / 100.0) + "%";

        String attrName = GDAttr.getKeyName(attr);

        // Compare codes 0 to 4 stand for =, <, <=, >, >= in the same order that getChance tests
        // them. Any other code shows "?" here, and getChance treats it as a condition that is
        // never met.
        if (advance == ADVANCE_ATTR_COMPARE) {

            String compareName = "?";
            switch (compare) {
                case 0: {
                    compareName = "=";
                    break;
                }
                case 1: {
                    compareName = "<";
                    break;
                }
                case 2: {
                    compareName = "<=";
                    break;
                }
                case 3: {
                    compareName = ">";
                    break;
                }
                case 4: {
                    compareName = ">=";
                    break;
                }
            }
            description += ";若释放者." + attrName + " " + compareName + " 目标." + attrName;
            description += ",则概率：" + (chance2 / 100.0) + "%";
        } else if (advance == ADVANCE_JOB) {
            description += ";若目标职业="
                    + GDHero.Job.description(job)
                    + ",则概率为" + (chance2 / 100.0) + "%";
        } else if (ADVANCE_CAMP == advance) {
            description += ";若目标阵营="
                    + GDHero.Camp.description(camp)
                    + ",则概率为" + (chance2 / 100.0) + "%";
        }

        if (ctrlAntiDisabled) {
            description += ",无视目标抗控.";
        }

        // The default branch catches every order value that matches neither settle constant, for
        // example a value written wrong in the config.
        switch (order) {
            case GDBuff.SettleOrder.BEFORE: {
                description += "(数值结算前附加)";
                break;
            }
            case GDBuff.SettleOrder.AFTER: {
                description += "(数值结算后附加)";
                break;
            }
            default: {
                description += "(无效附加)";
                break;
            }
        }


    }

    public BuffAddSE buildSE() {
        BuffAddSE se = new BuffAddSE();
        se.cfg = this;
        return se;
    }

    /**
     * Starts from the base chance and switches to chance2 only when the precondition holds.
     * Example: advance=2, job=3 and a target whose job is 3 gives chance2; any other job gives
     * chance.
     */
    public int getChance(Fighter caster, Fighter target) {
        int theChance = chance;

        if (advance == ADVANCE_ATTR_COMPARE) {
            // An attribute missing on a fighter counts as 0, so two fighters without it compare as
            // equal.
            double ca = caster.attr.total().getValueDefault(attr, 0d);
            double ta = target.attr.total().getValueDefault(attr, 0d);
            boolean ok;
            switch (compare) {
                case 0: {
                    ok = ca == ta;
                    break;
                }
                case 1: {
                    ok = ca < ta;
                    break;
                }
                case 2: {
                    ok = ca <= ta;
                    break;
                }
                case 3: {
                    ok = ca > ta;
                    break;
                }
                case 4: {
                    ok = ca >= ta;
                    break;
                }
                // An unknown compare code never meets the condition, so the base chance stays.
                default: {
                    ok = false;
                    break;
                }
            }
            if (ok) {
                theChance = chance2;
            }
        } else if (advance == ADVANCE_JOB) {
            if (target.job == job) {
                theChance = chance2;
            }
        } else if (ADVANCE_CAMP == advance) {
            if (target.camp == camp) {
                theChance = chance2;
            }
        }

        return theChance;
    }
}
