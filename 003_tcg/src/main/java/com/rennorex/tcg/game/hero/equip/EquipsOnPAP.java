/*
 * Sums the fight attributes that a hero's worn equipment adds and stores them in the fields
 * inherited from PowerAttrPart. Each item with a config row gives its base attributes, its mark
 * attributes when it is refined and its campMark equals the hero's camp, and the attributes of
 * each enchant id it carries. Items are also counted per suite type and per enchant value, and
 * after the loop each count looks up a suite bonus. Skills are taken from EquipsOnPO.getSkills,
 * which recounts enchant suites on its own.
 */
package com.rennorex.tcg.game.hero.equip;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.common.power.PowerAttrPart;
import com.rennorex.tcg.game.config.item.equip.row.EnchantAttrRow;
import com.rennorex.tcg.game.config.item.equip.row.EnchantSuiteRow;
import com.rennorex.tcg.game.config.item.equip.row.EquipBaseRow;
import com.rennorex.tcg.game.config.item.equip.row.EquipSuiteRow;
import com.rennorex.tcg.game.hero.equip.po.EquipsOnPO;
import com.rennorex.tcg.game.item.equip.EquipPO;
import com.rennorex.tcg.game.item.hero.HeroPO;

import java.util.HashMap;
import java.util.Map;

public class EquipsOnPAP extends PowerAttrPart {
    public EquipsOnPAP(EquipsOnPO po, HeroPO hero) {
        FightAttr _attr = new FightAttr();
        // 记录英雄羁绊阵营
        byte camp = -1;
        if (hero != null) {
            camp = hero.getTpl().camp;
        }

        // A null map adds nothing, so s1 and s2 are built from an empty FightAttr.
        if (po.equipMap != null) {
            Map<Integer, Integer> suiteMap = new HashMap<>();
            Map<Integer, Integer> enchantSuitMap = new HashMap<>();
            for (EquipPO equip : po.equipMap.values()) {
                EquipBaseRow row = equip.getRow();
                if (row == null) {
                    continue;
                }

                // 装备增加的属性
                _attr.add(row.attr);

                // 刻印仅支持同羁绊
                if (row.isRefine && equip.campMark == camp) {
                    // 刻印额外属性
                    _attr.add(row.markAttr);
                }

                // 附加属性
                for (Integer attr : equip.attrs) {
                    EnchantAttrRow attrRow = Game.config.equip.enchantAttr.get(attr);
                    if (attrRow != null) {
                        _attr.add(attrRow.attr);
                    }
                }

                // 该模板ID贡献集合套装加成
                if (row.suiteType != null) {
                    // Counts pieces per suite type, for example three items of suite 7 give {7:3},
                    // which is later looked up as find(7, 3).
                    suiteMap.merge(row.suiteType, 1, Integer::sum);
                }

                // 附魔装备集合
                if (equip.enchant > 0) {
                    enchantSuitMap.merge(equip.enchant, 1, Integer::sum);
                }
            }

            // 集合套装属性加成
            suiteMap.forEach((suiteType, num) -> {
                // A count with no matching row in the suite config adds no bonus.
                EquipSuiteRow esTpl = Game.config.equip.suite.find(suiteType, num);
                if (esTpl != null) {
                    _attr.add(esTpl.attr);
                }
            });

            // 集合附魔套装属性加成
            enchantSuitMap.forEach((suiteType, num) -> {
                EnchantSuiteRow suiteRow = Game.config.equip.enchantSuite.find(suiteType, num);
                if (suiteRow != null) {
                    _attr.add(suiteRow.attr);
                }
            });
        }

        // The totals are converted only after every item and suite bonus has been added.
        this.s1 = _attr.buildS1();
        this.s2 = _attr.buildS2();
        this.powerExt = 0;
        this.skillIdList = po.getSkills();
    }
}
