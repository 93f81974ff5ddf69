/*
 * Server-to-client message carrying the server-wide legions attack status object, which is shared
 * by all players.
 */
package com.rennorex.tcg.game.activity.cycle.legionsattack.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.legionsattack.po.LegionsAttackSPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

/**
 * <pre>
 * 军团入侵全服数据 の 返回
 * </pre>
 */
@MsgDef(codec = 1, a = 1031, b = 5, from = 2, to = 0, title = "军团入侵全服数据 の 返回", hasContent = true)
public class LegionsAttackStatusResp extends GameMsgOutput {

    @ApiField(note = "军团入侵全服数据")
    public LegionsAttackSPO status;

    public LegionsAttackStatusResp() {
        // Reads the global status when the message is built, so each new instance picks up
        // whatever object is held there at that moment.
        status = Game.activity.legionsAttack.status;
    }
}
