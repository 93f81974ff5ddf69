/*
 * Tracks which value pack activity is current by matching config rows against the clock.
 * initializeSelf parses the row times, computes the next time boundary and records the current id.
 * tickSelf waits for that boundary, then reads the id again; if it changed, it pushes the new id
 * to every online player and computes the next boundary.
 */
package com.rennorex.tcg.game.activity.cycle.valuepack;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.activity.cycle.valuepack.row.ValuePackBaseRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@ApiClass(note = "超值礼包活动管理")
public class ValuePackManager extends StdModule {

    @ApiField(note = "活动ID",description = "当前正在进行的活动id")
    public int activityId;

    /**
     * Earliest future start or end time across all rows, or 0 when no row has one left, which
     * makes tickSelf skip all further checks.
     */
    @ApiField(note = "下次检测时间")
    public long checkTime;

    @Override
    protected void initializeSelf() {
        // Row times are parsed first because resetCheckTime reads each row's startTime and
        // endTime.
        parseTime();
        resetCheckTime();
        activityId = getActivityId();
    }

    @Override
    protected void tickSelf() {
        // Nothing to do when no boundary remains or the next one has not yet arrived.
        if (checkTime == 0 || checkTime > System.currentTimeMillis()) {
            return;
        }
        int tmp = getActivityId();
        if (activityId != tmp) {
            activityId = tmp;
            // Each online player's pack data is updated with the new id; tmp is passed because it
            // is effectively final and can be captured by the lambda.
            Game.master.holder.activeForOnline(m -> m.activity.cycle.valuePack.updateActivity(tmp, true));
            resetCheckTime();
        }
    }

    private void parseTime() {
        for (ValuePackBaseRow row : Game.config.valuePack.base.getList()) {
            row.parseTime();
        }
    }

    public void resetCheckTime() {
        checkTime = 0;
        List<Long> checkTimeList = new ArrayList<>();
        long nowTime = System.currentTimeMillis();
        // Example with now at 1000: a row spanning 500 to 2000 adds its end, 2000; a row spanning
        // 3000 to 4000 adds only its start, 3000, because of the continue; checkTime becomes 2000.
        // A row that has already ended adds nothing.
        for (ValuePackBaseRow row : Game.config.valuePack.base.getList()) {
            if(row.startTime > nowTime){
                checkTimeList.add(row.startTime);
                continue;
            }
            if(row.endTime > nowTime){
                checkTimeList.add(row.endTime);
            }
        }
        if (checkTimeList.size() > 0) {
            checkTime = Collections.min(checkTimeList);
        }
    }

    /**
     * Returns the id of the row that covers the current time, or 0 when no row does.
     */
    public int getActivityId() {
        ValuePackBaseRow row = Game.config.valuePack.base.getRowByTime(System.currentTimeMillis());
        if (row == null) {
            return 0;
        }
        return row.activityId;
    }

}
