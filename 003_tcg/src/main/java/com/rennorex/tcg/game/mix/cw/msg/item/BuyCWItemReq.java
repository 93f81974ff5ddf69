/*
 * Handles a client request to buy special war items. The JSON body is read into Req. The purchase
 * runs while an operation code is set on the player, and its result goes back to the player as a
 * notice.
 */
package com.rennorex.tcg.game.mix.cw.msg.item;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 50000, b = 13, from = 2, to = 0, title = "购买特殊道具 の 请求", hasContent = true)
@MsgInputData(type = BuyCWItemReq.Req.class)
public class BuyCWItemReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = (Req) msg.jsonValue(Req.class);
        // The operation code 30000 is set just before buyItem and cleared right after it, so it
        // covers only the purchase. The notice is sent after it has been cleared.
        master.cur.op.setOperation(30000);
        EcResult r = master.mix.cw.item.buyItem(req.tid, req.num);
        master.cur.op.clearOperation();
        Game.common.notice.message(master, r, true);
    }

    @ApiClass(note = "购买特殊道具 の 请求参数")
    public static class Req {
        @ApiField(note = "道具ID")
        public int tid;
        @ApiField(note = "数量")
        public int num;
    }

}
