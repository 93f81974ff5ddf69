/*
 * Client request to exchange an item in the hang shop: it reads tid and num from the JSON body and
 * runs the exchange inside an operation tag.
 */
package com.rennorex.tcg.game.activity.cycle.sumholicarnival.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
        codec = 1,
        a = 1028,
        b = 5,
        from = 0,
        to = 2,
        title = "暑期狂欢小卖部兑换 の 请求",
        hasContent = false
)
@MsgInputData(type = ExchangeItemReq.Req.class)
public class ExchangeItemReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // The operation tag is set just before exchangeItem and cleared right after it returns.
        master.cur.op.setOperation(GDOperation.SUMMER_HOLIDAY_CARNIVAL_EXCHANGE);
        master.activity.cycle.sumHoliCarnivalHang.exchangeItem(req.tid, req.num);
        master.cur.op.clearOperation();
    }

    @ApiClass(note = "暑期狂欢小卖部兑换 の 请求参数")
    public static class Req {

        @ApiField(note = "商品id", description = "")
        public int tid;

        /**
         * This handler makes no check on the value; exchangeItem refuses zero or negative amounts.
         */
        @ApiField(note = "兑换的数量", description = "")
        public int num;

    }

}
