/*
 * Server-wide state for the seven-day login activity, kept as a keyed Mongo record. initialize
 * derives the start time from the server open time, getCurrentDay turns that time into a 1-based
 * day number, and noticeUpdate pushes this state to one player.
 */
package com.rennorex.tcg.game.res.logintwo.spo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.db.kv.KvMongo;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.d.GDPay;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.logintwo.msg.SevenDayLoginTwoStatusResp;
import com.rennorex.tcg.game.time.TimeTools;
import com.rennorex.tcg.util.TimeUtil;

@ApiClass(note = "狂欢七天乐状态")
public class SevenDayLoginTwoSPO extends KvMongo {
    @MongoMark
    @ApiField(note = "活动开始时间")
    public long startTime;

    public SevenDayLoginTwoSPO() {
        this.key = "activity.seven.day.login.two";
    }

    public void initialize() {
        this.checkStartTime();
    }

    private void checkStartTime() {
        // The configured start day is 1-based, so subtracting one gives the day offset from the
        // open time; a start day of 1 passes an offset of 0.
        this.startTime = TimeTools.getRealTimestamp(Game.status.openTime, GDPay.SEVEN_DAY_LOGIN_TWO_START_DAY - 1, null);
    }
    public void noticeUpdate(MasterPO master) {
        new SevenDayLoginTwoStatusResp(this).sendNow(master);
    }

    @JsonIgnore
    public int getCurrentDay(){
        // A zero start time is treated as not started and reported as -1.
        if(this.startTime == 0){
            return -1;
        }

        // Adding one makes the start day itself day 1; for example, a distance of 2 days gives day
        // 3.
        return TimeUtil.getDistanceDays(this.startTime,Game.time.now(false)) + 1;
    }
}
