/*
 * Request without content; it answers with a full invite data response built from the master's
 * invite state and sent immediately.
 */
package com.rennorex.tcg.game.invite.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(a = 72000, b = 1, from = 0,to = 2, title = "我的邀请数据 の 请求", hasContent = false, codec = 1)
public class InviteDataReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        new InviteDataResp().read(master.invite).sendNow(master);
    }
}
