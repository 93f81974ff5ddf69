/*
 * Answers a client request that has no content by sending the requesting master's milk counters
 * back in a `MilkDataResp`.
 */
package com.rennorex.tcg.game.activity.milk.msg;

import com.rennorex.tcg.game.activity.milk.MilkMsg;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 请求： 我的各种薅羊毛数据
 */
@MsgDef(
        codec = 1,
        a = 73000,
        b = MilkMsg.DATA_REQ,
        from = 0,
        to = 2,
        title = "我的各种薅羊毛数据 の 请求",
        hasContent = false
)
public class MilkDataReq extends GameMsgInput {
    /**
     * This overload resolves the master itself through `getMaster`, unlike `MilkUseReq`, which is
     * handed the master directly.
     */
    @Override
    public void handle(final Msg msg) {
        MasterPO master = getMaster(msg);
        new MilkDataResp(master).sendNow(master);
    }
}
