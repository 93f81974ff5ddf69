/*
 * Groups the two sheets of one workbook as fields, names the workbook through getFileName, and
 * hands both sheets out together from getSheets.
 */
package com.rennorex.tcg.game.config.mix.lingxiao;

import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.mix.lingxiao.sheet.LingXiaoEvolutionSheet;
import com.rennorex.tcg.game.config.mix.lingxiao.sheet.LingXiaoLimitSheet;

public class LingXiaoExcel extends EExcel {
    public String getFileName(){
        return "凌霄宝殿.xlsx";
    }

    public LingXiaoEvolutionSheet evolution = new LingXiaoEvolutionSheet();

    public LingXiaoLimitSheet limit = new LingXiaoLimitSheet();

    /**
     * Each call builds a new array, but its entries are the same two field instances.
     */
    public ESheet[] getSheets(){
        return new ESheet[]{
                evolution,limit
        };
    }
}
