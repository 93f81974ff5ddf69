/*
 * Drives the special cumulative-recharge activity from its config rows. It reports which row is
 * active at the current time, and parses every row's start and end times. It also picks the next
 * moment any row starts or ends, which the base manager uses for its next check. At that point
 * customizeAction moves a player's record to the current activity id and pushes the new data.
 */
package com.rennorex.tcg.game.activity.cycle.specialpay;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.BaseCycleManager;
import com.rennorex.tcg.game.config.activity.cycle.specialpay.row.SpecialPayBaseRow;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * @description 特殊累计充值活动管理器
 */
public class SpecialPayManager extends BaseCycleManager {

    @Override
    public int getActivityId() {
        // The active row is chosen by the current wall-clock time; when no row covers now, 0 is
        // returned as the activity id.
        SpecialPayBaseRow base = Game.config.specialPay.base.getRowByTime(System.currentTimeMillis());
        if (base == null) {
            return 0;
        }

        return base.id;
    }

    @Override
    protected void parseTime() {
        for (SpecialPayBaseRow row : Game.config.specialPay.base.getList()) {
            row.parseTime();
        }
    }

    @Override
    protected long newCheckTime() {
        // Future starts and the ends of running rows are gathered together. Example: rows 100–200
        // and 300–400 with now 150 give {200, 300}, and 200 is returned.
        List<Long> timeList = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (SpecialPayBaseRow row : Game.config.specialPay.base.getList()) {
            if (row.startTime > now) {
                timeList.add(row.startTime);
            } else if (row.endTime > now) {
                // 还未结束的要执行
                timeList.add(row.endTime);

            }
        }

        if (!timeList.isEmpty()) {
            return Collections.min(timeList);
        }

        // Every row has already ended, so there is no future boundary to report.
        return 0;
    }

    @Override
    protected Consumer<MasterPO> customizeAction() {
        // activityId is inherited from BaseCycleManager, and passing true pushes the refreshed
        // data to the player right away.
        return masterPO -> masterPO.activity.cycle.specialPay.updateActivity(activityId, true);
    }
}
