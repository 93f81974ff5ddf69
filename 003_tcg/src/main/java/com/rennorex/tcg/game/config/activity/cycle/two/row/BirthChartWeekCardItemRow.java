/*
 * Describes one BirthChartWeekCard tier. parse reads the cells, including the two reward strings,
 * and decode converts those strings into the baseReward and dailyReward MixRes objects.
 */
package com.rennorex.tcg.game.config.activity.cycle.two.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "兽魂周卡档位")
public class BirthChartWeekCardItemRow extends ERow {
    @ApiField(note = "档位ID")
    public int tid;

    @ApiField(note = "基础奖励")
    private String baseStr;

    @ApiField(note = "每日奖励")
    private String dailyStr;

    @ApiField(note = "持续天数")
    public int day;

    @ApiField(note = "邮件ID")
    public int mailId;

    @ApiField(note = "档位分组")
    public int group;

    public MixRes baseReward;
    public MixRes dailyReward;

    @Override
    public void parse(XSSFRowWrap xr) {
        // The ID cell is stored as both id and tid, and missing numbers default to 0.
        this.id = xr.getInteger("ID", 0);
        this.tid = xr.getInteger("ID", 0);
        this.baseStr = xr.getString("基础奖励");
        this.dailyStr = xr.getString("每日奖励");
        this.day = xr.getInteger("持续天数", 0);
        this.mailId = xr.getInteger("邮件ID", 0);
        this.group = xr.getInteger("档位分组", 0);
    }

    @Override
    public void decode() {
        // Must follow parse, since it reads baseStr and dailyStr; the strings go straight to the
        // MixRes constructor, with no blank check.
        baseReward = new MixRes(baseStr);
        dailyReward = new MixRes(dailyStr);
    }

}
