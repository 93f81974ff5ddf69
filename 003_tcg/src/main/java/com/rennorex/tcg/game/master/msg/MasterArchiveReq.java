/*
 * Answers a content-free request for the player's archive by sending a MasterArchiveResp built
 * from the player.
 */
package com.rennorex.tcg.game.master.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 2, b = 120, from = 0, to = 2, title = "主角档案 の 请求",
        hasContent = false)
public class MasterArchiveReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        new MasterArchiveResp(master).sendNow(master);
    }
}
