/*
 * Answers a request for the player's special cumulative-recharge data by sending a
 * SpecialPayDataResp at once; the message body is never read.
 */
package com.rennorex.tcg.game.activity.cycle.specialpay.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
        codec = 1, a = 1052, b = 1,
        from = 0, to = 2,
        title = "特殊累计充值数据 の 请求", hasContent = true
)
public class SpecialPayDataReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        new SpecialPayDataResp(master).sendNow(master);
    }
}
