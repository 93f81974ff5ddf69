/*
 * Holds one lucky-bag activity. parse copies cells into fields and raw strings, decode turns the
 * grand prize text into a MixRes, and parseTime turns the four time strings into epoch values. The
 * group ids link this row to the reward and quota sheets.
 */
package com.rennorex.tcg.game.config.activity.cycle.luckybag.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.game.time.TimeTools;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "天降福袋基础")
public class LuckyBagBaseRow extends ERow {
    @ApiField(note = "活动ID")
    public int activityId;
    @ApiField(note = "开始时间")
    private String openTimeStr;
    @ApiField(note = "结束时间")
    private String endTimeStr;
    @ApiField(note = "开奖时间")
    private String rewardTimeStr;
    @ApiField(note = "不获得抽奖券时间")
    private String noTicketTimeStr;
    @ApiField(note = "额外名额分组")
    public int quotaGroupId;
    @ApiField(note = "奖励分组")
    public int rewardGroupId;
    @ApiField(note = "终极大奖")
    private String prizeStr;
    @ApiField(note = "抽奖券数量")
    public int ticketNum;
    @ApiField(note = "初始名额")
    public int quotaNum;
    @ApiField(note = "邮件ID")
    public int mailId;

    public long startTime;
    public long endTime;
    public long rewardTime;
    public long noTicketTime;
    public MixRes prize;

    @Override
    public void parse(XSSFRowWrap xr) {
        // The key comes from the activity ID column, so id and activityId always hold the same
        // value.
        id = xr.getInteger("活动ID", 0);

        activityId = xr.getInteger("活动ID", 0);
        openTimeStr = xr.getString("开始时间");
        endTimeStr = xr.getString("结束时间");
        rewardTimeStr = xr.getString("开奖时间");
        noTicketTimeStr = xr.getString("不获得抽奖券时间");
        quotaGroupId = xr.getInteger("额外名额分组", 0);
        rewardGroupId = xr.getInteger("奖励分组", 0);
        prizeStr = xr.getString("终极大奖");
        // Blank cells fall back to 999 tickets, 3 initial places and mail id -1.
        ticketNum = xr.getInteger("抽奖券数量", 999);
        quotaNum = xr.getInteger("初始名额", 3);
        mailId = xr.getInteger("邮件ID", -1);
    }

    /**
     * Neither parse nor decode calls this, so it must run on its own before startTime, endTime,
     * rewardTime or noTicketTime are read. Until it does, all four stay 0.
     */
    public void parseTime() {
        startTime = TimeTools.parseTime(openTimeStr);
        endTime = TimeTools.parseTime(endTimeStr);
        rewardTime = TimeTools.parseTime(rewardTimeStr);
        noTicketTime = TimeTools.parseTime(noTicketTimeStr);
    }

    @Override
    public void decode() {
        super.decode();

        // A blank prize cell leaves prize null, so readers must handle a row with no grand prize.
        if (StringUtils.isNotBlank(prizeStr)) {
            prize = new MixRes();
            prize.parse(prizeStr);
        }

    }
}
