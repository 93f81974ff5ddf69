/*
 * Handles a client request to buy from the war random shop. The JSON body is read into Req. The
 * purchase runs while an operation code is set on the player, and its result goes back as a
 * notice.
 */
package com.rennorex.tcg.game.mix.cw.msg.mall;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 50000, b = 23, from = 2, to = 0, title = "随机商店购买 の 请求", hasContent = true)
@MsgInputData(type = BuyCWMallItemReq.Req.class)
public class BuyCWMallItemReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        // tid and num are passed to buyItem as they arrive; no check on them is made here.
        Req req = (Req) msg.jsonValue(Req.class);
        // The operation code 30001 covers only the buyItem call and is cleared before the notice
        // is sent.
        master.cur.op.setOperation(30001);
        EcResult r = master.mix.cw.mall.buyItem(req.tid, req.num);
        master.cur.op.clearOperation();
        Game.common.notice.message(master, r, true);
    }

    @ApiClass(note = "随机商店购买 の 请求参数")
    public static class Req {
        @ApiField(note = "道具ID")
        public int tid;
        @ApiField(note = "数量")
        public int num;
    }

}
