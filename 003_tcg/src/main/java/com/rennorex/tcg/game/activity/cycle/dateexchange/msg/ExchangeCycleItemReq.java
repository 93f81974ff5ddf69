/*
 * Handles a player's request to exchange a number of units of one cycle mall item. It decodes the
 * tid and the count, and runs the exchange through the player's mall collection while the
 * operation is marked. If the exchange is refused, the failure result is shown to the player.
 */
package com.rennorex.tcg.game.activity.cycle.dateexchange.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1042, b = 3, from = 0, to = 2, title = "购买0元商品的 の 请求  ", hasContent = false)
@MsgInputData(type = ExchangeCycleItemReq.Req.class)
public class ExchangeCycleItemReq extends GameMsgInput {
    
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        master.cur.op.setOperation(GDOperation.CYCLE_EXCHANGE_MALL_EXCHANGE);
        EcResult r = master.activity.cycle.cycleExchangeMall.exchange(req.tid, req.num);
        if (!r.ok()) {
            Game.common.notice.message(master, r, true);
        }
        // The operation is cleared on both the success and the failure path, so it does not stay
        // set after this request.
        master.cur.op.clearOperation();
        
    }
    
    @ApiClass(note = "兑换商品的 の 请求参数")
    public static class Req {
        @ApiField(note = "商品tid")
        public int tid;
        @ApiField(note = "商品数量")
        public int num;
    }
}
