/*
 * Builds one power part from a RunesOnPO by summing each held rune's refreshed attributes and
 * extra power, then building s1 and s2 from that sum and taking the skill list from the holder.
 */
package com.rennorex.tcg.game.hero.rune;

import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.common.power.PowerAttrPart;
import com.rennorex.tcg.game.hero.rune.po.RunesOnPO;
import com.rennorex.tcg.game.item.rune.RunePO;

public class RunesOnPAP extends PowerAttrPart {

    public RunesOnPAP(RunesOnPO po){
        FightAttr _attr = new FightAttr();
        powerExt = 0;

        // With no map, s1 and s2 come from an empty FightAttr and powerExt stays 0.
        if(po.map!=null){
            for(RunePO rune : po.map.values()){
                rune.updatePowerAttr();
                _attr.add(rune.getAttr());
                powerExt+=rune.getPowerExt();
            }
        }


        s1 = _attr.buildS1();
        s2 = _attr.buildS2();

        skillIdList = po.getSkills();

    }

}
