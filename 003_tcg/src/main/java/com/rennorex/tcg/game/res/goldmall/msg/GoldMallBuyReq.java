/*
 * Handles a gold shop purchase request. The JSON body is read into Req, and its boxId goes to
 * master.res.goldMall.buyBox, with operation code 810 set on master.cur.op only around that call.
 * buyBox reports its own failures and sends the updated shop data itself.
 */
package com.rennorex.tcg.game.res.goldmall.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 15, b = 3, from = 0, to = 2, hasContent = true, title = "金币商店购买 の 请求")
@MsgInputData(type = GoldMallBuyReq.Req.class)
public class GoldMallBuyReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);

        master.cur.op.setOperation(810);
        master.res.goldMall.buyBox(req.boxId);
        master.cur.op.clearOperation();
    }

    @ApiClass(note = "金币商店购买 の 请求参数")
    public static class Req {
        @ApiField(note = "宝箱id", description = "")
        public int boxId;
    }
}
