/*
 * Answers a request for the player's cross-server data by sending MyDtCrossDataResp at once;
 * unlike the cross reward handlers, it does not check DtUtils.ready first.
 */
package com.rennorex.tcg.game.mix.dt.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * dt-用户请求我的跨服数据 请求
 */
@MsgDef(a = 40000, b = DtMsg.MY_CROSS_DATA_REQ, from = 0, to = 2, title = "我的洞天福地跨服数据 の 请求", hasContent = true, codec = 1)
public class MyDtCrossDataReq extends GameMsgInput {
    @Override
    public void handle(final Msg msg, final MasterPO master) {

        new MyDtCrossDataResp(master).sendNow(master);
    }
}
