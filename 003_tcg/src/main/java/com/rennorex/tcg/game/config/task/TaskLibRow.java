/*
 * Holds one task definition. parse stores the raw cells, including the reward and the time window
 * as text, and decode converts those into a MixRes and two long timestamps. The checkType and
 * checkOper bytes take the codes declared in TaskLibSheet.CheckType and CheckOper.
 */
package com.rennorex.tcg.game.config.task;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;
import com.rennorex.tcg.util.date.DateTools;

import org.apache.commons.lang3.StringUtils;

public class TaskLibRow extends ERow {
    @ApiField(note = "任务名称")
    public String name;
    @ApiField(note = "历史事件类型")
    public int event;
    @ApiField(note = "事件参数")
    public int param;
    @ApiField(note = "持续时间类型")
    public byte duration;
    @ApiField(note = "时间开始")
    public String timeBegStr;
    @ApiField(note = "时间结束")
    public String timeEndStr;
    @ApiField(note = "目标值")
    public long value;
    @ApiField(note = "初始值")
    public long valueInit;
    @ApiField(note = "检测值")
    public byte checkType;
    @ApiField(note = "检测操作")
    public byte checkOper;
    @ApiField(note = "奖励")
    public String rewardStr;


    /**
     * These two timestamps are set only by decode; parse leaves them at 0.
     */
    @ApiField(note = "时间开始")
    public long timeBeg;
    @ApiField(note = "时间结束")
    public long timeEnd;


    @Override
    public void parse(XSSFRowWrap xrw) {
        super.parse(xrw);
        id = xrw.getInteger("ID", -1);
        name = xrw.getString("任务名称");
        event = xrw.getInteger("历史事件类型", 0);
        param = xrw.getInteger("事件参数", 0);
        duration = xrw.getByte("持续时间类型", (byte) 0);
        timeBegStr = xrw.getString("时间开始");
        timeEndStr = xrw.getString("时间结束");
        value = xrw.getLong("目标值", 0L);
        valueInit = xrw.getLong("初始值", 0L);
        // The defaults passed here and on the next line, 0 and 2, equal CheckType.CUR and
        // CheckOper.GTE.
        checkType = xrw.getByte("检测值", (byte) 0);
        checkOper = xrw.getByte("检测操作", (byte) 2);
        rewardStr = xrw.getString("奖励");
    }

    /**
     * Stays null when the reward text is blank, unlike the box rows, which create theirs up front.
     */
    public MixRes reward;

    @Override
    public void decode() {
        if (!StringUtils.isBlank(rewardStr)) {
            reward = new MixRes(rewardStr);
        }

        // A blank start or end string becomes 0L. Otherwise the text goes through DateTools.parse
        // and the value of getTime() is stored.
        if (!StringUtils.isBlank(timeBegStr)) {
            this.timeBeg = DateTools.parse(timeBegStr).getTime();
        } else {
            this.timeBeg = 0L;
        }

        if (!StringUtils.isBlank(timeEndStr)) {
            this.timeEnd = DateTools.parse(timeEndStr).getTime();
        } else {
            this.timeEnd = 0L;
        }
    }
}
