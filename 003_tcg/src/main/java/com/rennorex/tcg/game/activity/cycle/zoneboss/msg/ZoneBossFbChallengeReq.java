/*
 * Starts a boss challenge for the player. The call runs inside the challenge operation tag, so any
 * resources it changes are attributed to it. Failures go back as a notice.
 */
package com.rennorex.tcg.game.activity.cycle.zoneboss.msg;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1016, b = 5, from = 0, to = 2, hasContent = true, title = "全服BOSS关卡挑战 の 请求")
public class ZoneBossFbChallengeReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        master.cur.op.setOperation(GDOperation.ZONE_BOSS_CHALLENGE);
        EcResult r = master.activity.cycle.zoneBoss.fb.challenge();
        // The tag is cleared before any notice is sent, so it does not stay set after this
        // request.
        master.cur.op.clearOperation();
        if (!r.ok()) {
            Game.common.notice.message(master, r, true);
        }
    }
}
