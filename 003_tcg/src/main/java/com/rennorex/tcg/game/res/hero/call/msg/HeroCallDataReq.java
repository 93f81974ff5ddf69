/*
 * Handles the content-free hero-call data request by passing the sending master to the hero-call
 * handler's updateData with true. Any reply comes from that call, not from here.
 */
package com.rennorex.tcg.game.res.hero.call.msg;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 9, b = 1, hasContent = false,
        from = 0, to = 2, title = "召唤数据 の 请求")
public class HeroCallDataReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Game.res.heroCall.updateData(master, true);
    }

    @Override
    public String toString() {
        return "HeroCallDataReq()";
    }
}
