/*
 * Holds the base settings of one maze war-order activity: parse reads the sheet columns, decode
 * builds the upgrade gift as a MixRes, and parseTime turns the configured open and end days and
 * times into timestamps counted from the server open time.
 */
package com.rennorex.tcg.game.config.activity.cycle.one.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "迷宫战令基础")
public class MazeWarOrderRow extends ERow {
    @ApiField(note = "活动ID")
    public int activityId;
    @ApiField(note = "活动名称")
    public String name;
    @ApiField(note = "开启天数")
    private int openDay;
    @ApiField(note = "开启时间")
    private String openTimeStr;
    @ApiField(note = "结束天数")
    private int endDay;
    @ApiField(note = "结束时间")
    private String endTimeStr;
    @ApiField(note = "奖励分组")
    public int rewardGroup;
    @ApiField(note = "进阶赠礼")
    private String rewardStr;
    @ApiField(note = "进阶赠礼积分")
    public int point;
    @ApiField(note = "邮件ID")
    public int mailId;

    public long startTime;
    public long endTime;
    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("活动ID", 0);
        // id and activityId are both read from the activity ID column, so they hold the same
        // value.
        this.activityId = xr.getInteger("活动ID", 0);
        this.name = xr.getString("活动名称");
        this.openDay = xr.getInteger("开启天数", 0);
        this.openTimeStr = xr.getString("开启时间");
        this.endDay = xr.getInteger("结束天数", 0);
        this.endTimeStr = xr.getString("结束时间");
        this.rewardGroup = xr.getInteger("奖励分组", 0);
        this.rewardStr = xr.getString("进阶赠礼");
        this.point = xr.getInteger("进阶赠礼积分", 0);
        this.mailId = xr.getInteger("邮件ID", 0);
    }

    @Override
    public void decode() {
        // reward is replaced with a fresh empty MixRes on every decode, then filled only when the
        // gift string is not blank.
        this.reward = new MixRes();
        if(StringUtils.isNotBlank(this.rewardStr)){
            this.reward.parse(this.rewardStr);
        }
    }

    /**
     * Must run after parse and after Game.status.openTime is known; days are passed minus one, so
     * an open day of 1 is offset 0.
     */
    public void parseTime() {
        this.startTime = TimeTools.getRealTimestamp(Game.status.openTime, openDay - 1, openTimeStr);
        this.endTime = TimeTools.getRealTimestamp(Game.status.openTime, endDay - 1, endTimeStr);
    }
}
