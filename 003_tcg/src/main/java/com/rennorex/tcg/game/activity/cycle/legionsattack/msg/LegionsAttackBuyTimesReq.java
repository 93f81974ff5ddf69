/*
 * Handles the client's request to buy extra challenge attempts for legions attack. It marks the
 * operation and calls buyTimes on the player's fb data. On success it pushes the updated fb data
 * and records participation; on failure it turns the result into a notice.
 */
package com.rennorex.tcg.game.activity.cycle.legionsattack.msg;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.sa.SA;

/**
 * <pre>
 * 军团入侵购买挑战次数 の 请求
 * </pre>
 */
@MsgDef(codec = 1, a = 1031, b = 7, from = 0, to = 2, title = "军团入侵购买挑战次数 の 请求 ", hasContent = true)
public class LegionsAttackBuyTimesReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        master.cur.op.setOperation(24410);

        EcResult r = master.activity.cycle.legionsAttack.fbData.buyTimes();

        if (r.ok()) {
            new LegionsAttackFbResp(master).sendNow(master);
            SA.stat.participate.record(master, 17200);
        } else {
            Game.common.notice.message(master, r, true);
        }
        // Runs after either branch, closing the operation opened at the start of the handler.
        master.cur.op.clearOperation();
    }

}
