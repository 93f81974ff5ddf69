/*
 * Handles a client request to challenge the world boss dungeon; it starts a manual challenge,
 * which uses up a daily attempt, and reports any failure to the player through a notice.
 */
package com.rennorex.tcg.game.activity.cycle.worldboss.msg;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef (
    codec = 1, a = 1012, b = 3, from = 0, to = 2, hasContent = true,
    title = "挑战世界BOSS の 请求"
)
public class WorldBossFbChallengeReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        // Passing false marks this as a manual challenge, so the daily attempt limit is checked
        // and counted.
        EcResult r = master.activity.cycle.worldBoss.fb.challenge(false);
        if (!r.ok()) {
            Game.common.notice.message(master, r, true);
        }
    }
}
