/*
 * Outgoing message that carries a whole GuildPO to the client as the guild detail reply.
 */
package com.rennorex.tcg.game.guild.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.guild.po.GuildPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, from = 2, to = 0
        , a = 18
        , b = 103, title = "公会详情 の 返回", hasContent = true)
public class GuildDetailResp extends GameMsgOutput {

    @ApiField(note = "公会详情")
    public GuildPO data;

    public GuildDetailResp(GuildPO p) {
        data = p;
    }

    @Override
    public String toString() {
        return "GuildDetailResp(data=" + data + ")";
    }
}
