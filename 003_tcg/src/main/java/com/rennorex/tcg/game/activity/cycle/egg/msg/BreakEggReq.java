/*
 * Handles a client's break request. It reads the chosen type, runs GoldenEggActivityPO.breakEgg
 * under the BREAK_GOLDEN_EGG operation tag, and shows the failure text to the player if the break
 * is refused.
 */
package com.rennorex.tcg.game.activity.cycle.egg.msg;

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

@SuppressWarnings("unused")
@MsgDef(
        codec = 1,
        a = 1008,
        b = 2,
        from = 0,
        to = 2,
        title = "砸金蛋执行 の 请求",
        hasContent = false)
@MsgInputData(type = BreakEggReq.Req.class)
public class BreakEggReq extends GameMsgInput {


    @Override
    public void handle(Msg msg, MasterPO master) {
        BreakEggReq.Req req = msg.jsonValue(BreakEggReq.Req.class);

        // The operation is set before breakEgg grants rewards and is cleared afterwards, whether
        // the break succeeded or not.
        master.cur.op.setOperation(GDOperation.BREAK_GOLDEN_EGG);
        EcResult r = master.activity.cycle.goldenEgg.breakEgg(req.type);
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
        }
        master.cur.op.clearOperation();
    }

    @ApiClass(note = "砸金蛋 の 请求参数")
    public static class Req {
        @ApiField(note = "方式", description = "单砸还是是连砸")
        public int type;
    }
}
