/*
 * Handles a request to dismiss a guild vice president. The JSON body is read into Req, and the id
 * goes to the guild's action component only when the sender's guild check passes.
 */
package com.rennorex.tcg.game.guild.msg.pos;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 18, b = 908, from = 0, to = 2, title = "解雇副会长 の 请求", hasContent = true)
@MsgInputData(type = DismissVicePresidentReq.Req.class)
public class DismissVicePresidentReq extends GameMsgInput
{
    @SuppressWarnings("unchecked")
    @Override
    public void handle(Msg msg, MasterPO master)
    {
        Req req = msg.jsonValue(Req.class);
        // If the check fails, nothing happens and no reply is sent from here.
        if(master.guild.checkGuild().ok()) {
            master.guild.getGuild().action.dismissVicePresident(master, req.idHex);
        }
    }

    @ApiClass(note = "解雇副会长 の 请求参数")
    public static class Req
    {
        /**
         * The current vice president's id as a hex string, forwarded without change.
         */
        @ApiField(note = "旧副会长的id")
        public String idHex;
    }
}
