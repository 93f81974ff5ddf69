/*
 * Describes one workbook of the config system: getFileName names the .xlsx file and getSheets
 * returns the four sheet objects held in public fields, in the order base, call type, hero,
 * reward. Each sheet builds its own row type, so all four are filled from this one file.
 */
package com.rennorex.tcg.game.config.activity.cycle.parying.pool;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.parying.pool.sheet.PrayingPoolBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.parying.pool.sheet.PrayingPoolCallTypeSheet;
import com.rennorex.tcg.game.config.activity.cycle.parying.pool.sheet.PrayingPoolHeroSheet;
import com.rennorex.tcg.game.config.activity.cycle.parying.pool.sheet.PrayingPoolRewardSheet;

@ApiClass(note = "英雄祈愿池")
public class PrayingPoolExcel extends EExcel {
    @Override
    public String getFileName() {
        return "英雄祈愿池.xlsx";
    }

    public PrayingPoolBaseSheet base = new PrayingPoolBaseSheet();
    public PrayingPoolCallTypeSheet callType = new PrayingPoolCallTypeSheet();
    public PrayingPoolHeroSheet hero = new PrayingPoolHeroSheet();
    public PrayingPoolRewardSheet callReward = new PrayingPoolRewardSheet();

    @Override
    public ESheet[] getSheets() {
        // This runs on every call to getSheets, so the base sheet has reloadEnabled set to false
        // whenever the array is requested.
        base.reloadEnabled = false;
        return new ESheet[]{
                base,
                callType,
                hero,
                callReward
        };
    }
}
