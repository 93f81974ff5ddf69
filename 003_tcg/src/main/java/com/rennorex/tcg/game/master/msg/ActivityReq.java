/*
 * Answers the client's request for the player's operational-activity record. It looks up the
 * player bound to the message and sends that player an ActivityResp built from it straight away.
 */
package com.rennorex.tcg.game.master.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 2, b = 60, from = 0, to = 2, title = "玩家运营活动数据の请求",
        hasContent = true,
        description = "")
public class ActivityReq extends GameMsgInput {
    @Override
    public void handle(Msg msg) {
        final MasterPO master = getMaster(msg);
        new ActivityResp(master).sendNow(master);
    }
    @Override
    public String toString() {
        return "ActivityReq()";
    }
}
