/*
 * Replies to a request for the global war log by wrapping the shared log in a CWLogResp and
 * sending it at once.
 */
package com.rennorex.tcg.game.mix.cw.msg.log;

import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 50000, b = 35, from = 2, to = 0, title = "国战全局日志 の 请求", hasContent = true)
public class CWLogReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        // The log comes from Game.mix.cw.holder, not from the master, so every player is sent the
        // same log object.
        new CWLogResp(Game.mix.cw.holder.log).sendNow(master);
    }

}
