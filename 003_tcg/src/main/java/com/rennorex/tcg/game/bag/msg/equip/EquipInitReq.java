/*
 * Answers a request with no content by sending the sender's master its equipment bag right away.
 */
package com.rennorex.tcg.game.bag.msg.equip;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
        codec = 1,
        a = 3,
        b = 20,
        from = 0,
        to = 2,
        title = "装备 初始化数据 の 请求",
        hasContent = false)
public class EquipInitReq extends GameMsgInput {
    @Override
    public void handle(Msg msg) {
        MasterPO master = getMaster(msg);
        // The reply is built from and sent to the master resolved from this message.
        new EquipInitResp(master).sendNow(master);
    }
}
