/*
 * Turns a text code into an unowned equipment set: SplitParser yields entries with a template id,
 * and each id found in the equipment base config becomes a one-count equipment under that row's
 * slot position.
 */
package com.rennorex.tcg.game.item.equip;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.SplitParse;
import com.rennorex.tcg.game.config.SplitParser;
import com.rennorex.tcg.game.config.item.equip.row.EquipBaseRow;
import com.rennorex.tcg.game.hero.equip.po.EquipsOnPO;

import java.util.List;

public class CustomEquip {
    @SplitParse(order = 0, note = "装备模板ID", defaultValue = "0")
    public int tid;

    public static EquipsOnPO genEquip(String equipCode) {
        EquipsOnPO equips = new EquipsOnPO();
        equips.initialize(null, null);

        List<CustomEquip> list = SplitParser.parse(CustomEquip.class, equipCode);
        for (CustomEquip cfg : list) {
            // Ids without a config row are skipped rather than failing, so they leave no equipment
            // behind.
            EquipBaseRow ebr = Game.config.equip.base.get(cfg.tid);
            if (ebr == null)
                continue;

            equips.equipMap.put(ebr.pos, new EquipPO(null, cfg.tid, 1));
        }

        return equips;
    }

}
