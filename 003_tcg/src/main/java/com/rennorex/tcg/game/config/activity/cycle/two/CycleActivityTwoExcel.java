/*
 * Groups the sheets of the workbook 循环活动表二.xlsx into public fields for six activities:
 * CycleZoneLimit, GoldenEgg, BirthChartWeekCard, TotemWeekCard, KoiFish and TheMoreTheBetterPlus.
 * Each activity has a base sheet plus its item, type or reward sheets. getSheets returns all
 * fourteen in a fixed array, after turning off reloadEnabled on each base sheet.
 */
package com.rennorex.tcg.game.config.activity.cycle.two;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.two.sheet.BirthChartWeekCardBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.two.sheet.BirthChartWeekCardItemSheet;
import com.rennorex.tcg.game.config.activity.cycle.two.sheet.CycleZoneLimitBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.two.sheet.CycleZoneLimitItemSheet;
import com.rennorex.tcg.game.config.activity.cycle.two.sheet.CycleZoneLimitRewardSheet;
import com.rennorex.tcg.game.config.activity.cycle.two.sheet.GoldenEggBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.two.sheet.GoldenEggRewardSheet;
import com.rennorex.tcg.game.config.activity.cycle.two.sheet.GoldenEggTypeSheet;
import com.rennorex.tcg.game.config.activity.cycle.two.sheet.KoiFishBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.two.sheet.KoiFishRewardSheet;
import com.rennorex.tcg.game.config.activity.cycle.two.sheet.TheMoreTheBetterPlusBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.two.sheet.TheMoreTheBetterPlusRewardSheet;
import com.rennorex.tcg.game.config.activity.cycle.two.sheet.TotemWeekCardBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.two.sheet.TotemWeekCardItemSheet;

@ApiClass(note = "循环活动表二")
public class CycleActivityTwoExcel extends EExcel {
    /**
     * Workbook file name that goes with the sheets returned by getSheets.
     */
    public String getFileName() {
        return "循环活动表二.xlsx";
    }

    /**
     * The sheet fields are created when the object is built, so every call to getSheets returns
     * the same instances.
     */
    public CycleZoneLimitBaseSheet zoneLimitBase = new CycleZoneLimitBaseSheet();
    public CycleZoneLimitItemSheet zoneLimitItem = new CycleZoneLimitItemSheet();
    public CycleZoneLimitRewardSheet zoneLimitReward = new CycleZoneLimitRewardSheet();

    public GoldenEggBaseSheet goldenEggBase = new GoldenEggBaseSheet();
    public GoldenEggTypeSheet goldenEggType = new GoldenEggTypeSheet();
    public GoldenEggRewardSheet goldenEggReward = new GoldenEggRewardSheet();

    public BirthChartWeekCardBaseSheet birthChart = new BirthChartWeekCardBaseSheet();
    public BirthChartWeekCardItemSheet birthChartItem = new BirthChartWeekCardItemSheet();

    public TotemWeekCardBaseSheet totem = new TotemWeekCardBaseSheet();
    public TotemWeekCardItemSheet totemItem = new TotemWeekCardItemSheet();

    public KoiFishBaseSheet koiFishBase = new KoiFishBaseSheet();
    public KoiFishRewardSheet koiFishReward = new KoiFishRewardSheet();

    public TheMoreTheBetterPlusBaseSheet plusBase = new TheMoreTheBetterPlusBaseSheet();
    public TheMoreTheBetterPlusRewardSheet plusReward = new TheMoreTheBetterPlusRewardSheet();

    public ESheet[] getSheets() {
        // The flag is set again on every call. Only the six base sheets get it; their item, type
        // and reward sheets keep whatever reloadEnabled they start with.
        zoneLimitBase.reloadEnabled = false;
        goldenEggBase.reloadEnabled = false;
        birthChart.reloadEnabled = false;
        totem.reloadEnabled = false;
        koiFishBase.reloadEnabled = false;
        plusBase.reloadEnabled = false;
        // Each activity's sheets sit together with the base sheet first, in the same order as the
        // fields.
        return new ESheet[]{
                zoneLimitBase, zoneLimitItem, zoneLimitReward,
                goldenEggBase, goldenEggType, goldenEggReward,
                birthChart, birthChartItem,
                totem, totemItem,
                koiFishBase, koiFishReward,
                plusBase, plusReward
        };
    }
}
