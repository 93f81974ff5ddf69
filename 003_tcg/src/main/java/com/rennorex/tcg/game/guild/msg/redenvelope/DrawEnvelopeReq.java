/*
 * Handles a request to grab a guild red envelope. The JSON body gives the envelope id as a hex
 * string. Once the guild check passes, the draw is handed to the guild's envelope object; this
 * handler sends nothing itself.
 */
package com.rennorex.tcg.game.guild.msg.redenvelope;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 抢红包的请求
 */
@MsgDef(codec = 1, a = 18, b = 504,
        from = 0, to = 2, title = "抢红包的请求", hasContent = true)
@MsgInputData(type = DrawEnvelopeReq.Req.class)
public class DrawEnvelopeReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        Req req = msg.jsonValue(Req.class);
        if (master.guild.checkGuild().ok()) {
            // The id string is passed on as received, and a failed guild check drops the request
            // silently.
            master.guild.getGuild().envelope.drawRedEnveLope(master, req.idHex);
        }
    }

    @ApiClass(note = "要抢的红包")
    public static class Req {
        @ApiField(note = "红包ID", description = "")
        public String idHex;
    }
}
