/*
 * Tracks the current Christmas-tree activity row by time and caches it in base. Once that row's
 * action end time passes, it calls handleResult on each online player's tree record a single time.
 * tickSelf checks settlement first. Then, once checkTime is reached, it re-reads the id; on a
 * change it updates online players through customizeAction, reschedules, and clears handleResult
 * so the next activity can settle again.
 */
package com.rennorex.tcg.game.activity.cycle.cristmastree;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.BaseCycleManager;
import com.rennorex.tcg.game.config.activity.cycle.cristmastree.row.CristmasTreeBaseRow;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public class CristmasTreeManager extends BaseCycleManager {

    /**
     * Set once settlement has been dispatched for the cached row; it stops tickSendReward from
     * repeating the settlement on later ticks.
     */
    protected boolean handleResult;
    protected CristmasTreeBaseRow base;

    @Override
    protected void initializeSelf() {
        parseTime();
        resetCheckTime();

        activityId = getActivityId();
        base = getBase();
    }

    @Override
    protected Consumer<MasterPO> customizeAction() {
        return master -> master.activity.cycle.cristmasTree.updateActivity(activityId, true);
    }

    public CristmasTreeBaseRow getBase() {
        return Game.config.cristmasTree.base.get(activityId);
    }

    @Override
    protected void tickSelf() {
        tickSendReward();

        // A checkTime of 0 means newCheckTime found no future boundary, so the id is not
        // rechecked.
        if (checkTime == 0 || checkTime > System.currentTimeMillis()) {
            return;
        }

        int newActivityId = getActivityId();

        if (activityId != newActivityId) {
            activityId = newActivityId;
            base = getBase();

            // 当前在线用户执行
            Game.master.holder.activeForOnline(customizeAction());

            // 重置检查时间
            resetCheckTime();

            // Cleared only on an id change, so each activity row is settled at most once per
            // change.
            handleResult = false;
        }
    }

    protected void tickSendReward() {
        if (handleResult) {
            return;
        }

        // Settlement waits until actionEndTime is strictly in the past: with actionEndTime=500 it
        // fires at now=501, not at 500.
        if (base == null || base.actionEndTime >= System.currentTimeMillis()) {
            return;
        }

        handleResult = true;

        Game.master.holder.activeForOnline(master -> {
            master.activity.cycle.cristmasTree.handleResult();
        });
    }

    @Override
    public int getActivityId() {
        CristmasTreeBaseRow base = Game.config.cristmasTree.base.getRowByTime(System.currentTimeMillis());
        return base == null ? 0 : base.id;
    }

    @Override
    protected void parseTime() {
        for (CristmasTreeBaseRow row : Game.config.cristmasTree.base.getList()) row.parseTime();
    }

    @Override
    protected long newCheckTime() {
        List<Long> result = new ArrayList<>();

        long now = System.currentTimeMillis();

        for (CristmasTreeBaseRow row : Game.config.cristmasTree.base.getList()) {
            if (row.startTime > now) {
                result.add(row.startTime);
            } else if (row.endTime > now) {
                result.add(row.endTime);
            }
        }

        if (!result.isEmpty())
            return Collections.min(result);

        return 0;
    }

}
