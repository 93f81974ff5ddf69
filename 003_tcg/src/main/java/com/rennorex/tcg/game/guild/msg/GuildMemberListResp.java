/*
 * Outgoing message that carries a guild's member data to the client as one GuildMemberPO.
 */
package com.rennorex.tcg.game.guild.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.guild.po.member.GuildMemberPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, from = 2, to = 0
        , a = 18
        , b = 105, title = "公会成员列表 の 返回", hasContent = true)
public class GuildMemberListResp extends GameMsgOutput {

    @ApiField(note = "公会成员")
    public GuildMemberPO member;

    public GuildMemberListResp(GuildMemberPO p) {
        member = p;
    }

    @Override
    public String toString() {
        return "GuildMemberListResp(member=" + member + ")";
    }
}
