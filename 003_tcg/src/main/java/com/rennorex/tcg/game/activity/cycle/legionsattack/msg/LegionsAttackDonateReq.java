/*
 * Handles a legions attack donation. It marks the operation and calls donate on the player's
 * donate data. On success it sends the player's donate data and then the server-wide status, and
 * records participation; on failure it returns a notice.
 */
package com.rennorex.tcg.game.activity.cycle.legionsattack.msg;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDFunc;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.sa.SA;

/**
 * <pre>
 * 军团入侵捐献 の 请求
 * </pre>
 */
@MsgDef(codec = 1, a = 1031, b = 10, from = 0, to = 2, title = "军团入侵捐献 の 请求 ", hasContent = true)
public class LegionsAttackDonateReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        master.cur.op.setOperation(GDOperation.LEGIONS_ATTACK_DONATE);

        EcResult r = master.activity.cycle.legionsAttack.donateData.donate();

        if (r.ok()) {
            new LegionsAttackDonateResp(master).sendNow(master);
            // Of these handlers, only this one sends both the player's data and the server-wide
            // status after a success.
            new LegionsAttackStatusResp().sendNow(master);
            SA.stat.participate.record(master, GDFunc.LEGIONS_ATTACK);
        } else {
            Game.common.notice.message(master, r, true);
        }
        master.cur.op.clearOperation();
    }

}
