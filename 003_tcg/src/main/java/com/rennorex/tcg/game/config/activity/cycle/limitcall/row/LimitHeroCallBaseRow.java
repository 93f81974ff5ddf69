/*
 * Holds one activity's base settings from a sheet row. parse copies raw columns, keeping start and
 * end times as text; parseTime must run later to set startTime and endTime, which stay zero before
 * that call.
 */
package com.rennorex.tcg.game.config.activity.cycle.limitcall.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;

@ApiClass(note = "限定英雄召唤基础")
public class LimitHeroCallBaseRow extends ERow {
    @ApiField(note = "活动ID")
    public int activityId;
    @ApiField(note = "开服天数")
    private int openDay;
    @ApiField(note = "开始时间")
    private String openTimeStr;
    @ApiField(note = "结束时间")
    private String endTimeStr;
    @ApiField(note = "限定英雄")
    public int heroTid;
    @ApiField(note = "概率提升")
    public double weightUp;
    @ApiField(note = "必出英雄次数")
    public int guaranteeNum;
    @ApiField(note = "召唤道具")
    public int callItemTid;
    @ApiField(note = "正常星组")
    public int normalGroup;
    @ApiField(note = "保底星组")
    public int guaranteeGroup;
    @ApiField(note = "防脸白星组")
    public int unluckyGroup;
    @ApiField(note = "召唤次数奖励分组")
    public int callNumRewardGroup;
    @ApiField(note = "培养商店分组")
    public int developMallGroup;
    @ApiField(note = "召唤商店ID")
    public int callMallId;
    @ApiField(note = "升星活动ID")
    public int starActivityId;

    public long startTime;
    public long endTime;

    @Override
    public void parse(XSSFRowWrap xr) {
        // The activity id column fills both the generic id and activityId, so rows are keyed by
        // activity.
        id = xr.getInteger("活动ID", 0);
        activityId = xr.getInteger("活动ID", 0);
        // Defaults to 1 when blank; parseTime passes openDay - 1 as the day offset.
        openDay = xr.getInteger("开服天数", 1);
        openTimeStr = xr.getString("开始时间");
        endTimeStr = xr.getString("结束时间");
        heroTid = xr.getInteger("限定英雄", 0);
        weightUp = xr.getDouble("概率提升", 0d);
        guaranteeNum = xr.getInteger("必出英雄次数", 0);
        callItemTid = xr.getInteger("召唤道具", 0);
        normalGroup = xr.getInteger("正常星组", 0);
        guaranteeGroup = xr.getInteger("保底星组", 0);
        unluckyGroup = xr.getInteger("防脸白星组", 0);
        callNumRewardGroup = xr.getInteger("召唤次数奖励分组", 0);
        developMallGroup = xr.getInteger("培养商店分组", 0);
        callMallId = xr.getInteger("召唤商店ID", 0);
        starActivityId = xr.getInteger("升星活动ID", 0);
    }

    public void decode() {

    }

    /**
     * startTime becomes the larger of the configured start and the time derived from
     * Game.status.openTime with offset openDay - 1; for openDay 3 the offset is 2, and an earlier
     * configured start is pushed forward. endTime is taken as written.
     */
    public void parseTime() {
        startTime = TimeTools.parseTime(openTimeStr);
        endTime = TimeTools.parseTime(endTimeStr);
        long openDayStartTime = TimeTools.getRealTimestamp(Game.status.openTime, openDay - 1, null);
        startTime = Math.max(startTime, openDayStartTime);
    }
}
