/*
 * Client request to buy a value pack item by tid: handle marks the player's current operation with
 * code 21100 while buyItem runs, clears the mark afterwards, and shows the failure message to the
 * player when the result is not ok.
 */
package com.rennorex.tcg.game.activity.cycle.valuepack.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1014, b = 2, from = 0, to = 2, title = "购买超值礼包 の 请求 ", hasContent = false)
@MsgInputData(type = BuyValuePackReq.Req.class)
public class BuyValuePackReq extends GameMsgInput {

    @ApiClass(note = "购买超值礼包 の 请求参数")
    public static class Req {
        @ApiField(note = "商品id")
        public int tid;
    }

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // The marker is set just before buyItem and cleared right after it, so whatever buyItem
        // does runs under that code.
        master.cur.op.setOperation(21100);
        EcResult r = master.activity.cycle.valuePack.buyItem(req.tid);
        master.cur.op.clearOperation();

        // A successful purchase sends no notice from here.
        if(!r.ok()){
            Game.common.notice.message(master, r.getErrormsg());
        }
    }
}
