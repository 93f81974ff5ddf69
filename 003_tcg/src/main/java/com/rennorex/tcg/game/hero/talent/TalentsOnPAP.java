/*
 * Builds the power and attribute contribution of a hero's talents: it collects each talent
 * template's skill id, adds no extra power and leaves both attribute sets empty.
 */
package com.rennorex.tcg.game.hero.talent;

import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.common.power.PowerAttrPart;
import com.rennorex.tcg.game.hero.talent.po.TalentItemPO;
import com.rennorex.tcg.game.hero.talent.po.TalentsOnPO;

import java.util.ArrayList;

public class TalentsOnPAP extends PowerAttrPart {

    public TalentsOnPAP(TalentsOnPO po){
        powerExt = 0;
        skillIdList = new ArrayList<>();
        for (TalentItemPO item : po.list){
            skillIdList.add(item.getTpl().skillId);
        }
        s1 = new FightAttr();
        s2 = new FightAttr();
    }
}
