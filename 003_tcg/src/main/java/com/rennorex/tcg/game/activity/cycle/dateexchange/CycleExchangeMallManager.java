/*
 * Keeps the server-wide list of open cycle exchange mall activities and refreshes it each time a
 * configured start or end time passes. Initialization parses the times on every exchange row,
 * picks the current ids and sets the next check time. Each tick waits until that time, then
 * recomputes the ids, schedules the next check and pushes the new list to every online player's
 * mall collection.
 */
package com.rennorex.tcg.game.activity.cycle.dateexchange;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.activity.cycle.mall.row.CycleMallDateBaseRow;
import com.rennorex.tcg.game.config.activity.cycle.mall.row.CycleMallExchangeBaseRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@ApiClass(note = "循环商城管理")
public class CycleExchangeMallManager extends StdModule {
    
    @ApiField(note = "当前开启的活动id们", description = "需要定期检测活动是否过期")
    public List<Integer> activityIds;
    
    @ApiField(note = "下次检测时间")
    public long checkTime;
    
    public CycleMallDateBaseRow getRow(int activityId) {
        return Game.config.cycleMall.dateBase.get(activityId);
    }
    
    @Override
    protected void initializeSelf() {
        if (activityIds == null) {
            activityIds = new ArrayList<>();
        }
        // Row times must be parsed before resetCheckTime reads startTime and endTime, and before
        // rows are selected by time.
        parseTime();
        activityIds = getCurrentIds();
        resetCheckTime();
    }
    
    @Override
    protected void tickSelf() {
        // A checkTime of zero means no future start or end time was found, so the tick does
        // nothing.
        if (checkTime == 0 || checkTime > System.currentTimeMillis()) {
            return;
        }
        activityIds = getCurrentIds();
        resetCheckTime();
        Game.master.holder.activeForOnline(master -> {
            master.activity.cycle.cycleExchangeMall.updateActivitys(activityIds, true);
        });
    }
    
    private void parseTime() {
        for (CycleMallExchangeBaseRow row : Game.config.cycleMall.exchange.getList()) {
            row.parseTime();
        }
    }
    
    public void resetCheckTime() {
        checkTime = 0;
        List<Long>             list = new ArrayList<>();
        long                   now  = System.currentTimeMillis();
        for (CycleMallExchangeBaseRow row : Game.config.cycleMall.exchange.getList()) {
            // Upcoming rows contribute their start time, running rows their end time, and finished
            // rows nothing. At now=100, rows (150,300), (50,120) and (20,90) give 150 and 120, so
            // checkTime becomes 120.
            if (row.startTime > now) {
                list.add(row.startTime);
            } else if (row.endTime > now) {
                list.add(row.endTime);
            }
        }
        if (!list.isEmpty()) {
            checkTime = Collections.min(list);
        }
    }
    
    public List<Integer> getCurrentIds() {
        List<Integer> activityIds = new ArrayList<>();
        Set<Integer>  funcIdSet   = new HashSet<>();
        for (CycleMallExchangeBaseRow row : Game.config.cycleMall.exchange.getRowByTime(System.currentTimeMillis())) {
            // Keeps only the first row for each funcId, in the order getRowByTime returns them.
            // Ids 5 and 6 sharing funcId 2, plus id 7 with funcId 3, yield [5, 7].
            if (!funcIdSet.contains(row.funcId)) {
                funcIdSet.add(row.funcId);
                activityIds.add(row.id);
            }
        }
        return activityIds;
    }
    
}
