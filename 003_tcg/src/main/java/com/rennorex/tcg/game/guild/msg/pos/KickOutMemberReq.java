/*
 * Handles a request to kick a member out of the guild. The body is parsed into Req, and the id is
 * passed to the guild's action component only if the sender is in a guild.
 */
package com.rennorex.tcg.game.guild.msg.pos;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 18, b = 909, from = 0, to = 2, title = "踢出成员 の 请求", hasContent = true)
@MsgInputData(type = KickOutMemberReq.Req.class)
public class KickOutMemberReq extends GameMsgInput
{
    @SuppressWarnings("unchecked")
    @Override
    public void handle(Msg msg, MasterPO master)
    {
        Req req = msg.jsonValue(Req.class);
        // If the guild check fails, this handler does nothing and sends nothing.
        if(master.guild.checkGuild().ok()) {
            master.guild.getGuild().action.kickOutMember(master, req.idHex);
        }
    }

    @ApiClass(note = "踢出成员 の 请求参数")
    public static class Req
    {
        /**
         * The id of the member to remove, as a hex string.
         */
        @ApiField(note = "被踢的成员id")
        public String idHex;
    }
}
