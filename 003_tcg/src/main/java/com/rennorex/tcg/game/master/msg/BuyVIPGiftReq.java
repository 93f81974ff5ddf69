/*
 * Handles a client's purchase of the VIP privilege gift for a given VIP level. The parsed level
 * goes to the player's VIP component.
 */
package com.rennorex.tcg.game.master.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 2, b = 52, from = 0, to = 2, title = " 购买VIP特权礼包の请求",
        hasContent = true)
@MsgInputData(type = BuyVIPGiftReq.Req.class)
public class BuyVIPGiftReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);

        // Operation code 11901 is set before the purchase and cleared after it, so that work done
        // inside bugGift runs under this operation.
        master.cur.op.setOperation(11901);
        master.vip.bugGift(req.vipLevel);
        master.cur.op.clearOperation();
    }

    @ApiClass(note = "购买VIP特权礼包の请求参数")
    public static class Req {
        @ApiField(note = "vip等级")
        public int vipLevel;
    }
}
