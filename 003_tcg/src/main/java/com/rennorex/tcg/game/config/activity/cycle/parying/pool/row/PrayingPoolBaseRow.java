/*
 * Holds one row of the base sheet, filled in three steps. parse copies cells into fields, and
 * decode splits the camp text into CampParam entries. parseTime turns the start and end text into
 * timestamps and raises the start to the server's opening-day limit. getCampParam reads what
 * decode built, and the base sheet's time lookup reads what parseTime wrote.
 */
package com.rennorex.tcg.game.config.activity.cycle.parying.pool.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.SplitParse;
import com.rennorex.tcg.game.config.SplitParser;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "英雄祈愿基础")
public class PrayingPoolBaseRow extends ERow {
    @ApiField(note = "活动ID")
    public int activityId;
    @ApiField(note = "开服天数下限")
    public int openDayMin;
    @ApiField(note = "开始时间")
    private String openTimeStr;
    @ApiField(note = "结束时间")
    private String endTimeStr;
    @ApiField(note = "必出指定阵营英雄次数")
    private String campStr;
    @ApiField(note = "召唤道具")
    public int callItemTid;
    @ApiField(note = "正常星组")
    public int normalGroup;
    @ApiField(note = "保底星组")
    public int guaranteeGroup;
    @ApiField(note = "防脸白星组")
    public int unluckyGroup;
    @ApiField(note = "召唤次数奖励分组")
    public int callRewardGroup;

    /**
     * Both stay 0 until parseTime runs, since only parseTime writes them.
     */
    public long startTime;
    public long endTime;

    @Override
    public void parse(XSSFRowWrap xr) {
        // id and activityId read the same column, so the activity ID also serves as the row key;
        // an empty cell gives 0.
        id = xr.getInteger("活动ID", 0);
        activityId = xr.getInteger("活动ID", 0);
        openDayMin = xr.getInteger("开服天数下限", 1);
        openTimeStr = xr.getString("开始时间");
        endTimeStr = xr.getString("结束时间");
        campStr = xr.getString("必出指定阵营英雄次数");
        callItemTid = xr.getInteger("召唤道具", 0);
        normalGroup = xr.getInteger("正常星组", 0);
        guaranteeGroup = xr.getInteger("保底星组", 0);
        unluckyGroup = xr.getInteger("防脸白星组", 0);
        callRewardGroup = xr.getInteger("召唤次数奖励分组", 0);
    }

    private List<CampParam> campParams;

    /**
     * Returns the first entry whose camp matches, so a later duplicate camp is never reached;
     * returns null before decode has run or when nothing matches.
     */
    public CampParam getCampParam(byte camp) {
        if (campParams == null)
            return null;

        for (CampParam campParam : campParams) {
            if (campParam.camp == camp)
                return campParam;
        }

        return null;
    }

    @Override
    public void decode() {
        // Starting from an empty list means a blank camp string leaves an empty list rather than
        // null.
        campParams = new ArrayList<>();

        if (StringUtils.isNotBlank(campStr)) {
            campParams = SplitParser.parse(CampParam.class, campStr);
        }
    }

    /**
     * 阵营保底配置
     */
    @ApiClass(note = "阵营保底配置")
    public final static class CampParam {
        @SplitParse(order = 0)
        @ApiField(note = "阵营")
        public byte camp;
        @SplitParse(order = 1, defaultValue = "1")
        @ApiField(note = "保底次数")
        public int guaranteeNum;
    }

    public void parseTime() {
        this.startTime = TimeTools.parseTime(openTimeStr);
        this.endTime = TimeTools.parseTime(endTimeStr);

        // The day offset is openDayMin - 1 from Game.status.openTime: the default of 1 gives
        // offset 0, and 3 gives offset 2.
        long openDayStartTimeMin = TimeTools.getRealTimestamp(Game.status.openTime, openDayMin - 1, null);
        // A configured start earlier than that limit is moved up to it; endTime is left as
        // configured.
        this.startTime = Math.max(startTime, openDayStartTimeMin);
    }
}
