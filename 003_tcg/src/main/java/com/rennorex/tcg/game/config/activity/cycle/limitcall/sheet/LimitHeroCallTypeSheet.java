/*
 * Sheet of limited hero summon type rows with no lookups of its own; it only names the sheet and
 * makes a new empty row per buildRow call.
 */
package com.rennorex.tcg.game.config.activity.cycle.limitcall.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.limitcall.row.LimitHeroCallTypeRow;

@ApiClass(note = "限定英雄召唤方式")
public class LimitHeroCallTypeSheet extends ESheet<LimitHeroCallTypeRow> {

    @Override
    public String getSheetName() {
        return "限定英雄召唤方式";
    }

    @Override
    protected LimitHeroCallTypeRow buildRow() {
        return new LimitHeroCallTypeRow();
    }
}
