/*
 * Handles a request for the player's own guild war data. After a successful guild membership check
 * it sends a MyGuildWarDataResp; otherwise it shows only the error text as a notice.
 */
package com.rennorex.tcg.game.guild.war.msg;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
    codec = 1,
    a = 18,
    b = 3005,
    from = 0,
    to = 2,
    title = "我的公会战数据 の 请求",
    hasContent = true
)
public class MyGuildWarDataReq extends GameMsgInput {
    @Override
    public void handle(Msg msg,MasterPO master) {
        EcResult r = master.guild.checkGuild();

        // The else branch is the only path that sends a response.
        if(!r.ok()) {
            Game.common.notice.message(master, r.getErrormsg());
            return;
        }else {
            new MyGuildWarDataResp(master).sendNow(master);
        }
    }
}
