/*
 * Handles the request for the server-wide merge activity status. It takes no input and replies at
 * once with a MergeSPOResp.
 */
package com.rennorex.tcg.game.activity.merge.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 合服活动全局数据
 */
@MsgDef(codec = 1, a = 1102, b = 2, from = 0, to = 2, title = "合服活动全局数据 の 请求", hasContent = true)
public class MergeSPOReq extends GameMsgInput {

    @Override public void handle(Msg msg, MasterPO master) {
        new MergeSPOResp().sendNow(master);
    }
}
