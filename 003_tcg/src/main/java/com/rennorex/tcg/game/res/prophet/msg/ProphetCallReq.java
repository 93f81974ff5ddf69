/*
 * Handles the summon request: it decodes the JSON body into Req and passes the id to heroCall. The
 * call sits between setting and clearing the PROPHET_CALL operation marker on the player.
 */
package com.rennorex.tcg.game.res.prophet.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 13, b = 1, from = 0, to = 2, title = "先知圣殿召唤 の 请求", hasContent = true)
@MsgInputData(type = ProphetCallReq.Req.class)
public class ProphetCallReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);

        master.cur.op.setOperation(GDOperation.PROPHET_CALL);

        Game.res.prophet.heroCall(master,req.id);

        master.cur.op.clearOperation();
    }

    @ApiClass(note = "先知圣殿召唤 の 请求参数")
    public static class Req {
        @ApiField(note = "阵营的id", description = "")
        public byte id;
    }
}
