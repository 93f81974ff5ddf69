/*
 * Reads one world boss activity: its id, its time window as text, and the level, exchange and mall
 * groups that pick its rows in the other 世界BOSS sheets. The window becomes startTime and endTime
 * only in the later step parseTime, and WorldBossBaseSheet.getRowByTime relies on those two
 * fields.
 */
package com.rennorex.tcg.game.config.farm.worldboss.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;

@ApiClass(note = "世界BOSS基础")
public class WorldBossBaseRow extends ERow {

    @ApiField(note = "活动ID")
    public int activityId;
    @ApiField(note = "开始时间")
    private String startTimeStr;
    @ApiField(note = "结束时间")
    private String endTimeStr;
    @ApiField(note = "关卡分组")
    public int levelGroup;
    @ApiField(note = "兑换分组")
    public int exchangeGroup;
    @ApiField(note = "商店分组")
    public int mallGroup;

    /**
     * Filled by parseTime, so they stay 0 until WorldBossManager calls it.
     */
    public long startTime;
    public long endTime;

    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        this.id = xrw.getInteger("活动ID", 0);
        // activityId mirrors the id, so a lookup by id and one by activity agree.
        this.activityId = this.id;
        // parse only stores the two strings here; turning them into times is left to parseTime.
        this.startTimeStr = xrw.getString("开始时间");
        this.endTimeStr = xrw.getString("结束时间");
        this.levelGroup = xrw.getInteger("关卡分组", 0);
        this.exchangeGroup = xrw.getInteger("兑换分组", 0);
        this.mallGroup = xrw.getInteger("商店分组", 0);
    }

    /**
     * Times are written yyyy-MM-dd HH:mm:ss.
     */
    public void parseTime() {
        startTime = TimeTools.parseTime(startTimeStr);
        endTime = TimeTools.parseTime(endTimeStr);
    }
}
