/*
 * One activity entry. parse reads the ID, open-day bounds, level limit, group and function
 * columns, and parseTime decides whether the activity is still inside its window counted from
 * server open.
 */
package com.rennorex.tcg.game.config.activity.cycle.savagewild.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.util.TimeUtil;

/**
 * 蛮荒纪基础
 *
 */
@ApiClass(note = "蛮荒纪基础")
public class SavageWildBaseRow extends ERow {
    @ApiField(note = "活动ID")
    public int activityId;   // 活动ID

    @ApiField(note = "开服天数下限")
    public int openDayMin;   // 开服天数下限

    @ApiField(note = "开服天数上限")
    public int openDayMax;   // 开服天数上限

    @ApiField(note = "开启天数")
    public int levelLimit;   // 开启等级

    @ApiField(note = "活动分组")
    public int activityGroupId;   // 活动分组

    @ApiField(note = "功能ID")
    public int funcId;   // 功能ID

    /**
     * Only parseTime sets this, and it can set it to true but never back to false.
     */
    public boolean enabled;


    @Override
    public void parse(XSSFRowWrap xr) {
        super.id = xr.getInteger("活动ID", 0);
        activityId = xr.getInteger("活动ID", 0);
        openDayMin = xr.getInteger("开服天数下限", 0);
        openDayMax = xr.getInteger("开服天数上限", 0);
        // Read with no fallback value, unlike the other columns in this method.
        levelLimit = xr.getInteger("开启等级");
        activityGroupId = xr.getInteger("活动分组", 0);
        funcId = xr.getInteger("功能ID", 0);
    }

    public void parseTime() {
        // If openDayMax is 0 or less, the check is skipped and enabled keeps whatever value it
        // had.
        if (openDayMax > 0) {
            // The 24L keeps the product in long; in int arithmetic, any openDayMax of 25 days or
            // more would overflow. Example: openDayMax 7 adds 604,800,000 ms to the zero-time
            // stamp of the open time.
            if (System.currentTimeMillis() < TimeUtil.getZeroTimeStamp(Game.status.openTime) + openDayMax * 24L * 60 * 60 * 1000) {
                enabled = true;
            }
        }
    }
}
