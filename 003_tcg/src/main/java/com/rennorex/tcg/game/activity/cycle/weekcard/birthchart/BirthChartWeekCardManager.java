/*
 * Tracks which birth chart week card activity is live server-wide and pushes changes to online
 * masters. initializeSelf parses each config row's times, finds the next start or end boundary and
 * records the current activity id. tickSelf waits until that boundary has passed, then re-reads
 * the activity id. If the id changed, it updates every online master's card data and finds the
 * next boundary.
 */
package com.rennorex.tcg.game.activity.cycle.weekcard.birthchart;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.activity.cycle.two.row.BirthChartWeekCardBaseRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@ApiClass(note="兽魂周卡管理")
public class BirthChartWeekCardManager extends StdModule {
    @ApiField(note="活动ID",description="当前正在进行的活动id")    
    public int activityId;
    @ApiField(note="下次检测时间")
    public long checkTime;

    @Override
    protected void initializeSelf() {
        // Row times are parsed first because resetCheckTime reads each row's startTime and
        // endTime.
        parseTime();
        resetCheckTime();
        activityId = this.getActivityId();
    }

    @Override
    protected void tickSelf() {
        // A checkTime of 0 means no future start or end exists, so nothing more is checked.
        if (this.checkTime == 0L || this.checkTime > System.currentTimeMillis())
            return;

        int newActivityId = this.getActivityId();
        if (this.activityId != newActivityId) {
            activityId = newActivityId;
            Game.master.holder.activeForOnline((master) -> master.activity.cycle.birthchartWeekCard.updateActivity(newActivityId, true));
            resetCheckTime();
        }
    }

    private void parseTime() {
        for (BirthChartWeekCardBaseRow row : Game.config.cycleActivityTwo.birthChart.getList()) {
            row.parseTime();
        }
    }

    /**
     * Picks the earliest upcoming boundary. A row that has not begun adds its startTime, and a
     * running row adds its endTime. Example: with now=100 and rows (start 150, end 300) and (start
     * 50, end 120), the candidates are 150 and 120, so checkTime=120.
     */
    public void resetCheckTime() {
        this.checkTime = 0L;

        List<Long> list = new ArrayList<>();
        long now = System.currentTimeMillis();

        for (BirthChartWeekCardBaseRow row : Game.config.cycleActivityTwo.birthChart.getList()) {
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

    /**
     * Returns 0 when no config row covers the current time.
     */
    public int getActivityId() {
        BirthChartWeekCardBaseRow row = Game.config.cycleActivityTwo.birthChart.getRowByTime(System.currentTimeMillis());
        if (row == null)
            return 0;

        return row.activityId;
    }
}
