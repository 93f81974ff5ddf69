/*
 * Handles a guild member's answer to a join application. It parses the applicant id and the
 * accept-or-reject flag, and when the sender is in a guild it forwards both to that guild's apply
 * component.
 */
package com.rennorex.tcg.game.guild.msg.pos;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 18, b = 304, from = 0, to = 2, title = "处理公会申请 の 请求", hasContent = true)
@MsgInputData(type = HandleJoinReq.Req.class)
public class HandleJoinReq extends GameMsgInput
{
    @SuppressWarnings("unchecked")
    @Override
    public void handle(Msg msg, MasterPO master)
    {
        Req req = msg.jsonValue(Req.class);
        // Without a guild there is no apply component to use, so the request is dropped without a
        // reply.
        if(master.guild.checkGuild().ok()) {
            master.guild.getGuild().apply.handleJoin(master, req.idHex, req.confirm);
        }
    }

    @ApiClass(note = "处理公会申请 の 请求参数")
    public static class Req
    {
        /**
         * The applicant's id as a hex string.
         */
        @ApiField(note = "要处理的成员id")
        public String idHex;

        @ApiField(note = "是否同意", description = "true是同意，false是拒绝")
        public boolean confirm;
    }
}
