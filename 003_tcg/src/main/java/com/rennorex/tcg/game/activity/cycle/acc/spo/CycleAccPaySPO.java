/*
 * Server-wide stored state holding which cumulative-pay activity id is in force, saved under a
 * fixed key. updateActivity takes up a new id only when today is that activity's first day;
 * otherwise the id is set to 0, so an activity already under way is not taken up through this
 * method.
 */
package com.rennorex.tcg.game.activity.cycle.acc.spo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.db.kv.KvMongo;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.activity.cycle.accpay.row.CycleAccPayRow;
import com.rennorex.tcg.util.TimeUtil;

@ApiClass(note = "积天豪礼状态")
public class CycleAccPaySPO extends KvMongo {
    @ApiField(note = "活动id")
    @MongoMark
    public int activityId;

    @JsonIgnore
    public CycleAccPayRow getRow() {
        return Game.config.cycleAcc.base.get(activityId);
    }

    public CycleAccPaySPO() {
        super();
        this.key = "activity.cycle.acc.pay";
    }

    public void updateActivity(int activityId) {
        if (this.activityId == activityId) {
            return;
        }
        this.activityId = activityId;
        // activityId is assigned first so getCurrentDay reads the new id's row; a missing row or a
        // non-positive start time gives -1, which also closes the activity.
        if (getCurrentDay() != 1) {
            // 不是第一天的活动直接关闭
            this.activityId = 0;
        }
    }


    @JsonIgnore
    private int getCurrentDay() {
        CycleAccPayRow row = getRow();
        if (row == null) {
            return -1;
        }
        long start = row.startTime;
        if (start <= 0) {
            return -1;
        }
        int distanceDays = TimeUtil.getDistanceDays(start, System.currentTimeMillis());
        // distance:0 表示第一天
        return distanceDays + 1;
    }
}
