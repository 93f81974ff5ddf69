/*
 * Answers a request for the player's single-server data. chekcOpen runs on master.mix.dtSingle
 * first, so the reply built right after holds any change it makes; then DtSingleDataResp is sent.
 */
package com.rennorex.tcg.game.mix.dt.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * dt-用户请求当前单服数据 请求
 */
@MsgDef(a = 40000, b = DtMsg.SINGLE_DATA_REQ, from = 0, to = 2, title = "我的洞天福地单服数据 の 请求", hasContent = true, codec = 1)
public class DtSingleDataReq extends GameMsgInput {
    @Override
    public void handle(final Msg msg, final MasterPO master) {
        master.mix.dtSingle.chekcOpen();
        new DtSingleDataResp(master).sendNow(master);
    }
}
