/*
 * Tracks which hang drop activity row is live across the server and tells online players when it
 * changes. On initialize it has each config row parse its times, works out the next moment worth
 * checking and records the current id. Each tick does nothing until that moment has passed. It
 * then recomputes the id and, if it differs, pushes the new id to every online player and works
 * out the next check time.
 */
package com.rennorex.tcg.game.activity.cycle.drop;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.activity.cycle.one.row.HangDropRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 掉落活动控制器
 */
@ApiClass(note = "掉落活动管理")
public class DropActivityManager extends StdModule {
    @ApiField(note = "活动ID")
    public int activityId;

    /**
     * The earliest upcoming start or end among the config rows, in epoch milliseconds; 0 means
     * there is no future boundary, and ticks then skip the check.
     */
    @ApiField(note = "下次检测时间")
    public long checkTime;

    @Override
    protected void initializeSelf() {
        // Times must be parsed before resetCheckTime and getActivityId read the rows' start and
        // end times.
        parseTime();
        resetCheckTime();
        this.activityId = getActivityId();
    }

    @Override
    protected void tickSelf() {
        if(this.checkTime == 0 || this.checkTime > System.currentTimeMillis() ) {
            return;
        }
        int newActivityId = getActivityId();
        if ( this.activityId != newActivityId ) {
            this.activityId = newActivityId;
            Game.master.holder.activeForOnline(master -> master.activity.cycle.drop.updateActivity(newActivityId, true));
            resetCheckTime();
        }
    }

    private void parseTime() {
        for (HangDropRow row : Game.config.cycleActivity.drop.getList()) {
            row.parseTime();
        }
    }

    public void resetCheckTime() {
        checkTime = 0;
        List<Long> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (HangDropRow row : Game.config.cycleActivity.drop.getList()) {
            // 没有开始的
            if (row.startTime > now) {
                list.add(row.startTime);
                continue;
            }
            // 正在进行
            if (row.endTime > now) {
                list.add(row.endTime);
                continue;
            }
        }
        // Example: row A starts in 2h and row B is running and ends in 5h, so checkTime = now +
        // 2h; rows that have already ended add nothing.
        if (list.size() > 0) {
            checkTime = Collections.min(list);
        }
    }

    /**
     * @return 获得当前活动的ID,如果没有活动则为0
     */
    public int getActivityId() {
        // Returns 0 when no row covers the current time.
        HangDropRow row = Game.config.cycleActivity.drop.getRowByTime(System.currentTimeMillis());
        if (row == null) {
            return 0;
        }
        return row.id;
    }
}
