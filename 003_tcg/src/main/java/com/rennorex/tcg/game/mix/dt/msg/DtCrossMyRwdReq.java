/*
 * Answers a client request for the player's cross-server earnings: when DtUtils.ready passes, it
 * builds a DtCrossMyRwdResp, fills it from the player's points and sends it at once; otherwise no
 * reply is sent.
 */
package com.rennorex.tcg.game.mix.dt.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.mix.dt.DtUtils;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * dt-用户获取跨服收益 请求
 */
@MsgDef(a = 40000, b = DtMsg.CROSS_MY_RWD_REQ, from = 0, to = 2, title = "洞天福地跨服 我的收益数据 の 请求", hasContent = true, codec = 1)
public class DtCrossMyRwdReq extends GameMsgInput {
    @Override
    public void handle(final Msg msg, final MasterPO master) {

        if (!DtUtils.ready(master))
            return;

        final DtCrossMyRwdResp resp = new DtCrossMyRwdResp();
        resp.handle(master);
        resp.sendNow(master);
    }
}
