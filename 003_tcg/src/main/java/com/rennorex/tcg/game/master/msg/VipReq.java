/*
 * Answers a request that has no body with the asker's VIP data. It resolves the master from the
 * message, wraps master.vip in a VipResp, and sends it right away.
 */
package com.rennorex.tcg.game.master.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * <p>主角VIP的查询
 */
@MsgDef(title = "主角VIP数据の请求",
        codec = 1,
        a = 2,
        b = 50,
        from = 0,
        to = 2,
        hasContent = false,
        description = "VIP数据是主角数据的一个组成部分")
public class VipReq extends GameMsgInput {

    @Override
    public void handle(Msg msg) {
        MasterPO master = getMaster(msg);

        VipResp resp = new VipResp(master);
        resp.sendNow(master);
    }
}
