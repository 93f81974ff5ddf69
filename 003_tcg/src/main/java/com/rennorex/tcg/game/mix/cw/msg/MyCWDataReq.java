/*
 * Answers a request for the player's own country-war data by building the reply from the player
 * record and sending it at once; the message body is never read.
 */
package com.rennorex.tcg.game.mix.cw.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 请求：我的国战数据
 */
@MsgDef(
        codec = 1, a = 50000, b = 1,
        from = 0, to = 2,
        title = "我的国战数据 の 请求", hasContent = true
)
public class MyCWDataReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        new MyCWDataResp(master).sendNow(master);
    }
}
