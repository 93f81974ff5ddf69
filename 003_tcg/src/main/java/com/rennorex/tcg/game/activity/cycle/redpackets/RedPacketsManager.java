/*
 * Drives the red packets activity on the server's cycle tick. newCheckTime picks the next moment
 * any configured round starts or ends. When tickSelf reaches that moment, it re-reads which round
 * covers the current time. If a new round has begun, every online master's red packets record is
 * moved to it and the client is notified.
 */
package com.rennorex.tcg.game.activity.cycle.redpackets;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.BaseCycleManager;
import com.rennorex.tcg.game.config.activity.cycle.redPackets.row.RedPacketsBaseRow;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public class RedPacketsManager extends BaseCycleManager {

    @Override
    protected long newCheckTime() {
        // Each row adds its start if it is still ahead, or else its end if that is still ahead;
        // rows already over add nothing. With now=100 and rows (50..200) and (300..400), the list
        // is [200, 300] and the result is 200.
        List<Long> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (RedPacketsBaseRow row : Game.config.redPackets.base.getList()) {
            if (row.startTime > now) {
                list.add(row.startTime);
            } else if (row.endTime > now) {
                list.add(row.endTime);
            }
        }
        if (!list.isEmpty()) {
            return Collections.min(list);
        }
        // Zero means no boundary is left, and tickSelf treats a checkTime of 0 as never due.
        return 0;
    }

    @Override
    public int getActivityId() {
        RedPacketsBaseRow row = getBase();
        if (row == null) {
            return 0;
        }
        return row.id;
    }

    @Override
    protected void tickSelf() {
        if (checkTime != 0 && checkTime <= System.currentTimeMillis()) {
            int newActivityId = getActivityId();
            // Online masters are only touched when the round id changes to a positive value. Going
            // back to 0 after a round ends just updates the stored id.
            if (activityId != newActivityId) {
                activityId = newActivityId;
                if (activityId > 0) {
                    Game.master.holder.activeForOnline(customizeAction());
                }
            }
            // Runs each time the check fires, whether or not the id changed, so a new boundary is
            // scheduled.
            resetCheckTime();
        }
    }

    public RedPacketsBaseRow getBase() {
        return Game.config.redPackets.base.getRowByTime(System.currentTimeMillis());
    }

    @Override
    protected Consumer<MasterPO> customizeAction() {
        return masterPO -> masterPO.activity.cycle.redPackets.updateActivity(activityId, true);
    }

    @Override
    protected void parseTime() {
        for (RedPacketsBaseRow row : Game.config.redPackets.base.getList()) {
            row.parseTime();
        }
    }
}
