/*
 * Holds one reward tier of a maze war-order table, read column by column in parse and turned into
 * two MixRes reward sets in decode.
 */
package com.rennorex.tcg.game.config.activity.cycle.one.row;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.ERow;
import com.rennorex.tcg.game.config.XSSFRowWrap;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "迷宫战令积分奖励")
public class MazeWarOrderRewardRow extends ERow {
    @ApiField(note = "档位")
    public int tid;
    @ApiField(note = "积分")
    public long point;
    @ApiField(note = "基础奖励")
    private String baseRewardStr;
    @ApiField(note = "进阶奖励")
    private String advanceRewardStr;
    @ApiField(note = "分组")
    public int group;

    public MixRes baseReward;
    public MixRes advanceReward;

    @Override
    public void parse(XSSFRowWrap xr) {
        this.id = xr.getInteger("ID", 0);
        // Both id and tid come from the same ID column, so they always match.
        this.tid = xr.getInteger("ID", 0);
        this.point = xr.getLong("积分", 0L);
        this.baseRewardStr = xr.getString("基础奖励");
        this.advanceRewardStr = xr.getString("进阶奖励");
        this.group = xr.getInteger("分组", 0);
    }

    @Override
    public void decode() {
        // Both reward objects are always created, so callers never see null; a string is parsed
        // only when non-empty, and isNotEmpty lets a whitespace-only string through to
        // MixRes.parse.
        this.baseReward = new MixRes();
        if (StringUtils.isNotEmpty(this.baseRewardStr)) {
            this.baseReward.parse(this.baseRewardStr);
        }
        this.advanceReward = new MixRes();
        if (StringUtils.isNotEmpty(this.advanceRewardStr)) {
            this.advanceReward.parse(this.advanceRewardStr);
        }
    }
}
