/*
 * Handles the client's cross-server challenge request. The JSON body is read into Req, and its
 * tarIdHex goes to the cross-server challenge service. The result that service returns is passed
 * to the notice module for the same master.
 */
package com.rennorex.tcg.game.pvp.across.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 91, b = AcrossMsg.challenge_req,
        from = 0, to = 2, title = "进行挑战 の 请求",
        hasContent = true)
@MsgInputData(type = AcrossChallengeReq.Req.class)
public class AcrossChallengeReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        EcResult r = Game.pvp.across.challenge(master, req.tarIdHex);
        Game.common.notice.message(master, r, true);
    }

    @ApiClass(note = "")
    public static class Req {

        /**
         * Expects the hex id from the owner field of an opponent entry that the server sent to
         * this client earlier.
         */
        @ApiField(note = "对手的唯一ID", description = "我给你的挑战对象信息里的owner._idHex")
        public String tarIdHex;

    }

}
