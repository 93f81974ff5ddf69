/*
 * Handles the challenge-record request: it resolves the sender's master, builds a record-list
 * reply from that master's cross-server state and sends it at once, without reading the request
 * body.
 */
package com.rennorex.tcg.game.pvp.crosspvp.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 跨服演武场 の 挑战记录请求<br>
 */
@MsgDef(codec = 1,
        a = 33000, b = 18,
        from = 0, to = 2,
        title = "跨服演武场 の 挑战记录请求",
        hasContent = true)
public class CrossPvpRecordListReq extends GameMsgInput {

    @Override
    public void handle(Msg msg) {
        MasterPO master = this.getMaster(msg);

        CrossPvpRecordListResp resp = new CrossPvpRecordListResp(master);

        resp.sendNow(master);
    }

}
