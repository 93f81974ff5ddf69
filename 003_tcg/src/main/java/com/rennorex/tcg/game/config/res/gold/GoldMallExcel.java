/*
 * Bundles the gold mall base sheet and reward sheet under one workbook file name; unlike the head
 * frame workbook, these fields carry no ApiField notes.
 */
package com.rennorex.tcg.game.config.res.gold;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.gold.sheet.GoldMallBaseSheet;
import com.rennorex.tcg.game.config.res.gold.sheet.GoldMallRewardSheet;

@ApiClass(note="金币商店表")
public class GoldMallExcel extends EExcel {

    public String getFileName() {
        return "金币商店.xlsx";
    }

    public GoldMallBaseSheet base = new GoldMallBaseSheet();

    public GoldMallRewardSheet reward = new GoldMallRewardSheet();

    /**
     * Each call makes a new array of the two field objects, base before reward.
     */
    public ESheet[] getSheets() {
        return new ESheet[] { base, reward };
    }

}
