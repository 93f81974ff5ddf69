/*
 * Computes combat power for heroes, lineups, hero lists and attribute sets. The lineup and list
 * variants build one MasterPowerFactor and one ArtifactPowerFactor and sum the per-hero results of
 * calc(mpf, apf, hero). That method has each hero recompute and store its own power field, then
 * reads it back, so every power query also updates the heroes. calc(FightAttr) works separately,
 * weighting each raw attribute by GDAttr's power rate.
 */
package com.rennorex.tcg.game.util;

import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.common.power.ArtifactPowerFactor;
import com.rennorex.tcg.game.common.power.MasterPowerFactor;
import com.rennorex.tcg.game.config.d.GDAttr;
import com.rennorex.tcg.game.fight.my.PositionPO;
import com.rennorex.tcg.game.friend.aid.HeroAidPO;
import com.rennorex.tcg.game.item.hero.HeroPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.util.ref.LongRef;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 计算战力
 */
public class PowerCalc {
    /**
     * 历史最大战力
     *
     * @param master
     * @return
     */
    public static long getHistoryMax(MasterPO master) {
        return master.power.valueBest;
    }

    /**
     * 当前阵容战力
     *
     * @param master
     * @return
     */
    public static long calc(MasterPO master) {
        // Uses funcId 1001 as the lineup key.
        return calc(master, 1001);
    }

    /**
     * 当前阵容战力
     *
     * @param funcId
     * @param master
     * @return
     */
    public static long calc(MasterPO master, int funcId) {
        PositionPO position = master.fight.getPosition(funcId);
        // A missing lineup, or one with no grids, yields 0 before any factor is built.
        if (position == null || position.grids == null || position.grids.size() == 0)
            return 0;
        MasterPowerFactor mpf = new MasterPowerFactor(master);
        ArtifactPowerFactor apf = new ArtifactPowerFactor(master, funcId);
        // A mutable holder is used because the lambda below may not assign a captured local
        // variable.
        LongRef power = new LongRef(0);
        position.grids.forEach(g -> {
            HeroPO hero = master.heros.getItem(g._idHex);
            //兼容外援
            if (hero == null) {
                // Grid ids not among the player's own heroes fall back to an employed aid hero,
                // which is given this master before use; ids found in neither place are skipped.
                HeroAidPO aid = master.friend.aidRecv.findEmployed(g._idHex);
                if (aid != null) {
                    hero = aid.hero;
                    hero.initialize(master);
                }
            }
            if (hero != null)
                power.v += calc(mpf, apf, hero);
        });
        return power.v;
    }

    /**
     * 计算战力属性 通用
     *
     * @param master
     * @param hero
     * @return
     */
    public static long calc(MasterPO master, HeroPO hero) {
        // Unlike the lineup path, the artifact factor here is built without a funcId.
        return calc(new MasterPowerFactor(master), new ArtifactPowerFactor(master), hero);
    }

    /**
     * 计算战力属性 通用
     *
     * @param mpf
     * @param hero
     * @return
     */
    public static long calc(MasterPowerFactor mpf, ArtifactPowerFactor apf, HeroPO hero) {
        // Mutates hero: power is recomputed from the factors and stored, then read back.
        hero.updatePowerAttr(mpf, apf);
        return hero.power;
    }

    public static long calc(MasterPO master, List<HeroPO> heros) {
        return calc(new MasterPowerFactor(master), new ArtifactPowerFactor(master), heros);
    }

    public static long calc(MasterPowerFactor mpf, ArtifactPowerFactor apf, List<HeroPO> heros) {
        // An empty list gives 0, and every hero's stored power is refreshed along the way.
        long power = 0;
        for (HeroPO hero : heros) {
            power += calc(mpf, apf, hero);
        }
        return power;
    }

    /**
     * 计算战力属性   通用
     *
     * @param attr
     * @return
     */
    public static long calc(FightAttr attr) {
        // A null attr or raw map gives 0, and entries with a null key or value are skipped.
        if (attr == null || attr.raw == null)
            return 0;
        double power = 0;
        Iterator<Map.Entry<Integer, Double>> iter = attr.raw.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Integer, Double> entry = iter.next();
            Integer key = entry.getKey();
            Double value = entry.getValue();
            if (key == null || value == null)
                continue;
            power += GDAttr.getPowerRate(key) * value;
        }
        // Truncates toward zero, e.g. rates 2.5 and 1.2 on values 10 and 3 give 25 + 3.6 = 28.6,
        // returned as 28.
        return (long) power;
    }

}
