/*
 * Row of the general rank rewards: each row ties a rank type and an inclusive rank range from
 * begin to end to a reward. parse reads the raw columns, and decode builds reward as a MixRes from
 * the reward text.
 */
package com.rennorex.tcg.game.config.rank.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

@ApiClass(note = "通用排行榜奖励")
public class RankRwdRow extends ERow
{
    @ApiField(note = "类型")
    public int type;

    @ApiField(note = "名次开始")
    public int begin;

    @ApiField(note = "名次结束")
    public int end;

    @ApiField(note = "奖励内容")
    private String rewardStr;
    public MixRes reward;

    @Override
    public void parse(XSSFRowWrap xrw)
    {
        super.parse(xrw);
        id = xrw.getInteger("奖励ID", 0);
        type = xrw.getInteger("类型", 0);
        // Missing range cells become 0, so a row with both empty covers only rank 0.
        begin = xrw.getInteger("排名起始", 0);
        end = xrw.getInteger("排名结束", 0);
        rewardStr = xrw.getString("奖励内容");
    }

    @Override
    public void decode()
    {
        reward = new MixRes(rewardStr);
    }
}
