/*
 * Supplies the diligent-note specifics to BaseCycleManager: how base row times are parsed, which
 * row id is in effect now, when the next check falls due, and what each player receives on a
 * change. A row's realStartTime and continueDayTime are the boundaries that drive both the check
 * time and the per-player update.
 */
package com.rennorex.tcg.game.activity.cycle.diligentnote;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.BaseCycleManager;
import com.rennorex.tcg.game.config.activity.cycle.diligentnote.row.DiligentNoteBaseRow;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public class DiligentNoteManager extends BaseCycleManager {

    @Override
    protected Consumer<MasterPO> customizeAction() {
        // The lambda reads the inherited activityId when it runs, not when it is built, so each
        // player gets the value current at that moment.
        return masterPO -> masterPO.activity.cycle.diligentNote.updateActivity(activityId, true);
    }

    @Override
    public int getActivityId() {
        DiligentNoteBaseRow diligentNoteBaseRow = Game.config.diligentNote.base.getRowByTime(System.currentTimeMillis());
        if (diligentNoteBaseRow == null) {
            // A result of 0 means no row covers the current time.
            return 0;
        }
        return diligentNoteBaseRow.id;
    }

    @Override
    protected void parseTime() {
        for (DiligentNoteBaseRow row : Game.config.diligentNote.base.getList()) {
            row.parseTime();
        }
    }

    @Override
    protected long newCheckTime() {
        List<Long> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (DiligentNoteBaseRow diligentNoteBaseRow : Game.config.diligentNote.base.getList()) {
            if (diligentNoteBaseRow.realStartTime > now) {
                list.add(diligentNoteBaseRow.realStartTime);
            } else if (diligentNoteBaseRow.continueDayTime > now) {//判断有效天数时间
                list.add(diligentNoteBaseRow.continueDayTime);
            }
        }
        if (!list.isEmpty()) {
            return Collections.min(list);
        }
        // Returns 0 when every row has both started and passed its continueDayTime. For example,
        // with now at 10, rows with a start of 20 and a continueDayTime of 15 give 15.
        return 0;
    }
}
