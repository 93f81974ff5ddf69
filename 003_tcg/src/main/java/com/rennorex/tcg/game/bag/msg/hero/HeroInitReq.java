/*
 * Responds to a body-less hero-bag request by finding the player from the message and sending back
 * HeroInitResp.
 */
package com.rennorex.tcg.game.bag.msg.hero;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 英雄 初始化数据 の 请求
 */
@MsgDef(codec = 1, a = 3, b = 10, //
        from = 0, to = 2, //
        title = "英雄 初始化数据 の 请求", //
        hasContent = false)
public class HeroInitReq extends GameMsgInput {

    @Override
    public void handle(Msg msg) {
        // The player is resolved here because this overload receives only the message.
        MasterPO player = getMaster(msg);
        new HeroInitResp(player).sendNow(player);
    }

}
