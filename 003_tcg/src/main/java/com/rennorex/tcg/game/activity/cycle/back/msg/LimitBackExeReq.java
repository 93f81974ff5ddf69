/*
 * Handles the client's limit-back request. It decodes a hero id and a target star, then runs the
 * rollback on the player's limit-back activity while the current operation is marked as a hero
 * rollback. On failure the player sees the error message; on success the player's linked state is
 * refreshed and pushed.
 */
package com.rennorex.tcg.game.activity.cycle.back.msg;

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

@MsgDef(
        codec = 1, a = 1013, b = 2,
        from = 0, to = 2,
        title = "限时回退执行 の 请求 ",
        hasContent = false
)
@MsgInputData(type = LimitBackExeReq.Req.class)
public class LimitBackExeReq extends GameMsgInput {

    @ApiClass(note = "限时回退执行 の 请求 ")
    public static class Req {

        @ApiField(note = "英雄的唯一ID")
        public String _idHex;

        @ApiField(note = "目标星级")
        public int tarStar;

    }

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // The marker wraps only the backExe call and is cleared before the result is checked, so
        // it is cleared on both success and failure.
        master.cur.op.setOperation(GDOperation.HERO_BACK);
        EcResult r = master.activity.cycle.limitBack.backExe(req._idHex, req.tarStar);
        master.cur.op.clearOperation();
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }
        master.yoke.updateAndNotify();
    }

}
