/*
 * Replies to a prop-bag request, which carries no body, by finding the player and sending
 * PropInitResp.
 */
package com.rennorex.tcg.game.bag.msg.prop;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 道具 初始化数据 の 请求
 */
@MsgDef(codec = 1, a = 3, b = 30, //
        from = 0, to = 2, //
        title = "道具 初始化数据 の 请求", //
        hasContent = false)
public class PropInitReq extends GameMsgInput {

    @Override
    public void handle(Msg msg) {
        // getMaster supplies the player, since this handle overload is given only the message.
        MasterPO player = getMaster(msg);
        new PropInitResp(player).sendNow(player);
    }

    @Override
    public String toString() {
        return "PropInitReq()";
    }

}
