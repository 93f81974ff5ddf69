/*
 * Sheet definition for the general rank settings: it names the sheet and creates one RankBaseRow
 * per row; RankRwdExcel exposes it as base.
 */
package com.rennorex.tcg.game.config.rank.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.rank.row.RankBaseRow;

@ApiClass(note = "通用排行榜配置")
public class RankBaseSheet extends ESheet<RankBaseRow>
{
    @Override
    public String getSheetName()
    {
        return "通用排行榜配置";
    }

    @Override
    protected RankBaseRow buildRow()
    {
        return new RankBaseRow();
    }
}
