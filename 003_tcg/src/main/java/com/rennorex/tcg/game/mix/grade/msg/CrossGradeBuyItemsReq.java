/*
 * Client request to buy items from the cross-grade mall. It reads the item id and count from the
 * JSON body and delegates the purchase to the player's mall object.
 */
package com.rennorex.tcg.game.mix.grade.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 61000, b = 20, from = 0, to = 2, title = "购买商品 の 请求", hasContent = true)
@MsgInputData(type = CrossGradeBuyItemsReq.Req.class)
public class CrossGradeBuyItemsReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // Operation code 28200 is set on the player's current state for the length of the purchase
        // and cleared right after.
        master.cur.op.setOperation(28200);
        master.mix.crossGradeMall.buyItem(req.tid, req.count);
        master.cur.op.clearOperation();
    }

    @ApiClass(note = "购买商品 の 请求参数")
    public static class Req {
        @ApiField(note = "需要购买商品的唯一id")
        public int tid;

        @ApiField(note = "购买商品的数量", description = "")
        public int count;
    }
}
