/*
 * Handles a guild log request that has no body: only when the sender passes the guild check does
 * it ask that guild's log to send the sender an update.
 */
package com.rennorex.tcg.game.guild.msg.log;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 18, b = 200, from = 0, to = 2, title = "公会日志信息 の 请求", hasContent = false)
public class GuildLogListReq extends GameMsgInput
{
    @Override
    public void handle(Msg msg, MasterPO master)
    {
        if(master.guild.checkGuild().ok()) {
            master.guild.getGuild().log.noticeUpdate(master);
        }
    }
}
