/*
 * Request handler for claiming the reward tied to one invited player's first payment, identified
 * by that player's hex id.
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

@MsgDef(a = 72000, b = 401, from = 2,to = 0, title = "领取玩家首充奖励 の 请求", hasContent = true, codec = 1)
@MsgInputData(type = GetInviteFirstPayRwdReq.Req.class)
public class GetInviteFirstPayRwdReq extends GameMsgInput{
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = (Req) msg.jsonValue(Req.class);
        // Operation code 71004 is set only around the getReward call. It is cleared before the
        // result is passed to the notice module.
        master.cur.op.setOperation(71004);
        EcResult r = master.invite.firstPay.getReward(req.masterIdHex);
        master.cur.op.clearOperation();
        Game.common.notice.message(master, r, true);
    }

    @ApiClass(note = "领取邀请等级奖励 の 请求参数")
    public static class Req{
        @ApiField(note = "玩家ID") public String masterIdHex;
    }
}
