/*
 * One base row of the cycling weekly-limit mall. It holds day offsets and time strings from the
 * sheet, plus the shop group whose items are sold. The absolute window comes from a separate
 * parseTime call against the server open time.
 */
package com.rennorex.tcg.game.config.activity.cycle.weeklimit.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;

@ApiClass(note = "循环周限购基础")
public class CycleWeekLimitMallBaseRow extends ERow {

    @ApiField(note = "活动ID")             public int    activityId;
    @ApiField(note = "开启天数")           public int    openDay;
    @ApiField(note = "开启时间")           private String openTimeStr;
    @ApiField(note = "结束天数")           public int    endDay;
    @ApiField(note = "结束时间")           private String endTimeStr;
    @ApiField(note = "商店分组")           public int    mallGroup;

                                         /**
                                          * These are not filled by parse or decode and stay 0
                                          * until parseTime runs.
                                          */
                                         public long   startTime;
                                         public long   endTime;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id          = xr.getInteger("ID", 0);
        // activityId is read from the same ID column as id, so the two always hold the same value.
        this.activityId  = xr.getInteger("ID", 0);
        this.openDay     = xr.getInteger("开启天数", 0);
        this.openTimeStr = xr.getString("开启时间");
        this.endDay      = xr.getInteger("结束天数", 0);
        this.endTimeStr  = xr.getString("结束时间");
        this.mallGroup   = xr.getInteger("商店分组", 0);
    }

    /**
     * Empty because the window depends on Game.status.openTime, which parseTime reads instead.
     */
    @Override
    public void decode() {

    }

    // Days are counted from 1 relative to the server open time
    public void parseTime() {
        // For example, openDay 1 passes offset 0, the open day itself, and endDay 7 passes offset
        // 6.
        this.startTime = TimeTools.getRealTimestamp(Game.status.openTime, openDay - 1, openTimeStr);
        this.endTime   = TimeTools.getRealTimestamp(Game.status.openTime, endDay - 1, endTimeStr);
    }
}
