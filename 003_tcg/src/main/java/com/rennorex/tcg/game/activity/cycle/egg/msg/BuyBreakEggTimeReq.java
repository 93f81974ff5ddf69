/*
 * Declares the buy-breaks request, code 4 in message group 1008, which carries no content and is
 * dispatched to handle with the sending player.
 */
package com.rennorex.tcg.game.activity.cycle.egg.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
        codec = 1,
        a = 1008,
        b = 4,
        from = 0,
        to = 2,
        title = "购买次数 の 请求",
        hasContent = false)
public class BuyBreakEggTimeReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {

    }
}
