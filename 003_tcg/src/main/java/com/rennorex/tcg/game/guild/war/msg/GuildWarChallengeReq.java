/*
 * Handles a guild war challenge request. It decodes the stronghold id and difficulty from the
 * message JSON, passes them to the player's guild war module, and reports the returned result
 * through the common notice service.
 */
package com.rennorex.tcg.game.guild.war.msg;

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
    codec = 1,
    a = 18,
    b = 3011,
    from = 0,
    to = 2,
    title = "公会战挑战 の 请求",
    hasContent = true
)
@MsgInputData(type = GuildWarChallengeReq.Req.class)
public class GuildWarChallengeReq extends GameMsgInput {

    @Override
    public void handle(Msg msg,MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // The handler makes no checks of its own on ptId or difficulty, so challenge receives them
        // exactly as decoded.
        EcResult r = master.guild.war.challenge(req.ptId,req.difficulty);
        Game.common.notice.message(master, r, true);
    }

    @ApiClass(
        note = "公会战挑战 の 请求参数"
    )
    public static final class Req {
        @ApiField(
            note = "挑战的据点ID"
        )
        public int ptId;
        @ApiField(
            note = "挑战的难度"
        )
        public int difficulty;
    }
}
