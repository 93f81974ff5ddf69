/*
 * Handles the client's request for rune data, which has no body. It resolves the sender's master
 * and immediately sends back a RuneInitResp built from that master's rune bag.
 */
package com.rennorex.tcg.game.bag.msg.rune;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 3, b = 50, from = 0, to = 2, title = "符文 初始化数据 の 请求", hasContent = false)
public class RuneInitReq extends GameMsgInput {

    public RuneInitReq(){}

    @Override
    public void handle(Msg msg) {
        MasterPO master = this.getMaster(msg);
        RuneInitResp runeInitResp = new RuneInitResp(master);
        runeInitResp.sendNow(master);
    }

    public String toString() {
        return "RuneInitReq()";
    }
}
