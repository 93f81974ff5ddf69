/*
 * Handles a request to appoint a guild vice president. It parses the body into Req, checks that
 * the sender is in a guild, then hands the target id to the guild's action component.
 */
package com.rennorex.tcg.game.guild.msg.pos;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 18, b = 907, from = 0, to = 2, title = "任命副会长 の 请求", hasContent = true)
@MsgInputData(type = AppointVicePresidentReq.Req.class)
public class AppointVicePresidentReq extends GameMsgInput
{
    @SuppressWarnings("unchecked")
    @Override
    public void handle(Msg msg, MasterPO master)
    {
        Req req = msg.jsonValue(Req.class);
        // A sender without a guild gets no action and no reply from this handler.
        if(master.guild.checkGuild().ok()) {
            master.guild.getGuild().action.appointVicePresident(master, req.idHex);
        }
    }

    @ApiClass(note = "任命副会长 の 请求参数")
    public static class Req
    {
        /**
         * The member's id as a hex string, passed to the appointment unchanged.
         */
        @ApiField(note = "新副会长的id")
        public String idHex;
    }
}
