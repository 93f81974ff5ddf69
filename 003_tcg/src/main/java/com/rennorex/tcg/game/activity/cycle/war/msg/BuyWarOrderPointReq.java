/*
 * Handles a content-less client request that buys war order points for the sending master.
 */
package com.rennorex.tcg.game.activity.cycle.war.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1004, b = 3, from = 0, to = 2, title = "购买战令积分 の 请求", hasContent = false)
public class BuyWarOrderPointReq extends GameMsgInput {    
    @Override
    public void handle(Msg msg,MasterPO master) {
        // Operation 12101 is set only around buyPoint and cleared right after, so it covers just
        // that call.
        master.cur.op.setOperation(12101);
        master.activity.cycle.warOrder.buyPoint();
        master.cur.op.clearOperation();
    }
}
