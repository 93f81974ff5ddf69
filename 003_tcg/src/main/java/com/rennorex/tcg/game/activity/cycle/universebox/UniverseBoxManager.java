/*
 * Schedules the box activity from the base config rows. parseTime prepares every row's times, and
 * newCheckTime picks the next moment a row starts or ends. customizeAction pushes the manager's
 * activityId into the player's card-box and mall data, sending updates. getActivityId and
 * getMallId read the row active at the current time and return 0 when none is.
 */
package com.rennorex.tcg.game.activity.cycle.universebox;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.BaseCycleManager;
import com.rennorex.tcg.game.config.activity.cycle.universebox.row.UniverseBoxBaseRow;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

@ApiClass(note = "限时置换管理")
public class UniverseBoxManager extends BaseCycleManager {


    @Override
    protected void parseTime() {
        for (UniverseBoxBaseRow row : Game.config.universeBox.base.getList()) {
            row.parseTime();
        }
    }

    @Override
    protected Consumer<MasterPO> customizeAction() {
        return master -> {
            master.activity.cycle.universeBox.updateActivity(activityId, true);
            master.activity.cycle.universeBoxMall.updateActivity(activityId, true);
        };
    }

    /**
     * Takes the start of each future row, or the end of a row already started, and returns the
     * earliest; 0 when every row has ended. Example: now 100 with rows (50,200) and (300,400)
     * gives candidates 200 and 300, so 200.
     */
    @Override
    protected long newCheckTime() {
        List<Long> list = new ArrayList<>();
        var now = System.currentTimeMillis();
        for (UniverseBoxBaseRow row : Game.config.universeBox.base.getList()) {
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

    @Override
    public int getActivityId() {
        var row = Game.config.universeBox.base.getRowByTime(System.currentTimeMillis());
        if (row == null) {
            return 0;
        } else {
            return row.activityId;
        }
    }
    /**
     * Same current-time row lookup as getActivityId; the mall's checkItem uses this id to pick its
     * commodity list.
     */
    public int getMallId() {
        var row = Game.config.universeBox.base.getRowByTime(System.currentTimeMillis());
        if (row == null) {
            return 0;
        } else {
            return row.mallId;
        }
    }
}
