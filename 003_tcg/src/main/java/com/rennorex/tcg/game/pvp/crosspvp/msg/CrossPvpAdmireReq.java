/*
 * Handles a client's admire request on the cross-server ranking: it decodes the rank and idHex,
 * runs the admire logic inside a marked operation, then either sends the updated admire list back
 * or shows the failure as a notice.
 */
package com.rennorex.tcg.game.pvp.crosspvp.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 *
 * 点击对方榜单，对其膜拜
 */
@MsgDef(from = 0, to = 2, codec = 1, a = 33000, b = 9, title = "跨服演武场 の 膜拜请求", hasContent = true)
@MsgInputData(type = CrossPvpAdmireReq.Req.class)
public class CrossPvpAdmireReq extends GameMsgInput {
    @ApiClass(note = "膜拜 参数")
    public static final class Req {
        @ApiField(note = "第几名")
        public int rank;
        @ApiField(note = "idHex")
        public String idHex;
    }
    @Override
    public void handle(Msg msg) {
        MasterPO master = getMaster(msg);
        Req req = msg.jsonValue(Req.class);
        // The operation code is set only around handleLadderAdmire and is cleared straight after,
        // before any reply is sent.
        master.cur.op.setOperation(21311);
        EcResult r = master.pvp.crossPvp.handleLadderAdmire(master, req.rank, req.idHex);
        master.cur.op.clearOperation();
        
        if (r.ok()) {
            new CrossPvpAdmireResp(master).sendNow(master);
        }else {
            Game.common.notice.message(master, r, true);
        }
    }
}
