/*
 * Answers a request for boss HP by sending the shared per-day HP map from the manager's loaded
 * state.
 */
package com.rennorex.tcg.game.activity.cycle.zoneboss.msg;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1016, b = 11, from = 0, to = 2, hasContent = true, title = "BOSS血量数据 の 请求")
public class ZoneBossDataReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        new ZoneBossHpDataResp(Game.activity.zoneBoss.status).sendNow(master);
    }
}
