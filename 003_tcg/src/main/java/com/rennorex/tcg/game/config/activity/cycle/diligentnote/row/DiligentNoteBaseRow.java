/*
 * Holds one 勤学笔记 activity row. parse reads the raw columns, decode turns the gift reward text into
 * a MixRes, and parseTime derives the time window. The window comes from the configured open and
 * end times combined with the server open day, and DiligentNoteBaseSheet.getRowByTime reads
 * realStartTime, continueDayTime and enabled.
 */
package com.rennorex.tcg.game.config.activity.cycle.diligentnote.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;
import com.rennorex.tcg.util.TimeUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * 暑期大作战基础
 */
@ApiClass(note = "暑期大作战基础")
public class DiligentNoteBaseRow extends ERow {
    /** 开服天数 */
    @ApiField(note = "开服天数")
    private int openDay;
    /** 开启时间 */
    @ApiField(note = "开启时间")
    private String openTimeStr;
    /** 结束时间 */
    @ApiField(note = "结束时间")
    private String endTimeStr;
    /** 持续天数 */
    @ApiField(note = "持续天数")
    public int continueDay;
    /** 奖励分组 */
    @ApiField(note = "奖励分组")
    public int pointGroupId;
    /** 任务分组 */
    @ApiField(note = "任务分组")
    public int taskGroupId;
    /** 进阶赠礼 */
    @ApiField(note = "进阶赠礼")
    private String giftRewardStr;
    /** 进阶赠礼积分 */
    @ApiField(note = "进阶赠礼积分")
    public int giftPoint;
    /** 邮件ID */
    @ApiField(note = "邮件ID")
    public int mailId;
    /** 道具ID */
    @ApiField(note = "道具ID")
    public int itemId;

    /** 开启时间戳 */
    public long startTime;
    /** 结束时间戳 */
    public long endTime;
    /** 是否开启 */
    public boolean enabled;
    /** 实际开启时间 */
    public long realStartTime;
    /** 持续结束时间戳 */
    public long continueDayTime;
    /** 进阶赠礼奖励 */
    public MixRes giftReward;

    @Override
    public void parse(XSSFRowWrap xr) {
        id = xr.getInteger("活动ID", 0);
        openDay = xr.getInteger("开服天数", 0);
        openTimeStr = xr.getString("开启时间");
        endTimeStr = xr.getString("结束时间");
        // Unlike the other numeric columns, 持续天数 is read without a default value.
        continueDay = xr.getInteger("持续天数");
        pointGroupId = xr.getInteger("奖励分组", 0);
        taskGroupId = xr.getInteger("任务分组", 0);
        giftRewardStr = xr.getString("进阶赠礼");
        giftPoint = xr.getInteger("进阶赠礼积分", 0);
        mailId = xr.getInteger("邮件ID", 0);
        itemId = xr.getInteger("道具ID", 0);
    }

    @Override
    public void decode() {
        // A blank 进阶赠礼 cell leaves giftReward null, so readers must check for null.
        if (StringUtils.isNotBlank(giftRewardStr)) {
            giftReward = new MixRes();
            giftReward.parse(giftRewardStr);
        }
    }

    /**
     * parse and decode do not call this method. It must run after Game.status.openTime is set and
     * before getRowByTime reads the derived fields.
     */
    public void parseTime() {
        startTime = TimeTools.parseTime(openTimeStr);
        endTime = TimeTools.parseTime(endTimeStr);
        // Midnight of the server open day. With openDay 3, a later step adds 2 days, so the
        // activity becomes eligible on the third day of the server.
        long openDayTime = TimeUtil.getZeroTimeStamp(Game.status.openTime);
        // An openDay of 0 or 1 means no server-age limit: the activity starts at startTime and is
        // always enabled.
        if (openDay > 1) {
            openDayTime += (openDay - 1) * 86400000L;
            // Starts at whichever is later, the configured start or the required server day.
            // enabled turns false if that day comes after endTime.
            realStartTime = Math.max(openDayTime, startTime);
            enabled = openDayTime <= endTime;
        } else {
            realStartTime = startTime;
            enabled = true;
        }
        // If the server day comes no later than startTime, the run lasts continueDay days from
        // startTime. For example, with continueDay 7, continueDayTime is startTime + 604800000.
        if (openDayTime <= startTime) {
            continueDayTime = startTime + continueDay * 86400000L;
        } else if (openDayTime <= endTime) {
            // If the server day falls inside the window, the run counts from that day. If it falls
            // after endTime, continueDayTime keeps its previous value.
            continueDayTime = openDayTime + continueDay * 86400000L;
        }
    }
}
