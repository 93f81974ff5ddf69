/*
 * Finds the row of a timed activity that is active at a given time.
 */
package com.rennorex.tcg.game.config.activity.cycle.one.sheet;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.one.row.MazeWarOrderRow;

@ApiClass(note = "迷宫战令基础")
public class MazeWarOrderSheet extends ESheet<MazeWarOrderRow> {

    @Override
    public String getSheetName() {
        return "迷宫战令基础";
    }

    @Override
    protected MazeWarOrderRow buildRow() {
        return new MazeWarOrderRow();
    }

    /**
     * The first row in list order with startTime <= now <= endTime is returned, both ends
     * inclusive, so window 100..200 matches 200. Returns null when nothing matches.
     */
    public MazeWarOrderRow getRowByTime(long now) {
        for (MazeWarOrderRow row : this.getList()) {
            if (now >= row.startTime && now <= row.endTime) {
                return row;
            }
        }
        return null;
    }
}
