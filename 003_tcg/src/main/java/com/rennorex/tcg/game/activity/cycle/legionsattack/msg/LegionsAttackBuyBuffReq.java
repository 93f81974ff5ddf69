/*
 * Handles the client's request to buy a legions attack buff. It marks the current operation, asks
 * the player's fb data to buy the buff, and on success pushes the refreshed fb data and records
 * participation. On failure it sends the error result back as a notice.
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
 * 军团入侵购买buff の 请求
 * </pre>
 */
@MsgDef(codec = 1, a = 1031, b = 6, from = 0, to = 2, title = "军团入侵购买buff の 请求 ", hasContent = true)
public class LegionsAttackBuyBuffReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        master.cur.op.setOperation(24440);

        EcResult r = master.activity.cycle.legionsAttack.fbData.buyBuff();

        if (r.ok()) {
            new LegionsAttackFbResp(master).sendNow(master);
            SA.stat.participate.record(master, 17200);
        } else {
            Game.common.notice.message(master, r, true);
        }
        // Reached on both the success and failure paths, so the operation set at the start ends
        // with this request.
        master.cur.op.clearOperation();
    }

}
