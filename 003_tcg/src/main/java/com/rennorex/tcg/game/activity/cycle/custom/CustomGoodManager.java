/*
 * Tracks server-wide which custom goods activity is current. At init it parses the configured
 * times, finds the earliest upcoming start or end as checkTime, and caches the active id. Once
 * checkTime has passed, each tick reads the id again by the current time. If the id changed, the
 * tick pushes it into every online player's data with send=true and computes the next check time.
 */
package com.rennorex.tcg.game.activity.cycle.custom;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.activity.cycle.custom.row.CustomGoodBaseRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@ApiClass(note = "私人定制活动管理")
public class CustomGoodManager extends StdModule {

    // 检测的活动id
    @ApiField(note = "活动ID", description = "当前正在进行的活动id")
    public int activityId;

    // 下次检测的时间
    @ApiField(note = "下次检测时间")
    public long checkTime;

    @Override
    protected void initializeSelf() {
        parseTime();
        resetCheckTime();
        this.activityId = getActivityId();
    }

    @Override
    protected void tickSelf() {
        // A checkTime of 0 means no activity boundary is left to wait for. While the id is
        // unchanged, checkTime is not recomputed, so the lookup repeats on each tick.
        if (this.checkTime != 0 && this.checkTime <= System.currentTimeMillis()) {
            final int newActivityId = getActivityId();
            if (this.activityId != newActivityId) {
                this.activityId = newActivityId;
                Game.master.holder.activeForOnline(master -> master.activity.cycle.customGood.updateActivity(
                        newActivityId, true));
                resetCheckTime();
            }
        }
    }


    /**
     * 解析各活动配置的时间
     */
    private void parseTime() {
        for (CustomGoodBaseRow row : Game.config.customGood.base.getList()) {
            row.parseTime();
        }
    }

    /**
     * 重置下次检测时间，
     * 取未开始活动的开始时间与进行中活动的结束时间中最早的一个
     */
    public void resetCheckTime() {
        // Example: with now=500, one row starting at 1000 and a running row ending at 800,
        // checkTime becomes 800.
        this.checkTime = 0;
        List<Long> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (CustomGoodBaseRow row : Game.config.customGood.base.getList()) {
            if (row.startTime > now) {
                list.add(row.startTime);
            } else if (row.endTime > now) {
                list.add(row.endTime);
            } else {
                // 已结束活动，不用检测
                continue;
            }
        }

        if (list.size() > 0) {
            this.checkTime = Collections.min(list);
        }
    }

    public int getActivityId() {
        // Gives 0 when no row covers the current time.
        CustomGoodBaseRow row = Game.config.customGood.base.getRowByTime(System.currentTimeMillis());
        return row == null ? 0 : row.activityId;
    }
}
