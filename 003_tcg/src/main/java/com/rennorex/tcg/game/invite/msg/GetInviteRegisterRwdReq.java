/*
 * Request handler that claims a registration reward by reward id from the master's register state
 * under operation code 71005, then sends the result as a notice.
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

@MsgDef(a = 72000, b = 501, from = 2,to = 0, title = "领取注册奖励 の 请求 ", hasContent = true, codec = 1)
@MsgInputData(type = GetInviteRegisterRwdReq.Req.class)
public class GetInviteRegisterRwdReq extends GameMsgInput{
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // The operation is set just before getReward and cleared just after it, so it covers only
        // the reward call.
        master.cur.op.setOperation(71005);
        EcResult r = master.invite.register.getReward(req.tid);
        master.cur.op.clearOperation();
        Game.common.notice.message(master, r, true);
    }

    @ApiClass(note = "领取注册奖励 の 请求参数")
    public static class Req{
        @ApiField(note = "奖励id") public int tid;
    }
}
