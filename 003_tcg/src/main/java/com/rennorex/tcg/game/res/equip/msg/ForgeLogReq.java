/*
 * Answers a request that has no body by sending the master's forge log at once as a ForgeLogResp.
 */
package com.rennorex.tcg.game.res.equip.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 装备合成日志 の 请求
 *
 */
@MsgDef(codec = 1, a = 12, b = 3, title = "装备合成日志 の 请求", hasContent = false, from = 0, to = 2)
public class ForgeLogReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        // The response takes the log list when it is built, so it holds the log as it stands when
        // the request is handled.
        ForgeLogResp resp = new ForgeLogResp(master);
        resp.sendNow(master);
    }

    @Override
    public String toString() {
        return "ForgeLogReq()";
    }
}
