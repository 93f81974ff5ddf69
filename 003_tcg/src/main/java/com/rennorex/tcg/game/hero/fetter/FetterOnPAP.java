/*
 * Sums the fight attributes granted by the subordinate heroes seated on one hero. For each filled
 * slot it reads the seated hero's star from hero base config via its stored tid, finds the slot
 * row for the given proto id, and adds the attribute row chosen by that star and the slot's
 * attribute group. The totals become s1 and s2, with no extra power.
 */
package com.rennorex.tcg.game.hero.fetter;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.attr.FightAttr;
import com.rennorex.tcg.game.common.power.PowerAttrPart;
import com.rennorex.tcg.game.config.res.hero.fetter.row.FetterPosRow;
import com.rennorex.tcg.game.hero.fetter.po.FetterOnPO;
import com.rennorex.tcg.game.hero.fetter.po.FetterPO;

import java.util.Map;

/** 英雄身上的副将 */
public class FetterOnPAP extends PowerAttrPart {
    public FetterOnPAP(FetterOnPO po, int protoId) {
        FightAttr _attr = new FightAttr();
        if (po.map != null) {
            for (Map.Entry<Byte, FetterPO> next : po.map.entrySet()) {
                byte pos = next.getKey();
                int heroTid = next.getValue().tid;
                int star = Game.config.hero.base.get(heroTid).star;
                //查询副将栏位
                FetterPosRow posRow = Game.config.fetter.pos.getRow(protoId, pos);
                // A slot with no row for this proto id adds nothing.
                if (posRow != null) {
                    _attr.add(Game.config.fetter.attr.getRow(star, posRow.attrGroup));
                }
            }
        }
        s1 = _attr.buildS1();
        s2 = _attr.buildS2();
        powerExt = 0;
    }
}
