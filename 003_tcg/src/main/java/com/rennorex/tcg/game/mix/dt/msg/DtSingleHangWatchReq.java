/*
 * Handles a request to view the pending single-server hang reward by handing it all to
 * watchHangReward; this handler reads nothing from the message and sends no reply of its own.
 */
package com.rennorex.tcg.game.mix.dt.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * dt-用户观察单服挂机奖励 请求
 */
@MsgDef(a = 40000, b = DtMsg.SINGLE_HANG_WATCH_REQ, from = 0, to = 2, title = "洞天福地单服 挂机奖励观察 の 请求 ", hasContent = false, codec = 1)
public class DtSingleHangWatchReq extends GameMsgInput {
    @Override
    public void handle(final Msg msg, final MasterPO master) {
        master.mix.dtSingle.watchHangReward();
    }
}
