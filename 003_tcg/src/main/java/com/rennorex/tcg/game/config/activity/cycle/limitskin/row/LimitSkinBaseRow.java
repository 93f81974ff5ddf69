/*
 * Base row of the limited skin shop: parse keeps the activity, the shop and the raw time text, and
 * parseTime, run after parse, converts that text into startTime and endTime.
 */
package com.rennorex.tcg.game.config.activity.cycle.limitskin.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;

@ApiClass(note = "限时皮肤商店")
public class LimitSkinBaseRow extends ERow {
    @ApiField(note = "活动ID")
    public int activityId;

    @ApiField(note = "开始时间")
    private String openTimeStr;
    @ApiField(note = "结束时间")
    private String endTimeStr;

    @ApiField(note = "商店ID")
    public int mallId;



    public long startTime;
    public long endTime;



    @Override
    public void parse(XSSFRowWrap xr) {
        // id and activityId both read the same column with a default of 0, so the row is keyed by
        // its activity.
        this.id = xr.getInteger("活动ID", 0);

        this.activityId = xr.getInteger("活动ID", 0);

        this.openTimeStr = xr.getString("开始时间");
        this.endTimeStr = xr.getString("结束时间");

        this.mallId = xr.getInteger("商店ID", 0);


    }

    @Override
    public void decode() {

    }

    /**
     * decode leaves the times untouched, so startTime and endTime stay 0 until this runs.
     */
    public void parseTime() {
        startTime = TimeTools.parseTime(openTimeStr);
        endTime = TimeTools.parseTime(endTimeStr);
    }

}
