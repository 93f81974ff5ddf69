/*
 * Describes the workbook of general rank rewards with two sheets: base holds per-type rank
 * settings and rwd holds the rank-range rewards. getSheets returns them in the order base, rwd.
 */
package com.rennorex.tcg.game.config.rank;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.rank.sheet.RankBaseSheet;
import com.rennorex.tcg.game.config.rank.sheet.RankRwdSheet;

@ApiClass(note = "通用排行榜奖励")
public class RankRwdExcel extends EExcel
{
    public String getFileName()
    {
        return "通用排行榜奖励.xlsx";
    }

    @ApiField(note = "通用排行榜配置")
    public RankBaseSheet base = new RankBaseSheet();
    @ApiField(note = "通用排行榜奖励")
    public RankRwdSheet rwd = new RankRwdSheet();

    public ESheet[] getSheets()
    {
        return new ESheet[] { base, rwd };
    }
}
