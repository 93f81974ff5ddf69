/*
 * Handles a request to send a guild red envelope of a given type id. The guild check result is
 * kept so it can be used on either path. On success the send goes to the guild's envelope object;
 * on failure the check's error text is shown to the player.
 */
package com.rennorex.tcg.game.guild.msg.redenvelope;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 发红包的请求
 */
@MsgDef(codec = 1, a = 18, b = 502,
        from = 0, to = 2, title = "发红包的请求", hasContent = true)
@MsgInputData(type = GiveEnvelopeReq.Req.class)
public class GiveEnvelopeReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        // The result is held in r because the failure branch needs its error message.
        EcResult r = master.guild.checkGuild();
        if (r.ok()) {
            master.guild.getGuild().envelope.sendRedEnveLope(master, req.id);
        } else {
            // This is the only envelope handler shown that reports a failed guild check to the
            // player.
            Game.common.notice.message(master, r.getErrormsg());
        }
    }

    @ApiClass(note = "发红包de请求参数")
    public static class Req {
        @ApiField(note = "红包类型ID")
        public int id;
    }
}
