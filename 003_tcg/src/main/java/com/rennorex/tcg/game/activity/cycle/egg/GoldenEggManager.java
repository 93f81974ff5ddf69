/*
 * Server-wide tracker of which golden-egg activity is running, derived from the time windows of
 * the config rows. It caches the current id and the next moment any row starts or ends. Each tick
 * after that moment recomputes the id, and on a change it pushes the new id to every online
 * player's GoldenEggActivityPO, which mails out leftover breaks and resets the counters.
 */
package com.rennorex.tcg.game.activity.cycle.egg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.activity.cycle.two.row.GoldenEggBaseRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@ApiClass(note = "砸金蛋管理")
public class GoldenEggManager extends StdModule {

    // --------------【非持久化】--------------------------------
    @ApiField(note = "活动ID", description = "当前正在进行的活动id")
    public int activityId;

    @ApiField(note = "下次检测时间")
    public long checkTime;

    // --------------【对外接口方法】--------------------------------


    @Override
    protected void initializeSelf() {
        // Rows are parsed before resetCheckTime and getActivityId read their times.
        parseTime();
        resetCheckTime();
        activityId = getActivityId();
    }

    @Override
    protected void tickSelf() {
        // A checkTime of 0 means no row starts or ends in the future, so ticks stop checking.
        if (checkTime == 0 || checkTime > System.currentTimeMillis()) {
            return;
        }
        int newActivityId = getActivityId();

        if (activityId != newActivityId) {
            activityId = newActivityId;
            // Only online players are updated here, with send true so each one gets a data push.
            Game.master.holder.activeForOnline(master -> master.activity.cycle.goldenEgg.updateActivity(newActivityId, true));
            resetCheckTime();
        }
    }

    private void parseTime() {
        for (GoldenEggBaseRow row : Game.config.cycleActivityTwo.goldenEggBase.getList()) {
            row.parseTime();
        }
    }

    public void resetCheckTime() {
        checkTime = 0;
        List<Long> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (GoldenEggBaseRow row : Game.config.cycleActivityTwo.goldenEggBase.getList()) {
            // Rows not yet started count by their start time, running rows by their end time, and
            // finished rows not at all; with rows 100–200 and 300–400 at time 150, the next check
            // is at 200.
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

    public int getActivityId() {
        GoldenEggBaseRow row = Game.config.cycleActivityTwo.goldenEggBase.getRowByTime(System.currentTimeMillis());
        if (row == null) {
            return 0;
        }
        return row.activityId;
    }

}
