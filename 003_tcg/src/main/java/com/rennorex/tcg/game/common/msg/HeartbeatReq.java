/*
 * Answers the client heartbeat (10000/0, no content). It marks both the current connection and the
 * master's status active, then replies at once with a HeartbeatResp.
 */
package com.rennorex.tcg.game.common.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 10000, b = 0, from = 0,  to = 2,
        title = "心跳 の 请求", hasContent = false)
public class HeartbeatReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        master.cur.cc().active();
        master.status.active();

        new HeartbeatResp().sendNow(master);
    }
}
