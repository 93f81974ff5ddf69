/*
 * Sums the fight attributes of every fairy in the holder's fairy map whose config row resolves,
 * then stores the totals as s1 and s2 together with the holder's skill list.
 */
package com.rennorex.tcg.game.hero.fairy;

import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.common.power.PowerAttrPart;
import com.rennorex.tcg.game.config.item.fairy.row.FairyBaseRow;
import com.rennorex.tcg.game.hero.fairy.po.FairysOnPO;
import com.rennorex.tcg.game.item.fairy.FairyPO;

public class FairysOnPAP extends PowerAttrPart {

    public FairysOnPAP(FairysOnPO po) {
        FightAttr _attr = new FightAttr();
        // A null map leaves the FightAttr empty, so s1 and s2 are built from a fresh total.
        if (po.fairyMap != null) {
            for (FairyPO fairy : po.fairyMap.values()) {
                FairyBaseRow row = fairy.getRow();
                // A fairy whose template has no config row adds nothing instead of failing.
                if (row == null) {
                    continue;
                }
                _attr.add(row.attr);
            }
        }
        this.s1 = _attr.buildS1();
        this.s2 = _attr.buildS2();
        // powerExt is always zero here; only s1, s2 and the skill list vary with the fairies.
        this.powerExt = 0L;
        this.skillIdList = po.getSkills();
    }
}
