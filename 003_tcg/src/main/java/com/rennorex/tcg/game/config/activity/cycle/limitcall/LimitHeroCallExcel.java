/*
 * Describes the workbook file and lists the six sheet objects read from it; each sheet is a public
 * field created with the workbook, so callers query those fields directly after loading.
 */
package com.rennorex.tcg.game.config.activity.cycle.limitcall;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.limitcall.sheet.LimitHeroCallBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.limitcall.sheet.LimitHeroCallDevelopItemSheet;
import com.rennorex.tcg.game.config.activity.cycle.limitcall.sheet.LimitHeroCallMallItemSheet;
import com.rennorex.tcg.game.config.activity.cycle.limitcall.sheet.LimitHeroCallRewardSheet;
import com.rennorex.tcg.game.config.activity.cycle.limitcall.sheet.LimitHeroCallTaskSheet;
import com.rennorex.tcg.game.config.activity.cycle.limitcall.sheet.LimitHeroCallTypeSheet;

@ApiClass(note = "限定英雄召唤")
public class LimitHeroCallExcel extends EExcel {
    /**
     * Name of the workbook file these sheets are loaded from.
     */
    public String getFileName() {
        return "限定英雄召唤.xlsx";
    }

    public LimitHeroCallBaseSheet base = new LimitHeroCallBaseSheet();
    public LimitHeroCallTypeSheet callType = new LimitHeroCallTypeSheet();
    public LimitHeroCallRewardSheet callReward = new LimitHeroCallRewardSheet();
    public LimitHeroCallDevelopItemSheet developItem = new LimitHeroCallDevelopItemSheet();
    public LimitHeroCallMallItemSheet mallItem = new LimitHeroCallMallItemSheet();
    public LimitHeroCallTaskSheet task = new LimitHeroCallTaskSheet();


    /**
     * Returns the sheets in a fixed order and turns off reloadEnabled on base before returning, so
     * the base sheet is flagged against reload on every call while the other five keep their own
     * setting.
     */
    public ESheet[] getSheets() {
        base.reloadEnabled = false;
        return new ESheet[]{
                base,
                callType,
                callReward,
                developItem,
                mallItem,
                task
        };
    }
}
