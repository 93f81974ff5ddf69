/*
 * Binds 无尽轮回.xlsx to its rank reward sheet, read by the shared FarmRankRwdSheet under the name
 * 无尽轮回排行奖励; it is the only sheet this workbook loads.
 */
package com.rennorex.tcg.game.config.farm.endless;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.farm.FarmRankRwdSheet;

@ApiClass(note = "无尽轮回")
public class EndlessExcel extends EExcel {

    public FarmRankRwdSheet rankReward = new FarmRankRwdSheet("无尽轮回排行奖励");

    @Override
    public String getFileName() {
        return "无尽轮回.xlsx";
    }

    @Override
    public ESheet[] getSheets() {
        return new ESheet[]{rankReward};
    }
}
