/*
 * Handles a fairy recycle request by passing the fairy id, hero id and slot to the fairy
 * resource's recycle. Per the field notes, hero id and slot are only needed for a worn fairy. Only
 * failures produce a notice here, and no reply is built on success.
 */
package com.rennorex.tcg.game.hero.fairy.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 5, b = 322, from = 0, to = 2, title = "仙器回收 の 请求 ", hasContent = true)
@MsgInputData(type = FairyRecycleReq.Req.class)
public class FairyRecycleReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        var req = msg.jsonValue(Req.class);
        // The operation code is set just for the recycle call and cleared before the result is
        // looked at, so it is cleared on success and failure alike.
        master.cur.op.setOperation(23011);
        var r = Game.res.fairy.recycle(master, req.fairyIdHex, req.heroIdHex, req.pos);
        master.cur.op.clearOperation();
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }
    }

    @ApiClass(note = "仙器回收 の 请求参数")
    public static class Req {
        @ApiField(note = "仙器唯一id", description = "")
        public String   fairyIdHex;
        @ApiField(note = "英雄ID", description = "如果是背包里仙器的就不用传")
        public String   heroIdHex;
        @ApiField(note = "部位", valueClass = Byte.class, description = "如果是背包里仙器的就不用传")
        public byte      pos;
    }
}
