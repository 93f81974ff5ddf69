/*
 * Handles the client's fairy back request by decoding the JSON body into Req and passing it to the
 * fairy handler's back method. The operation is set only for the duration of that call. A failure
 * is shown to the player as a message; on success the handler has already sent its own notices.
 */
package com.rennorex.tcg.game.hero.fairy.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
        codec = 1, a = 5, b = 331, from = 0, to = 2,
        title = "仙器回炉 の 请求 ",
        hasContent = true
)
@MsgInputData(
        type = FairyBackReq.Req.class
)
public class FairyBackReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        master.cur.op.setOperation(23040);
        EcResult r = Game.res.fairy.back(master, req.fairyIdHex, req.heroIdHex, req.pos);
        master.cur.op.clearOperation();
        if (!r.ok()) {
            Game.common.notice.message( master, r.getErrormsg());
        }
    }

    @ApiClass(note = "仙器回炉 の 请求参数")
    public static class Req {

        @ApiField(note = "仙器唯一id", description = "")
        public String fairyIdHex;

        /**
         * Leave this blank for a bag fairy; getFairy then searches the bag by id and ignores pos.
         */
        @ApiField(note = "英雄ID", description = "如果是背包里仙器的就不用传")
        public String heroIdHex;

        @ApiField(note = "部位", valueClass = Byte.class, description = "如果是背包里仙器的就不用传")
        public byte pos;

    }
}
