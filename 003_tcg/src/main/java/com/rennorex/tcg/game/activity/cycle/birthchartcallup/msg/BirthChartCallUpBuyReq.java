/*
 * Handles a client request to buy an item in the birth-chart call-up activity. The JSON body is
 * decoded into Req with an item id and a quantity. The purchase runs inside an operation context
 * on the player, and a failed result is shown to the player as a notice.
 */
package com.rennorex.tcg.game.activity.cycle.birthchartcallup.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 购买商品
 *
 */
@MsgDef(codec = 1, a = 1020, b = 2, from = 0, to = 2, title = "购买商品 の 请求 ", hasContent = false)
@MsgInputData(type = BirthChartCallUpBuyReq.Req.class)
public class BirthChartCallUpBuyReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        BirthChartCallUpBuyReq.Req req = msg.jsonValue(BirthChartCallUpBuyReq.Req.class);
        // Operation 21700 is active only while buyItem runs and is cleared before any notice is
        // sent.
        master.cur.op.setOperation(21700);
        EcResult res = master.activity.cycle.birthChartCallUp.buyItem(req.tid, req.num);
        master.cur.op.clearOperation();
        // Only a failure produces output here; a successful purchase sends nothing from this
        // handler.
        if (!res.ok()) {
            Game.common.notice.message(master, res.getErrormsg());
        }
    }

    @ApiClass(note = "购买商品 の 请求 ")
    public static class Req {

        @ApiField(note = "商品id")
        public int tid;

        @ApiField(note = "数量")
        public int num;
    }
}
