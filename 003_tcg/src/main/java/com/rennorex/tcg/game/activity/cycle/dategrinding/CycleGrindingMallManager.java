/*
 * Tracks which grinding-mall activity ids are open and rechecks them whenever the next configured
 * start or end time passes. Initialization parses the config rows' times and schedules the first
 * check. A tick that reaches checkTime rebuilds activityIds with getCurrentIds, schedules the next
 * check, and pushes the new list to every online player's mall collection, which adds or drops
 * per-player entries and sends them. A checkTime of zero means no future boundary exists, so ticks
 * do nothing.
 */
package com.rennorex.tcg.game.activity.cycle.dategrinding;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.activity.cycle.mall.row.CycleMallGrindingBaseRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@ApiClass(note = "循环商城管理")
public class CycleGrindingMallManager extends StdModule {

    @ApiField(note = "当前开启的活动id们", description = "需要定期检测活动是否过期")
    public List<Integer> activityIds;

    @ApiField(note = "下次检测时间")
    public long checkTime;

    public CycleMallGrindingBaseRow getRow(int activityId) {
        return Game.config.cycleMall.grindingBase.get(activityId);
    }

    @Override
    protected void initializeSelf() {
        // An empty list is created only when none is set, so an existing list is kept.
        if(activityIds == null) {
            activityIds = new ArrayList<>();
        }
        // parseTime runs first because resetCheckTime compares each row's startTime and endTime.
        parseTime();
        resetCheckTime();
    }

    @Override
    protected void tickSelf() {
        // Zero means nothing is scheduled; otherwise wait until the scheduled moment arrives.
        if(checkTime == 0 || checkTime > System.currentTimeMillis()) {
            return;
        }
        activityIds = getCurrentIds();
        resetCheckTime();

        // 通知现有在线的所有玩家
        Game.master.holder.activeForOnline(master -> {
            // Passing true makes each player's collection send the refreshed data at once.
            master.activity.cycle.cycleGrindingMall.updateActivitys(activityIds, true);
        });
    }

    /**
     * 预先解析时间
     */
    private void parseTime() {

        for (CycleMallGrindingBaseRow row : Game.config.cycleMall.grindingBase.getList()) {
            row.parseTime();
        }
    }

    /**
     * 重置检测时间
     */
    public void resetCheckTime() {
        // Each row gives its nearest future boundary. With now=100 and rows (50,200) and
        // (150,300), the candidates are 200 and 150, so checkTime=150. Rows already ended add
        // nothing, and if every row has ended, checkTime stays 0.
        checkTime = 0;
        List<Long> list = new ArrayList<>();
        long now = System.currentTimeMillis();

        for (CycleMallGrindingBaseRow row : Game.config.cycleMall.grindingBase.getList()) {
            if(row.startTime > now) {
                list.add(row.startTime);
            }
            else if(row.endTime > now){
                list.add(row.endTime);
            }
        }

        if(list.size() > 0) {
            checkTime = Collections.min(list);
        }
    }


    /**
     * 通过当前时间，获取到需要开启的活动id
     */
    public List<Integer> getCurrentIds() {
        // This local shadows the field. Only the first row per funcId, in getRowByTime order, is
        // kept, so two rows sharing a funcId yield one id.
        List<Integer> activityIds = new ArrayList<>();
        Set<Integer> funcIdSet = new HashSet<>();

        for (CycleMallGrindingBaseRow row : Game.config.cycleMall.grindingBase.getRowByTime(System.currentTimeMillis())) {

            // 过滤同一个funcId
            if(!funcIdSet.contains(row.funcId)) {
                funcIdSet.add(row.funcId);

                // 每个功能只取第一个
                activityIds.add(row.id);
            }
        }

        return activityIds;
    }


}
