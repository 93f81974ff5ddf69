/*
 * Tracks which battle-pass activity is live on the server and moves online players onto a new one
 * when it changes. initializeSelf parses the config rows' times, sets checkTime to the nearest
 * future start or end, and reads the current activity id. tickSelf waits until checkTime has
 * passed, then takes the id from the row covering now and, if it differs, calls updateActivity on
 * each online player with sending enabled before recomputing checkTime.
 */
package com.rennorex.tcg.game.activity.cycle.war;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.activity.cycle.one.row.WarOrderRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@ApiClass(note = "战令管理")
public class WarOrderManager extends StdModule {
    @ApiField(note = "活动ID", description = "当前正在进行的活动id")
    public int activityId;
    @ApiField(note = "下次检测时间")
    public long checkTime;

    @Override
    protected void initializeSelf() {
        // Must run before resetCheckTime, which reads each row's startTime and endTime.
        parseTime();
        resetCheckTime();
        this.activityId = getActivityId();

    }

    @Override
    protected void tickSelf() {
        // A checkTime of 0 means no future start or end remains, so no switch is checked.
        if (checkTime == 0 || checkTime > System.currentTimeMillis()) {
            return;
        }

        int newActivityId = getActivityId();
        if (this.activityId != newActivityId) {
            this.activityId = newActivityId;
            Game.master.holder.activeForOnline(master -> {
                master.activity.cycle.warOrder.updateActivity(newActivityId, true);
            });
            resetCheckTime();
        }
    }

    private void parseTime() {
        for (WarOrderRow row : Game.config.cycleActivity.warOrderBase.getList()) {
            row.parseTime();
        }
    }


    public void resetCheckTime() {
        this.checkTime = 0;
        List<Long> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (WarOrderRow row : Game.config.cycleActivity.warOrderBase.getList()) {
            // A row not yet started offers its start, a running row its end; with one row running
            // until T2 and another starting at T3 later than T2, checkTime becomes T2.
            if (row.startTime > now) {
                list.add(row.startTime);
            } else if (row.endTime > now) {
                list.add(row.endTime);
            }
        }

        if (list.size() > 0) {
            this.checkTime = Collections.min(list);
        }
    }

    public int getActivityId() {
        WarOrderRow row = Game.config.cycleActivity.warOrderBase.getRowByTime(System.currentTimeMillis());
        if (row == null) {
            return 0;
        }
        return row.activityId;
    }
}
