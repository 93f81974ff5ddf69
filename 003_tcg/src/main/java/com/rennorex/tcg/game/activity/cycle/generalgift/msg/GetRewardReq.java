/*
 * Handles a claim request for a one-off gift by decoding the function id and handing it to the
 * master's gift record. Unlike the fairy-up handlers, it resolves the master from the message
 * itself and sends no reply of its own; getReward sends the notices and the updated record.
 */
package com.rennorex.tcg.game.activity.cycle.generalgift.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.activity.cycle.generalgift.GeneralGiftMsg;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 74200, b = GeneralGiftMsg.REWARD_REQ, from = 0, to = 2, title = "小游戏直接领取 の 请求", hasContent = false)
@MsgInputData(type = GetRewardReq.Req.class)
public class GetRewardReq extends GameMsgInput {
    @Override
    public void handle(Msg msg) {
        MasterPO master = getMaster(msg);
        GetRewardReq.Req input = msg.jsonValue(GetRewardReq.Req.class);
        master.activity.cycle.generalGift.getReward(input.funcId);
    }

    @ApiClass(note = "奖励领取 の 请求参数")
    public static class Req {
        @ApiField(note = "功能ID")
        public int funcId;
    }
}
