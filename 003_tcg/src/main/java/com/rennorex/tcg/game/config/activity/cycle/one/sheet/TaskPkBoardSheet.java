/*
 * Holds ranking rewards, each row giving an inclusive rank range within a reward group and the
 * MixRes paid for it.
 */
package com.rennorex.tcg.game.config.activity.cycle.one.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.one.row.TaskPkBoardRow;

@ApiClass(note = "任务比拼排行榜表")
public class TaskPkBoardSheet extends ESheet<TaskPkBoardRow> {

    @Override
    public String getSheetName() {
        return "任务比拼排行榜";
    }

    @Override
    protected TaskPkBoardRow buildRow() {
        return new TaskPkBoardRow();
    }

    /**
     * Converts the zero-based rankIndex to a one-based rank, so index 0 is rank 1 and matches a
     * row with begin 1 and end 3. The first match wins, and null means nothing covers the rank.
     */
    public MixRes getReward(int rankRewardGroup, int rankIndex) {
        for (TaskPkBoardRow tpl : getList()) {
            if (tpl.rankRewardGroup == rankRewardGroup) {
                // 注意大于等于小于等于，不能写反
                int rankNo = rankIndex + 1;
                if (rankNo >= tpl.begin && rankNo <= tpl.end) {
                    return tpl.reward;
                }
            }
        }
        return null;
    }
}
