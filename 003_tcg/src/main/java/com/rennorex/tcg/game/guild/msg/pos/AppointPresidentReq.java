/*
 * Handles a request to appoint a new guild president. The JSON body is parsed into the nested Req,
 * and the target id is handed to the guild's action component only when the sender is in a guild.
 */
package com.rennorex.tcg.game.guild.msg.pos;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 18, b = 906, from = 0, to = 2, title = "任命新会长 の 请求", hasContent = true)
@MsgInputData(type = AppointPresidentReq.Req.class)
public class AppointPresidentReq extends GameMsgInput
{
    @SuppressWarnings("unchecked")
    @Override
    public void handle(Msg msg, MasterPO master)
    {
        Req req = msg.jsonValue(Req.class);
        // If the guild check fails, this handler does nothing and sends nothing.
        if(master.guild.checkGuild().ok()) {
            master.guild.getGuild().action.appointPresident(master, req.idHex);
        }
    }

    @ApiClass(note = "任命新会长 の 请求参数")
    public static class Req
    {
        /**
         * The target member's id as a hex string, passed on unchanged.
         */
        @ApiField(note = "新会长的id")
        public String idHex;
    }
}
