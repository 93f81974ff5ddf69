/*
 * One row of the equipment weekly card detail sheet. parse stores the reward texts, and decode
 * turns them into MixRes objects.
 */
package com.rennorex.tcg.game.config.activity.cycle.equipcard.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "装备周卡详情")
public class EquipCardDetailRow extends ERow {
    public int tid;

    @ApiField(note = "基础奖励")
    private String baseStr;

    @ApiField(note = "每日奖励")
    private String dailyStr;

    @ApiField(note = "持续天数")
    public int day;

    @ApiField(note = "邮件ID")
    public int mailId;

    @ApiField(note = "分组")
    public int group;

    public MixRes baseReward;
    public MixRes dailyReward;

    public void parse(XSSFRowWrap xr) {
        id = xr.getInteger("ID", 0);

        // tid repeats the ID column that is also stored in id.
        tid = xr.getInteger("ID", 0);
        baseStr = xr.getString("基础奖励");
        dailyStr = xr.getString("每日奖励");
        day = xr.getInteger("持续天数", 0);
        mailId = xr.getInteger("邮件ID", 0);
        group = xr.getInteger("分组", 0);
    }

    @Override
    public void decode() {
        // Depends on parse having already filled baseStr and dailyStr, and replaces both rewards
        // each time it is called.
        baseReward = new MixRes(baseStr);
        dailyReward = new MixRes(dailyStr);
    }
}
