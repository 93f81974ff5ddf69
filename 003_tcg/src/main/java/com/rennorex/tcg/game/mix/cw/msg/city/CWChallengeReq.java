/*
 * Reads the target city id from the JSON body and asks the country-war module to challenge it. It
 * then shows the returned result to the player as a notice and logs a participation record for the
 * country-war function.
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
 * 国战挑战
 */
@MsgDef(
        codec = 1, a = 50000, b = 111,
        from = 2, to = 0,
        title = "国战战斗 の 请求", hasContent = true
)
@MsgInputData(type = CWChallengeReq.Req.class)
public class CWChallengeReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);

        EcResult r = Game.mix.cw.challenge(master, req.city);
        Game.common.notice.message(master, r, true);

        // Recorded after every challenge request, won, lost or refused, because the result only
        // feeds the notice above.
        SA.stat.participate.record(master, GDFunc.COUNTRY_WAR);
    }

    public static @ApiClass(note = "国战战斗 の 请求参数")
    class Req {
        @ApiField(note = "城池id")
        public int city;
    }
}
