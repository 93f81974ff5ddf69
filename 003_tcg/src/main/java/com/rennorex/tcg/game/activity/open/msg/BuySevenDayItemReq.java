/*
 * Handler for a client request to buy from the seven-day shop. It decodes the JSON body into Req
 * and has the player's seven-day activity buy req.num of item req.tid, with operation code 20101
 * set for the duration of the call.
 */
package com.rennorex.tcg.game.activity.open.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgInputData(
        type = BuySevenDayItemReq.Req.class
)
@MsgDef(
        codec   = 1,
        a       = 1100,
        b       = 3,
        from    = 0,
        to      = 2,
        title   = " 购买七日历练商品 の 请求",
        hasContent = false
)
public class BuySevenDayItemReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // The operation is set before buyItem and cleared directly after it, so everything buyItem
        // does runs while this code is the current operation.
        master.cur.op.setOperation(20101);
        master.activity.open.sevenDay.buyItem(req.tid, req.num);
        master.cur.op.clearOperation();
    }

    @ApiClass(
            note = "购买七日历练商品 の 请求参数"
    )
    public static class Req {
        @ApiField(note = "商品ID", description = "")
        public int tid;

        @ApiField(note = "商品数量", description = "")
        public int num;
    }
}
