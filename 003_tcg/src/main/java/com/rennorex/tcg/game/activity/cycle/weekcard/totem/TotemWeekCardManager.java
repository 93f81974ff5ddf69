/*
 * Tracks, server-wide, which totem week card activity is running, found by looking up the config
 * by current time. checkTime is set to the nearest future start or end among the configured rows.
 * On each tick after that moment, the running activity is read again; if it differs, every online
 * player's state is switched and pushed. initializeSelf must parse the row times before
 * resetCheckTime and getActivityId read them.
 */
package com.rennorex.tcg.game.activity.cycle.weekcard.totem;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.activity.cycle.two.row.TotemWeekCardBaseRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@ApiClass(
        note = "图腾周卡管理"
)
public class TotemWeekCardManager extends StdModule {


    /**
     * This is 0 when no configured row covers the current time.
     */
    @ApiField(
            note = "活动ID",
            description = "当前正在进行的活动id"
    )
    public int activityId;

    /**
     * Holds the earliest upcoming start or end time in milliseconds. A value of 0 means none
     * remain, and tickSelf then stops checking.
     */
    @ApiField(
            note = "下次检测时间"
    )
    public long checkTime;


    @Override
    protected void initializeSelf() {
        // Row times are parsed first because both of the following calls read them.
        parseTime();
        resetCheckTime();
        activityId = getActivityId();
    }

    @Override
    protected void tickSelf() {
        // Most ticks exit here, and the config is read only after checkTime has passed.
        if (checkTime == 0 || checkTime > System.currentTimeMillis()) {
            return;
        }
        int newActivityId = getActivityId();
        if (activityId != newActivityId) {
            activityId = newActivityId;
            // Each online player settles the old tiers and, since send is true, receives the full
            // state.
            Game.master.holder.activeForOnline(master ->
                    master.activity.cycle.totemWeekCard.updateActivity(newActivityId, true)
            );
            // checkTime is recomputed only when the id changed.
            resetCheckTime();
        }
    }

    /**
     * 解析所有的配置时间
     */
    private void parseTime() {
        for (TotemWeekCardBaseRow row : Game.config.cycleActivityTwo.totem.getList()) {
            row.parseTime();
        }
    }


    public void resetCheckTime() {
        checkTime = 0L;
        List<Long> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (TotemWeekCardBaseRow row : Game.config.cycleActivityTwo.totem.getList()) {
            // A row not yet started adds its start time, a running row adds its end time, and a
            // finished row adds nothing. For example, with now at 100, a row running from 50 to
            // 200 gives 200 and a row starting at 150 gives 150, so checkTime is 150.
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
        // A time with no matching row yields 0, which isEnable treats as the activity being off.
        TotemWeekCardBaseRow row = Game.config.cycleActivityTwo.totem.getRowByTime(System.currentTimeMillis());
        if (row == null) {
            return 0;
        }
        return row.activityId;
    }
}
