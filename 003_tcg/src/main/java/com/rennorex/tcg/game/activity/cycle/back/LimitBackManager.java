/*
 * Server-wide module that tracks which limited-time activity is running by time and tells online
 * players when it changes. Initialization parses each config row's times, finds the next start or
 * end time, and records the current id; each tick does nothing until that time passes, then
 * recomputes the id and, on a change, updates online players and finds the next boundary.
 */
package com.rennorex.tcg.game.activity.cycle.back;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.activity.cycle.back.row.HeroLimitBackBaseRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@ApiClass(note = "限时回退活动管理")
public class LimitBackManager extends StdModule {
    @ApiField(note = "活动ID", description = "当前正在进行的活动id")
    public int activityId;

    @ApiField(note = "下次检测时间")
    public long checkTime;

    @Override
    protected void initializeSelf() {
        parseTime();
        resetCheckTime();
        this.activityId = getActivityId();
    }

    @Override
    protected void tickSelf() {
        // checkTime 0 means no future start or end remains, so ticks do nothing.
        if (checkTime == 0 || checkTime > System.currentTimeMillis()) {
            return;
        }
        int newActivityId = getActivityId();
        if (this.activityId != newActivityId) {
            this.activityId = newActivityId;
            // Only players currently online are updated here, with send set so the client is
            // notified.
            Game.master.holder.activeForOnline((m) ->
                    m.activity.cycle.limitBack.updateActivity(newActivityId, true));
            resetCheckTime();
        }
    }

    private void parseTime() {
        for (HeroLimitBackBaseRow row : Game.config.limitBack.base.getList()) {
            row.parseTime();
        }
    }

    public void resetCheckTime() {
        this.checkTime = 0;
        List<Long> list = new ArrayList<>();

        long now = System.currentTimeMillis();
        // Each row contributes its start if not yet begun, else its end if still running, and
        // finished rows add nothing; e.g. at now=10, rows (5,20) and (15,30) give 20 and 15, so
        // checkTime becomes 15.
        for (HeroLimitBackBaseRow row : Game.config.limitBack.base.getList()) {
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
        // 0 when no row covers the current time.
        HeroLimitBackBaseRow row = Game.config.limitBack.base.getRowByTime(System.currentTimeMillis());
        return row == null ? 0 : row.activityId;
    }
}
