/*
 * Answers a content-free request for the player's unique id by sending an IdHexResp for the player
 * bound to the message.
 */
package com.rennorex.tcg.game.master.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 2, b = 3, from = 0, to = 2, title = "主角的唯一ID の 请求",
        hasContent = false,
        description = "笔记本是主角数据的一个组成部分")
public class IdHexReq extends GameMsgInput  {
    @Override
    public void handle(Msg msg) {
        final MasterPO master = getMaster(msg);
        new IdHexResp(master).sendNow(master);
    }
}
