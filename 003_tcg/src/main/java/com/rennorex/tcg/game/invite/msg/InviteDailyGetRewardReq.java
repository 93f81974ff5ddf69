/*
 * Request handler that asks the daily invite state to grant the reward for a tier id.
 */
package com.rennorex.tcg.game.invite.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(a = 72000, b = 103, from = 0,to = 2, title = "每日邀请的领取奖励 の 请求", hasContent = true, codec = 1)
@MsgInputData(type = InviteDailyGetRewardReq.Req.class)
public class InviteDailyGetRewardReq extends GameMsgInput{
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // The result of getReward is not kept, and no notice is sent from this handler, unlike the
        // other reward requests.
        master.invite.daily.getReward(req.id);
    }
    @ApiClass(note = "每日邀请的领取奖励 の 请求参数")
    public static class Req{
        @ApiField(note = "对应档位ID") public int id;
    }
}
