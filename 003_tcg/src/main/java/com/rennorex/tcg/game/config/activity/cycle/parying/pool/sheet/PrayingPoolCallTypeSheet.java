/*
 * Binds the call-type sheet name to PrayingPoolCallTypeRow, so each spreadsheet row is built as
 * that type; it adds no lookups of its own.
 */
package com.rennorex.tcg.game.config.activity.cycle.parying.pool.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.parying.pool.row.PrayingPoolCallTypeRow;

@ApiClass(note = "英雄祈愿召唤方式")
public class PrayingPoolCallTypeSheet extends ESheet<PrayingPoolCallTypeRow> {
    @Override
    public String getSheetName() {
        return "英雄祈愿召唤方式";
    }

    @Override
    protected PrayingPoolCallTypeRow buildRow() {
        return new PrayingPoolCallTypeRow();
    }
}
