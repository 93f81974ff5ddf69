/*
 * Server-wide ticker that tracks which configured carnival period is current. Each tick it first
 * checks the reminder mail, then, once checkTime has passed, reads the activity id from the base
 * config; on a change it updates the three per-player records of every online player, sets the
 * next check time and rearms the mail. A checkTime of 0 turns the period check off.
 */
package com.rennorex.tcg.game.activity.cycle.sumholicarnival;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.BaseCycleManager;
import com.rennorex.tcg.game.config.activity.cycle.sumholicarnival.row.SumHoliCarnivalBaseRow;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public class SumHoliCarnivalManager extends BaseCycleManager {

    /**
     * Set once the reminder mail has gone out for the current activity, and cleared when the
     * activity id changes.
     */
    protected boolean sendEmail;

    @Override
    protected void tickSelf() {
        tickEmail();
        // If the time has passed but the id is unchanged, checkTime is not reset, so this check
        // runs again on each tick until the id changes.
        if (checkTime != 0 && checkTime <= System.currentTimeMillis()) {
            int newActivityId = getActivityId();
            if (activityId != newActivityId) {
                // 活动更新
                activityId = newActivityId;
                Game.master.holder.activeForOnline(customizeAction());
                resetCheckTime();
                sendEmail = false;
            }
        }
    }

    @Override
    protected Consumer<MasterPO> customizeAction() {
        return masterPO -> {
            masterPO.activity.cycle.sumHoliCarnival.updateActivity(activityId, true);
            masterPO.activity.cycle.sumHoliCarnivalMall.updateActivity(activityId, true);
            masterPO.activity.cycle.sumHoliCarnivalHang.updateActivity(activityId, true);
        };
    }

    @Override
    public int getActivityId() {
        SumHoliCarnivalBaseRow row = Game.config.sumHoliCarnival.base.getRowByTime(System.currentTimeMillis());
        if (row == null) {
            return 0;
        }
        return row.id;
    }

    @Override
    protected void parseTime() {
        for (SumHoliCarnivalBaseRow row : Game.config.sumHoliCarnival.base.getList()) {
            row.parseTime();
        }
    }

    @Override
    protected long newCheckTime() {
        // 获取下个检测点
        List<Long> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (SumHoliCarnivalBaseRow row : Game.config.sumHoliCarnival.base.getList()) {
            if (row.startTime > now) {
                list.add(row.startTime);
            } else if (row.endTime > now) {
                list.add(row.endTime);
            }
        }
        if (!list.isEmpty()) {
            return Collections.min(list);
        }
        return 0;
    }

    protected void tickEmail() {
        if (activityId != 0 && !sendEmail) {
            SumHoliCarnivalBaseRow row = Game.config.sumHoliCarnival.base.get(activityId);
            if (row != null && System.currentTimeMillis() > row.emailTime) {
                sendEmail = true;
                Game.master.holder.activeForOnline(masterPO ->
                        masterPO.activity.cycle.sumHoliCarnivalHang.sendMail());
            }
        }
    }

}
