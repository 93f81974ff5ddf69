/*
 * Decodes a fragment id and count from the client and runs the fragment sacrifice. The call runs
 * between setting and clearing the fragment-sacrifice operation mark on the master, so the mark
 * covers only that call.
 */
package com.rennorex.tcg.game.res.hero.sacrifice.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 11, b = 2, hasContent = true,
        from = 0, to = 2, title = "英雄碎片献祭执行 の 请求")
@MsgInputData(type = FragmentsSacrificeReq.Req.class)
public class FragmentsSacrificeReq extends GameMsgInput {


    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        master.cur.op.setOperation(GDOperation.FRAGMENT_SACRIFICE);
        {
            Game.res.sacrifice.fragmentSacrifice(master, req.id, req.num);
        }
        master.cur.op.clearOperation();
    }

    @ApiClass(note = "英雄碎片献祭执行 の 请求参数")
    public static class Req{
        @ApiField(note = "英雄碎片id")
        public int id;

        @ApiField(note = "数量", description = "需要献祭碎片数量")
        public int num;

    }
}
