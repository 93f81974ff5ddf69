/*
 * Keeps the list of cycle mall activity ids that are open now and the next time that list can
 * change. Both are derived from the cycle mall base config rows. initializeSelf parses the row
 * times, then computes both values. tickSelf recomputes them once that time passes and pushes the
 * new id list to every online player's cycle mall data. The id list holds at most one activity per
 * funcId.
 */
package com.rennorex.tcg.game.activity.cycle.mall;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.game.config.activity.cycle.mall.row.CycleMallBaseRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 循环商城管理
 */
@ApiClass(note = "循环商城管理")
public class CycleMallManager extends StdModule {

    /** 当前开启的活动id们 */
    @ApiField(note = "当前开启的活动id们", description = "需要定期检测活动是否过期")
    public List<Integer> activityIds;

    /** 下次检测时间 */
    @ApiField(note = "下次检测时间")
    public long checkTime;

    public CycleMallBaseRow getRow(int activityId) {
        return Game.config.cycleMall.base.get(activityId);
    }

    @Override
    protected void initializeSelf() {
        if (activityIds == null) {
            activityIds = new ArrayList<>();
        }
        // Row times are parsed first because getCurrentIds and resetCheckTime read each row's
        // startTime and endTime.
        this.parseTime();
        this.activityIds = this.getCurrentIds();
        this.resetCheckTime();
    }

    @Override
    protected void tickSelf() {
        // A checkTime of 0 means no future start or end boundary was found, so ticking does
        // nothing until resetCheckTime finds one.
        if (checkTime != 0 && checkTime <= System.currentTimeMillis()) {
            this.activityIds = this.getCurrentIds();
            this.resetCheckTime();
            //更新玩家数据
            Game.master.holder.activeForOnline(master -> master.activity.cycle.cycleMall.updateActivitys(this.activityIds, true));
            return;
        }
    }

    /** 解析配置行中的活动时间 */
    private void parseTime() {
        for (CycleMallBaseRow row : Game.config.cycleMall.base.getList()) {
            row.parseTime();
        }
    }

    /**
     * Picks the nearest future boundary across all rows. A row not yet started contributes its
     * startTime, a running row contributes its endTime, and an ended row contributes nothing. For
     * example, at now=2000 with rows (start 1000, end 5000) and (start 3000, end 8000), the
     * candidates are 5000 and 3000, so checkTime becomes 3000.
     */
    public void resetCheckTime() {
        this.checkTime = 0;

        List<Long> list = new ArrayList<>();
        long now = System.currentTimeMillis();

        for (CycleMallBaseRow row : Game.config.cycleMall.base.getList()) {

            if (row.startTime > now) {
                list.add(row.startTime);
            } else {
                if (row.endTime > now) {
                    list.add(row.endTime);
                }
            }
        }
        if (list.size() > 0) {
            this.checkTime = Collections.min(list);
        }
    }

    /**
     * Keeps only the first row per funcId, in the order getRowByTime returns them. If rows 7 and 9
     * are both open with funcId 5, only 7 is listed. A later tick therefore replaces the activity
     * only when that row stops being returned.
     */
    public List<Integer> getCurrentIds() {
        List<Integer> activityIds = new ArrayList<>();

        Set<Integer> funcIdSet = new HashSet<>();
        for (CycleMallBaseRow row : Game.config.cycleMall.base.getRowByTime(System.currentTimeMillis())) {
            if (!funcIdSet.contains(row.funcId)) {
                funcIdSet.add(row.funcId);
                activityIds.add(row.id);
            }
        }

        return activityIds;
    }

}
