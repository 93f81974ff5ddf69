/*
 * Holds one private-custom activity entry: parse reads the sheet cells, and parseTime turns the
 * time strings into timestamps and sets enable from the server open date.
 */
package com.rennorex.tcg.game.config.activity.cycle.custom.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;
import com.rennorex.tcg.util.TimeUtil;

@ApiClass(note = "私人定制基础")
public class CustomGoodBaseRow extends ERow {
    @ApiField(note = "活动ID")
    public int activityId;

    @ApiField(note = "开始时间")
    private String openTimeStr;

    @ApiField(note = "结束时间")
    private String endTimeStr;

    @ApiField(note = "最少开服天数")
    public int openDay;

    @ApiField(note = "商店分组")
    public int mallGroup;

    public long startTime;
    public long endTime;

    @Override
    public void parse(XSSFRowWrap xr) {
        // id and activityId both come from the 活动ID column, so they always match.
        this.id = xr.getInteger("活动ID", 0);
        this.activityId = xr.getInteger("活动ID", 0);
        this.openTimeStr = xr.getString("开始时间");
        this.endTimeStr = xr.getString("结束时间");
        this.openDay = xr.getInteger("最少开服天数", 0);
        this.mallGroup = xr.getInteger("商店分组", 0);
    }

    /**
     * Starts false; only parseTime can set it true.
     */
    public boolean enable = false;

    @Override
    public void decode() {
    }

    public void parseTime() {
        this.startTime = TimeTools.parseTime(this.openTimeStr);
        this.endTime = TimeTools.parseTime(this.endTimeStr);

        // With openDay 0 or less the entry is enabled at once. Otherwise the server must have
        // opened before startTime, and the day count (distance plus 1) must reach openDay: a
        // distance of 4 gives day 5, which is enough for openDay 5. A server that opened at or
        // after startTime leaves enable false.
        if (this.openDay <= 0) {
            this.enable = true;
        } else {
            if (Game.status.openTime < this.startTime) {
                int day = TimeUtil.getDistanceDays(Game.status.openTime, this.startTime) + 1;
                if (day >= this.openDay) {
                    this.enable = true;
                }
            }
        }
    }
}
