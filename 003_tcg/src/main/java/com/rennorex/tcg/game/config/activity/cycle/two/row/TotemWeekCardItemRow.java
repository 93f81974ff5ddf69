/*
 * Holds one tier row of the totem week card. parse reads the ID, base and daily reward text, day
 * count, mail ID and tier group. decode then turns the two reward strings into baseReward and
 * dailyReward.
 */
package com.rennorex.tcg.game.config.activity.cycle.two.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "图腾周卡档位")
public class TotemWeekCardItemRow extends ERow {

    //档位ID
    @ApiField(note = "档位ID")
    public int tid;

    //基础奖励
    @ApiField(note = "基础奖励")
    private String baseStr;

    //每日奖励
    @ApiField(note = "每日奖励")
    private String dailyStr;

    //持续天数
    @ApiField(note = "持续天数")
    public int day;

    //邮件ID
    @ApiField(note = "邮件ID")
    public int mailId;

    //档位分组
    @ApiField(note = "档位分组")
    public int group;

    public MixRes baseReward;

    public MixRes dailyReward;

    @Override
    public void parse(XSSFRowWrap xr) {
        id = xr.getInteger("ID", 0);

        // tid copies the ID column that id also reads.
        tid = xr.getInteger("ID", 0);
        baseStr = xr.getString("基础奖励");
        dailyStr = xr.getString("每日奖励");
        day = xr.getInteger("持续天数", 0);
        mailId = xr.getInteger("邮件ID", 0);
        group = xr.getInteger("档位分组", 0);
    }

    @Override
    public void decode() {
        // Both bundles are rebuilt on every decode call and stay null until decode runs after
        // parse. Unlike the more-the-better reward row, blank text is not skipped here.
        baseReward = new MixRes(baseStr);
        dailyReward = new MixRes(dailyStr);
    }
}
