/*
 * Handles the client request to claim a national-battle reward tier. The JSON body becomes the
 * nested Req, and its tid is passed to the player's national-battle data, which validates the
 * tier, grants any unclaimed base and advanced rewards, and marks them.
 */
package com.rennorex.tcg.game.activity.cycle.nationalbattle.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 获取国庆大作战积分奖励 の 请求
 */
@MsgDef(codec = 1, a = 1043, b = 4, from = 0,  to = 2, title = "获取国庆大作战积分奖励 の 请求", hasContent = false)
@MsgInputData(type = GetNationalBattleRewardReq.Req.class)
public class GetNationalBattleRewardReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        master.activity.cycle.nationalBattle.getReward(req.tid);
    }

    @ApiClass(note = "获取国庆大作战积分奖励 の 请求参数")
    public static class Req {
        @ApiField(note = "奖励档位tid")
        public int tid;
    }
}
