/*
 * Holds one koi reward row with its ID, reward type, group and mail ID. parse reads the columns,
 * and decode turns the reward text into the reward bundle. reward is null until decode runs after
 * parse.
 */
package com.rennorex.tcg.game.config.activity.cycle.two.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "锦鲤活动奖励")
public class KoiFishRewardRow extends ERow {

    //ID
    @ApiField(note = "奖励ID")
    public int tid;

    //类型
    @ApiField(note = "奖励类型")
    public int type;

    //奖励
    @ApiField(note = "奖励")
    private String rewardStr;

    //分组
    @ApiField(note = "分组")
    public int group;

    //邮件ID
    @ApiField(note = "邮件ID")
    public int mailId;

    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xr) {
        id = xr.getInteger("ID", 0);

        // tid copies the ID column that id also reads.
        tid = xr.getInteger("ID", 0);
        type = xr.getInteger("奖励类型", 0);
        rewardStr = xr.getString("奖励");
        group = xr.getInteger("分组", 0);
        mailId = xr.getInteger("邮件ID", 0);
    }

    @Override
    public void decode() {
        reward = new MixRes(rewardStr);
    }
}
