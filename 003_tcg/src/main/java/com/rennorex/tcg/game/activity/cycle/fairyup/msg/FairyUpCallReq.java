/*
 * Handles a client call request for the fairy-up activity. It decodes the type tid, tags the
 * master's current operation with it, and delegates to the master's fairy-up state. A successful
 * result counts toward participation statistics. A failed result is shown to the player as a
 * notice instead.
 */
package com.rennorex.tcg.game.activity.cycle.fairyup.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.sa.SA;

@MsgDef(codec = 1, a = 1048, b = 2, from = 0, to = 2, title = "召唤 の 请求", hasContent = false)
@MsgInputData(type = FairyUpCallReq.Req.class)
public class FairyUpCallReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req input = msg.jsonValue(Req.class);
        // The tag is set before the call so that anything recorded during the call is attributed
        // to this operation and tid; it is cleared on both paths at the end.
        master.cur.op.setOperation(GDOperation.FAIRY_UP_CALL, input.tid);
        EcResult r = master.activity.cycle.fairyUp.call(input.tid);
        if(r.ok()) {
            SA.stat.participate.record(master, GDFunc.FAIRY_UP);
        } else {
            Game.common.notice.message(master, r, true);
        }
        master.cur.op.clearOperation();
    }

    @ApiClass(note = "召唤 の 请求参数")
    public static class Req {
        @ApiField(note = "类型tid")
        public int tid;
    }
}
