/*
 * Tracks which seven-day login activity is live and pushes a change of activity to online players.
 * Startup parses each configured row's times, sets checkTime to the nearest future start or end
 * boundary, and records the current activity id. Each tick does nothing until that boundary
 * passes, then re-reads the live id and, if it changed, updates each online player's data with a
 * notice and computes the next boundary.
 */
package com.rennorex.tcg.game.activity.cycle.sevenday;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.activity.cycle.sevenday.row.CycleSevenDayloginBaseRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 活动时间管理器
 */
@ApiClass(note = "循环七天乐管理")
public class CycleSevenDayLoginManager extends StdModule {
    @ApiField(note = "活动ID", description = "当前正在进行的活动id")
    public int activityId;
    @ApiField(note = "下次检测时间")
    public long checkTime;

    @Override
    protected void initializeSelf() {
        // Rows' times are parsed first, because resetCheckTime compares each row's startTime and
        // endTime against now.
        parseTime();
        resetCheckTime();
        activityId = getActivityId();
    }

    @Override
    protected void tickSelf() {
        // A checkTime of 0 means no configured row has a future start or end, so ticking stays
        // idle.
        if (checkTime == 0 || checkTime > System.currentTimeMillis()) return;

        int newActivityId = getActivityId();
        if (activityId != newActivityId) {
            activityId = newActivityId;
            Game.master.holder.activeForOnline(master -> master.activity.cycle.sevenDayLogin.updateActivity(newActivityId,true));
            resetCheckTime();
        }
    }

    private void parseTime()
    {
        for(CycleSevenDayloginBaseRow row : Game.config.cycleSevenDayLogin.base.getList())
        {
            row.parseTime();
        }
    }

    public void resetCheckTime() {
        checkTime = 0;
        List<Long> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        // A row that has not started contributes its start; a running row contributes its end; a
        // finished row contributes nothing. Example: now 100, rows (50–150) and (200–300) give
        // [150, 200], so checkTime becomes 150.
        for (CycleSevenDayloginBaseRow row : Game.config.cycleSevenDayLogin.base.getList()) {
            if (row.startTime > now) {
                list.add(row.startTime);
                continue;
            }
            if (row.endTime > now) {
                list.add(row.endTime);
            }
        }
        if (list.size() > 0) {
            checkTime = Collections.min(list);
        }
    }

    /**
     * 获取当前生效活动
     * @return 0.没有活动
     */
    public int getActivityId() {
        CycleSevenDayloginBaseRow row = Game.config.cycleSevenDayLogin.base.getRowByTime( System.currentTimeMillis() );
        if (row == null) return 0;
        return row.activityId;
    }
}
