/*
 * Answers a battlefield log request by sending the guild's war log list straight back in a
 * GuildWarLogResp.
 */
package com.rennorex.tcg.game.guild.war.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.guild.po.GuildPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
    codec = 1,
    a = 18,
    b = 3061,
    from = 0,
    to = 2,
    title = "公会战战场日志 の 请求",
    hasContent = true
)
public class GuildWarLogReq extends GameMsgInput {
    @Override
    public void handle(Msg msg,MasterPO master) {
        GuildPO guild = master.guild.getGuild();
        // A player without a guild gets no reply at all, not even an error notice.
        if(guild == null) return;

        new GuildWarLogResp(guild.war.logs).sendNow(master);
    }
}
