/*
 * Answers a request for legions attack server-wide data by sending the current status at once. It
 * sets no operation and records nothing.
 */
package com.rennorex.tcg.game.activity.cycle.legionsattack.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * <pre>
 * 军团入侵全服数据の 请求
 * </pre>
 */
@MsgDef(codec = 1, a = 1031, b = 13, from = 0, to = 2, title = "军团入侵全服数据の 请求 ", hasContent = true)
public class LegionsAttackStatusReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        new LegionsAttackStatusResp().sendNow(master);
    }
}
