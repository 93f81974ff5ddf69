/*
 * Answers the on-login request with cross-server arena data, or with an empty reply when
 * cross-server play is disabled.
 */
package com.rennorex.tcg.game.pvp.crosspvp.msg;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1,
        a = 33000, b = 11,
        from = 0, to = 2,
        title = "跨服演武场 の 刚登录时需要数据请求",
        hasContent = true)
public class CrossPvpReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        // Even when disabled the client gets a reply: the no-argument CrossPvpResp leaves every
        // field at its default, that is 0, false or null.
        if (!Game.pvp.crossPvp.crossEnabled()) {
            new CrossPvpResp().sendNow(master);
            return;
        }

        CrossPvpResp resp = new CrossPvpResp(master);
        resp.sendNow(master);
    }

}
