/*
 * Loads the 勤学笔记 base sheet and picks the activity row whose derived window contains a given time.
 */
package com.rennorex.tcg.game.config.activity.cycle.diligentnote.sheet;

import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.config.activity.cycle.diligentnote.row.DiligentNoteBaseRow;

public class DiligentNoteBaseSheet extends ESheet<DiligentNoteBaseRow> {
    @Override
    public String getSheetName() {
        return "勤学笔记活动基础";
    }

    @Override
    protected DiligentNoteBaseRow buildRow() {
        return new DiligentNoteBaseRow();
    }

    public DiligentNoteBaseRow getRowByTime(long now) {
        for (DiligentNoteBaseRow row : getList()) {
            // Relies on each row's parseTime having run first. Both bounds are inclusive, the
            // first matching row wins, and null means no row is active.
            if (now >= row.realStartTime && now <= row.continueDayTime && row.enabled) {
                return row;
            }
        }
        return null;
    }


}
