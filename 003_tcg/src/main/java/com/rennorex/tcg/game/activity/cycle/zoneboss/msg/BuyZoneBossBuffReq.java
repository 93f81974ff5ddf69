/*
 * Handles the player's request to buy a boss buff, which has no content; only a failed purchase
 * produces a reply here, as an error notice.
 */
package com.rennorex.tcg.game.activity.cycle.zoneboss.msg;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1016, b = 8, from = 0, to = 2, hasContent = false, title = "购买buff の 请求")
public class BuyZoneBossBuffReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        EcResult r = master.activity.cycle.zoneBoss.fb.buyBuff();
        if (!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
        }
    }
}
