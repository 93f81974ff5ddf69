/*
 * Tracks which displacement activities are open and when that set next changes, and pushes the set
 * to online players. On start it creates the id list and parses each base row's times, then
 * computes checkTime. Each tick does nothing until checkTime has passed. It then recomputes
 * activityIds, schedules the next check, and hands the list to every online master's displace
 * data.
 */
package com.rennorex.tcg.game.activity.cycle.displace;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.activity.cycle.displace.row.DisplaceBaseRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@ApiClass(note = "置换管理")
public class DisplaceManager extends StdModule {

    @ApiField(note = "当前开启的活动ids", description = "需要定期检测活动是否过期")
    public List<Integer> activityIds;

    @ApiField(note = "下次检测时间")
    public long checkTime;

    @Override
    protected void initializeSelf() {
        if(activityIds == null) {
            activityIds = new ArrayList<>();
        }
        parseTime();
        resetCheckTime();
    }

    protected void parseTime() {
        for (DisplaceBaseRow row : Game.config.displace.base.getList()){
            row.parseTime();
        }
    }
    @Override
    protected void tickSelf() {
        // A checkTime of 0 means no row has a future start or end, so ticks do nothing until
        // resetCheckTime finds one.
        if (checkTime == 0 || checkTime > System.currentTimeMillis())
            return;


        activityIds = getCurrentIds();
        resetCheckTime();

        Game.master.holder.activeForOnline(master -> {
            master.activity.cycle.displace.updateActivitys(activityIds, true);
        });
    }

    /**
     * 设置下次活动检查时间
     */
    public void resetCheckTime() {
        // Takes the nearest future boundary: a row not yet started gives its start, a running row
        // gives its end, and an ended row gives nothing. Example: at now 100, rows (start 150, end
        // 300) and (start 50, end 120) give candidates 150 and 120, so checkTime is 120.
        checkTime = 0;
        List<Long> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (DisplaceBaseRow row : Game.config.displace.base.getList()) {
            if (row.startTime > now) {
                list.add(row.startTime);
            } else if (row.endTime > now) {
                list.add(row.endTime);
            }
        }
        if (list.size() > 0) {
            checkTime = Collections.min(list);
        }
    }

    /**
     * 刷新当前时间开启的活动
     */
    public List<Integer> getCurrentIds() {
        List<Integer> activityIds = new ArrayList<>();
        Set<Integer> funcIdSet = new HashSet<>();
        for (DisplaceBaseRow row : Game.config.displace.base.getRowByTime(System.currentTimeMillis())) {
            // Keeps one activity per funcId, so the first row returned by getRowByTime wins and
            // later rows with the same funcId are dropped.
            if (!funcIdSet.contains(row.funcId)) {
                funcIdSet.add(row.funcId);
                activityIds.add(row.id);
            }
        }
        return activityIds;
    }
}
