/*
 * One reward row of the rune weekly card. parse reads the raw reward strings together with the
 * duration, mail ID and group, and decode turns the strings into MixRes objects. decode reads
 * fields set by parse, so it must run after parse.
 */
package com.rennorex.tcg.game.config.activity.cycle.runecard.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

/**
 * 符文周卡详情
 *
 */
@ApiClass(note = "符文周卡详情")
public class RuneCardDetailRow extends ERow {
    /**
     * Read from the same ID column as super.id; RuneCardDetailSheet.getItemIds returns the
     * super.id copy.
     */
    public int tid;   // ID

    @ApiField(note = "基础奖励")
    private String baseStr;   // 基础奖励

    @ApiField(note = "每日奖励")
    private String dailyStr;   // 每日奖励

    @ApiField(note = "持续天数")
    public int day;   // 持续天数

    @ApiField(note = "邮件ID")
    public int mailId;   // 邮件ID

    @ApiField(note = "分组")
    public int group;   // 分组

    public MixRes baseReward;   // 基础奖励
    public MixRes dailyReward;   // 每日奖励

    @Override
    public void parse(XSSFRowWrap xr) {
        super.id = xr.getInteger("ID", 0);
        this.tid = xr.getInteger("ID", 0);
        this.baseStr = xr.getString("基础奖励");
        this.dailyStr = xr.getString("每日奖励");
        this.day = xr.getInteger("持续天数", 0);
        this.mailId = xr.getInteger("邮件ID", 0);
        this.group = xr.getInteger("分组", 0);
    }

    @Override
    public void decode() {
        // Each reward string becomes its own MixRes, built from the text exactly as parse stored
        // it.
        this.baseReward = new MixRes(baseStr);
        this.dailyReward = new MixRes(dailyStr);
    }
}
