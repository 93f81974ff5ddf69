/*
 * Groups the eight sheets of the 循环商城.xlsx workbook into one config object: four pairs of a base
 * sheet and an item sheet, one pair for each kind of mall. getFileName names the workbook, and
 * getSheets returns the sheets to fill from it, in field order. Each field keeps its sheet for the
 * life of this object, so rows are reached through these fields.
 */
package com.rennorex.tcg.game.config.activity.cycle.mall;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.mall.sheet.CycleMallBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.mall.sheet.CycleMallDateBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.mall.sheet.CycleMallDateItemSheet;
import com.rennorex.tcg.game.config.activity.cycle.mall.sheet.CycleMallExchangeBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.mall.sheet.CycleMallExchangeItemSheet;
import com.rennorex.tcg.game.config.activity.cycle.mall.sheet.CycleMallGrindingBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.mall.sheet.CycleMallGrindingItemSheet;
import com.rennorex.tcg.game.config.activity.cycle.mall.sheet.CycleMallItemSheet;

/**
 * 循环商城
 */

@ApiClass(note = "循环商城")
public class CycleMallExcel extends EExcel {
    @Override
    public String getFileName() {
        // Returns the same fixed workbook name on every call.
        return "循环商城.xlsx";
    }

    /**
     * base and item hold the day-count mall; base is the one sheet whose reloading getSheets
     * switches off.
     */
    public CycleMallBaseSheet base = new CycleMallBaseSheet();
    public CycleMallItemSheet item = new CycleMallItemSheet();

    public CycleMallDateBaseSheet dateBase = new CycleMallDateBaseSheet();
    public CycleMallDateItemSheet dateItem = new CycleMallDateItemSheet();

    public CycleMallExchangeBaseSheet exchange = new CycleMallExchangeBaseSheet();
    public CycleMallExchangeItemSheet exchangeItem = new CycleMallExchangeItemSheet();

    public CycleMallGrindingBaseSheet grindingBase = new CycleMallGrindingBaseSheet();
    public CycleMallGrindingItemSheet grindingItem = new CycleMallGrindingItemSheet();

    @Override
    public ESheet[] getSheets() {
        // This is set on every call, before the array is built, so base is marked non-reloadable
        // whenever the sheets are fetched. The other seven sheets keep whatever reloadEnabled they
        // started with.
        base.reloadEnabled = false;
        // Each call builds a new array, but it holds the same sheet objects as the fields.
        return new ESheet[] {
                base,item,dateBase,dateItem,exchange,exchangeItem,grindingBase,grindingItem
        };
    }
}
