/*
 * Server module that tracks which opening-period activity function ids are active, according to
 * configured start and end times. On initialization it parses the row times, schedules the next
 * check at the nearest future start or end boundary, and takes a snapshot of the current ids. On a
 * tick past `checkTime` it recomputes the ids. If the set differs, it stores the new list and has
 * every online master re-check its open-activity state, then schedules the next boundary.
 */
package com.rennorex.tcg.game.activity.open;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.open.excel.row.OpenActivityBaseRow;
import com.rennorex.tcg.game.common.StdModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 开服活动管理
 */
@ApiClass(note = "开服活动管理")
public class OpenActivityManager extends StdModule {

    @ApiField(note = "当前开启的功能ID们", description = "需要定期检测活动是否过期")
    private List<Integer> funcIds;

    @ApiField(note = "下次检测时间")
    private long checkTime;

    @Override
    protected void initializeSelf() {
        // Row times are parsed first because `resetCheckTime` reads `startTime` and `endTime`.
        parseTime();
        resetCheckTime();
        funcIds = getCurrentFuncIds();
    }

    @Override
    protected void tickSelf() {

        if (checkTime != 0 && checkTime <= System.currentTimeMillis()) {
            List<Integer> currentIds = getCurrentFuncIds();
            List<Integer> addIds = new ArrayList<>();
            List<Integer> removeIds = new ArrayList<>();
            // Two-way difference; e.g. a stored list of [1,2] and a current list of [2,3] give
            // additions [3] and removals [1].
            for (Integer id : currentIds) {
                if (!funcIds.contains(id)) {
                    addIds.add(id);
                }
            }
            for (Integer id : funcIds) {
                if (!currentIds.contains(id)) {
                    removeIds.add(id);
                }
            }

            // The two lists serve only to detect a change; which ids changed is not passed on.
            if (addIds.size() > 0 || removeIds.size() > 0) {
                funcIds = currentIds;
                Game.master.holder.activeForOnline(master -> {
                    master.activity.open.checkTime();
                });
            }
            // The next boundary is scheduled even when the id set did not change.
            resetCheckTime();
        }
    }

    private void parseTime() {
        for (OpenActivityBaseRow row : Game.config.openActivity.base.list) {
            row.parseTime();
        }
    }

    public void resetCheckTime() {
        checkTime = 0;
        List<Long> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (OpenActivityBaseRow row : Game.config.openActivity.base.getList()) {
            // A row that has not started contributes its start time, a running row its end time,
            // and an ended row nothing. E.g. at now=100, rows (50,200) and (150,300) give
            // candidates 200 and 150, so `checkTime` is 150.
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

    public List<Integer> getCurrentFuncIds() {
        List<Integer> funcIds = new ArrayList<>();
        for (OpenActivityBaseRow row : Game.config.openActivity.base.getRowByTime(System.currentTimeMillis())) {
            funcIds.add(row.funcId);
        }
        return funcIds;
    }
}
