/*
 * Client request to fight the dream boss of one difficulty. The difficulty is read from the JSON
 * body and handed to the player's boss dungeon, which validates it and starts the fight. The
 * resulting success or failure is reported back through the common notice, while the fight outcome
 * itself is sent separately as a result message.
 */
package com.rennorex.tcg.game.activity.cycle.dreamboss.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1040, b = 11, from = 0, to = 2, title = "梦境BOSS挑战 の 请求", hasContent = true)
@MsgInputData(type = DreamBossChallengeReq.Req.class)
public class DreamBossChallengeReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);

        // boss挑战
        EcResult r = master.activity.cycle.dreamBoss.fb.challenge(req.difficulty);
        Game.common.notice.message(master, r, true);
    }


    @ApiClass(note = "梦境BOSS挑战 の 请求参数")
    public static class Req {
        @ApiField(note = "难度", description = "")
        public int difficulty;
    }
}
