/*
 * Request handler that decodes a tier id, asks the master's be-invited state to grant that tier's
 * reward, and then reports the result through the notice module.
 */
package com.rennorex.tcg.game.invite.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(a = 72000, b = 201, from = 2,to = 0, title = "领取被邀请奖励 の 请求 ", hasContent = true, codec = 1)
@MsgInputData(type = GetBeInvitedRewardReq.Req.class)
public class GetBeInvitedRewardReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        EcResult r = master.invite.beInvited.getReward(req.id);
        // Passes the EcResult from getReward to the notice module with the flag true.
        Game.common.notice.message(master, r, true);
    }

    @ApiClass(note = "领取被邀请奖励 の 请求参数")
    public static class Req{
        /**
         * Tier id sent by the client, passed unchanged to getReward.
         */
        @ApiField(note = "对应档位ID") public int id;
    }
}
