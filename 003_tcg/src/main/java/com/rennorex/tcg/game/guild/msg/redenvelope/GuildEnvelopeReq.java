/*
 * Handles the guild red envelope info request, which has no body to parse. For a player whose
 * guild check passes, it asks the guild envelope object to push an update to that player.
 */
package com.rennorex.tcg.game.guild.msg.redenvelope;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 公会红包信息 の 请求
 */
@MsgDef(codec = 1, a = 18, b = 500,
        from = 0, to = 2, title = "公会红包信息 の 请求", hasContent = true)
public class GuildEnvelopeReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        if (master.guild.checkGuild().ok()) {
            // A failed guild check produces no reply.
            master.guild.getGuild().envelope.noticeUpdate(master);
        }
    }
}
