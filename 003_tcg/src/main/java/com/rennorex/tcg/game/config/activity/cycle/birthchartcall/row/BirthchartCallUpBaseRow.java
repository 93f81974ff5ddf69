/*
 * One activity base row holding the day offsets and time strings of the activity window plus the
 * ids of its statue, change, shop, reward and mail groups. parse reads the raw cells, and
 * parseTime, called separately, turns the day and time values into absolute start and end
 * timestamps measured from the server open time.
 */
package com.rennorex.tcg.game.config.activity.cycle.birthchartcall.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;

@ApiClass(note="兽魂祈祷UP基础")
public class BirthchartCallUpBaseRow extends ERow {

    @ApiField(note="活动ID")
    public int activityId;

    @ApiField(note="开启天数")
    public int openDay;

    @ApiField(note="开启时间")
    private String openTimeStr;

    @ApiField(note="结束天数")
    public int endDay;

    @ApiField(note="结束时间")
    private String endTimeStr;

    @ApiField(note="雕像分组")
    public int statueGroup;

    @ApiField(note="雕像变更分组")
    public int changeGroup;

    @ApiField(note="商店分组")
    public int mallGroup;

    @ApiField(note="祈祷奖励分组")
    public int callRewardGroup;

    @ApiField(note="邮件ID")
    public int mailId;

    /**
     * Zero until parseTime runs; it is set nowhere else.
     */
    public long startTime;

    public long endTime;

    @Override
    public void parse(XSSFRowWrap xr) {
        // Both id and activityId come from the same ID column, so they are always equal.
        this.id = xr.getInteger("ID",0);
        this.activityId = xr.getInteger("ID",0);
        this.openDay = xr.getInteger("开启天数",0);
        this.openTimeStr = xr.getString("开启时间");
        this.endDay = xr.getInteger("结束天数",0);
        this.endTimeStr = xr.getString("结束时间");
        this.statueGroup = xr.getInteger("雕像分组",0);
        this.changeGroup = xr.getInteger("雕像变更分组",0);
        this.mallGroup = xr.getInteger("商店分组",0);
        this.callRewardGroup = xr.getInteger("祈祷奖励分组",0);
        this.mailId = xr.getInteger("邮件ID",0);
    }

    /**
     * Nothing is derived here; the timestamps wait for parseTime because they need the server open
     * time.
     */
    @Override
    public void decode() {
    }

    /**
     * Passes the day count minus one as the offset from Game.status.openTime, so openDay 1 gives
     * offset 0 and openDay 3 gives offset 2. Call it only once the open time is set, and again if
     * that time changes.
     */
    public void parseTime() {
        this.startTime = TimeTools.getRealTimestamp(Game.status.openTime,openDay - 1, this.openTimeStr);
        this.endTime = TimeTools.getRealTimestamp(Game.status.openTime,endDay - 1, this.endTimeStr);
    }

}
