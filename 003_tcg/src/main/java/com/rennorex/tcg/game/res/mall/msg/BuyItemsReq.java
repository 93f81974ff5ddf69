/*
 * Entry point for a client purchase. It parses the mall id, item id and count, marks the player's
 * current operation while MallHandler.buyItem runs, then clears the mark. buyItem reports its own
 * failures, so no result is checked here.
 */
package com.rennorex.tcg.game.res.mall.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 8, b = 3, from = 0, to = 2, title = "购买商品 の 请求", hasContent = true)
@MsgInputData(type = BuyItemsReq.Req.class)
public class BuyItemsReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        master.cur.op.setOperation(801, req.mallId);
        Game.res.mall.buyItem(master, req.mallId, req.idHex, req.count);
        master.cur.op.clearOperation();
    }

    @ApiClass(note = "购买商品 の 请求参数")
    public static class Req {

        @ApiField(note = "商店ID", description = "")
        public int mallId;

        /**
         * idHex picks one item instance, because the same product can appear in a mall more than
         * once.
         */
        @ApiField(note = "需要购买商品的唯一id", description = "现在同一个商品可能会刷出多次")
        public String idHex;

        @ApiField(note = "购买商品的数量", description = "")
        public int count;

    }
}
