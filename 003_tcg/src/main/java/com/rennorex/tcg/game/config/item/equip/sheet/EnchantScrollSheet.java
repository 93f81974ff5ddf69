/*
 * Binds the enchant scroll sheet by name and creates an empty EnchantScrollRow for each row the
 * ESheet base parses. It adds no lookups of its own.
 */
package com.rennorex.tcg.game.config.item.equip.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.item.equip.row.EnchantScrollRow;

/**
 * 附魔卷轴
 *
 */
@ApiClass(note = "附魔卷轴")
public class EnchantScrollSheet extends ESheet<EnchantScrollRow>{

    @Override
    public String getSheetName() {
        return "附魔卷轴";
    }

    @Override
    protected EnchantScrollRow buildRow() {
        return new EnchantScrollRow();
    }

}
