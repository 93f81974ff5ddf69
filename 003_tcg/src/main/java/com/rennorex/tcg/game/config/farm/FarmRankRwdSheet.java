package com.rennorex.tcg.game.config.farm;

import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.rank.row.RankRwdRow;
import com.rennorex.tcg.game.config.rank.sheet.RankRwdSheet;

/**
 * A rank reward sheet of a farm workbook. Rows are read as in the common rank reward sheet
 * (类型, 排名起始, 排名结束, 奖励内容); only the sheet name differs.
 */
public class FarmRankRwdSheet extends RankRwdSheet {

    private final String sheetName;

    public FarmRankRwdSheet(String sheetName) {
        this.sheetName = sheetName;
    }

    @Override
    public String getSheetName() {
        return sheetName;
    }

    @Override
    protected RankRwdRow buildRow() {
        return new RankRwdRow();
    }

    /**
     * For sheets with a single reward list, whose 类型 column stays empty (0).
     */
    public MixRes getReward(int rankNo) {
        return getReward(0, rankNo);
    }
}
