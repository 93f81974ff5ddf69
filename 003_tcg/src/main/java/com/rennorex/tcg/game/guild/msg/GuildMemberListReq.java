/*
 * Handles a client request for the guild member list. If the player's guild check passes, the
 * player's guild member data pushes its update to that player.
 */
package com.rennorex.tcg.game.guild.msg;

import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, from = 0, to = 2
        , a = 18
        , b = 104, title = "公会成员列表 の 请求", hasContent = false)
public class GuildMemberListReq extends GameMsgInput {

    @Override
    public void handle(Msg msg, MasterPO master) {
        if (master.guild.checkGuild().ok()) {
            master.guild.getGuild().member.noticeUpdate(master);
        }
    }
}
