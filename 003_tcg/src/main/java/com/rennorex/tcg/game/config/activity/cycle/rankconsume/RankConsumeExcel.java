/*
 * Binds one workbook file to two sheets, a base sheet of activity windows and a reward sheet of
 * rank-band rewards, which getSheets returns in that order for loading.
 */
package com.rennorex.tcg.game.config.activity.cycle.rankconsume;

import com.rennorex.tcg.game.config.EExcel;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.rankconsume.sheet.RankConsumeBaseSheet;
import com.rennorex.tcg.game.config.activity.cycle.rankconsume.sheet.RankConsumeRewardSheet;

/**
 * 跨服元宝排行
 */
public class RankConsumeExcel extends EExcel {

    public RankConsumeBaseSheet base = new RankConsumeBaseSheet();

    public RankConsumeRewardSheet reward = new RankConsumeRewardSheet();

    @Override
    public String getFileName() {
        return "跨服元宝排行.xlsx";
    }

    @Override
    public ESheet[] getSheets() {
        return new ESheet[]{base, reward};
    }

}
