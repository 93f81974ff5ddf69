/*
 * Keeps per-master daily counters for two ad-rewarded free actions. `MilkUseReq` checks each
 * counter against a `GDMilk` cap; `onDaySpan` zeroes both counters and pushes the refreshed data
 * to the client.
 */
package com.rennorex.tcg.game.activity.milk;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.activity.milk.msg.MilkDataResp;
import com.rennorex.tcg.game.base.MPO;

/**
 * 我的各种薅羊毛数据
 */
@ApiClass(note = "我的各种薅羊毛数据")
public class MyMilkPO extends MPO {
    /**
     * Compared against `GDMilk.MAX_TIMES_1` before action 1 is allowed.
     */
    @ApiField(note = "今日已使用 观看广告免费招募 的次数")
    @MongoMark
    public int usedTimes1;

    @ApiField(note = "今日已使用 观看广告免费获得多1次金币 的次数")
    @MongoMark
    public int usedTimes2;

    public void onDaySpan() {
        usedTimes1 = 0;
        usedTimes2 = 0;
        // The client is sent the reset counters right away, without needing a new request.
        new MilkDataResp(master).sendNow(master);
    }
}
