/*
 * Answers a request that has no body by building a MasterPowerResp from the master passed to
 * handle and sending it straight back; nothing is stored between calls.
 */
package com.rennorex.tcg.game.master.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * <p>主角战力数据的查询
 *
 * <p>战力相关说明可查阅{@link MasterPowerResp}
 */
@MsgDef(title = "主角战力 の 请求",
        codec = 1,
        a = 2,
        b = 9000,
        from = 0,
        to = 2,
        hasContent = false)
public class MasterPowerReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        MasterPowerResp resp = new MasterPowerResp(master);
        resp.sendNow(master);
    }

}
