/*
 * Decodes a list of hero ids from the client and runs the hero sacrifice inside the hero-sacrifice
 * operation mark. The mark is cleared once the call returns.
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

import java.util.List;

@MsgDef(codec = 1, a = 11, b = 1, hasContent = true,
        from = 0, to = 2, title = "英雄献祭执行 の 请求")
@MsgInputData(type = HeroSacrificeReq.Req.class)
public class HeroSacrificeReq extends GameMsgInput {


    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        master.cur.op.setOperation(GDOperation.HERO_SACRIFICE);
        {
            Game.res.sacrifice.heroSacrifice(master, req.ids);
        }
        master.cur.op.clearOperation();
    }

    @ApiClass(note = "英雄献祭执行 の 请求参数")
    public static class Req{
        @ApiField(note = "英雄的id", description = "需要献祭英雄的id列表")
        public List<String> ids;
    }
}
