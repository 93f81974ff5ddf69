/*
 * Client request to exchange drop currency for a shop item. It decodes tid and num from JSON and
 * passes them to the player's drop activity data, with the call wrapped in an operation tag.
 */
package com.rennorex.tcg.game.activity.cycle.drop.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1001, b = 2, from = 0, to = 2,
        title = " 兑换奖励 の 请求", hasContent = false)
@MsgInputData(type = ExchangeItemReq.Req.class)
public class ExchangeItemReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // Tags the exchange with the hang drop purchase operation for the span of the call, then
        // clears the tag after it.
        master.cur.op.setOperation(GDOperation.HANG_DROP_BUY);
        master.activity.cycle.drop.exchangeItem(req.tid, req.num);
        master.cur.op.clearOperation();
    }

    @ApiClass(note = "兑换奖励 の 请求参数")
    public static class Req {
        @ApiField(note = "商品id", description = "")
        public int tid;
        @ApiField(note = "兑换的数量", description = "")
        public int num;
    }
}
