/*
 * Bundles the five treasure-hunt worksheets of one workbook, with one sheet object per field, each
 * created along with the instance.
 */
package com.rennorex.tcg.game.config.res.treasure;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.res.treasure.sheet.TreasureHuntBaseSheet;
import com.rennorex.tcg.game.config.res.treasure.sheet.TreasureHuntGroupSheet;
import com.rennorex.tcg.game.config.res.treasure.sheet.TreasureHuntItemsSheet;
import com.rennorex.tcg.game.config.res.treasure.sheet.TreasureHuntLuckySheet;
import com.rennorex.tcg.game.config.res.treasure.sheet.TreasureHuntTypeSheet;

@ApiClass(note = "寻宝表")
public class TreasureHuntExcel extends EExcel{

    /**
     * Name of the workbook file the sheets are read from.
     */
    public String getFileName() {
        return "寻宝.xlsx";
    }

    public TreasureHuntBaseSheet mall = new TreasureHuntBaseSheet();

    public TreasureHuntTypeSheet huntType = new TreasureHuntTypeSheet();
    public TreasureHuntGroupSheet group = new TreasureHuntGroupSheet();
    public TreasureHuntItemsSheet item = new TreasureHuntItemsSheet();

    public TreasureHuntLuckySheet lucky = new TreasureHuntLuckySheet();

    /**
     * Builds a new array on each call, but it always holds the same five sheet instances, in the
     * order mall, huntType, group, item, lucky.
     */
    public ESheet[] getSheets() {
        return new ESheet[] {mall, huntType ,group, item, lucky};
    }
}
