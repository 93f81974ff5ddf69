/*
 * Handles a client request to claim one reward tier: it reads rewardTid from the message JSON and
 * passes it straight to the player's zone-limit getReward, with no check or reply of its own.
 */
package com.rennorex.tcg.game.activity.cycle.zonelimit.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 循环全服限购 领取档位奖励 の 请求
 */
@MsgDef(codec = 1, a = 1007, b = 3, from = 0, to = 2
        , title = "领取循环全服限购奖励 の 请求"
        , hasContent = false)
@MsgInputData(type = GetCycleZoneLimitRewardReq.Req.class)
public class GetCycleZoneLimitRewardReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);

        // 检查和领取奖励
        master.activity.cycle.zoneLimit.getReward(req.rewardTid);
    }

    @ApiClass(note = "领取循环全服限购奖励 の 请求参数")
    public static class Req {

        /**
         * Not validated here; any checks on the tier and on whether it was already claimed are
         * left to getReward.
         */
        @ApiField(note = "奖励档位tid")
        public int rewardTid;

    }
}
