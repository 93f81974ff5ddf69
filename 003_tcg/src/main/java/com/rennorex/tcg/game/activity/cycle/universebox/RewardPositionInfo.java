/*
 * Client view of one revealed card, with its tid and type copied from a RewardInfo plus its board
 * position; the reward bundle is left out.
 */
package com.rennorex.tcg.game.activity.cycle.universebox;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "奖励信息")
public class RewardPositionInfo {
    @ApiField(note = "奖励tid")
    public int tid;
    @ApiField(note = "奖励类型 1普通 2终极大奖")
    public int type;
    @ApiField(note = "位置")
    public int position;

    public RewardPositionInfo(RewardInfo rewardInfo, int position) {
        this.tid = rewardInfo.tid;
        this.type = rewardInfo.type;
        this.position = position;
    }
}
