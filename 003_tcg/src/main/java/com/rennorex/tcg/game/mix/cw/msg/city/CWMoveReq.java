/*
 * Reads the destination city from the JSON body, asks the country-war module to move the player
 * there, and shows the returned outcome as a notice.
 */
package com.rennorex.tcg.game.mix.cw.msg.city;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.sa.SA;

/**
 * 国战迁移
 */
@MsgDef(
        codec = 1, a = 50000, b = 101,
        from = 2, to = 0,
        title = "国战迁移 の 请求", hasContent = true
)
@MsgInputData(type = CWMoveReq.Req.class)
public class CWMoveReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);

        // The city id is not checked here. Whether it exists or can be reached is left to the move
        // call.
        EcResult r = Game.mix.cw.move(master, req.city);
        Game.common.notice.message(master, r, true);

        // Participation is logged after every move request, even a refused one.
        SA.stat.participate.record(master, GDFunc.COUNTRY_WAR);
    }

    public static @ApiClass(note = "国战迁移 の 请求参数")
    class Req {
        @ApiField(note = "城池id")
        public int city;
    }
}
