/*
 * Outgoing message that sends a guild's basic information to the client as a single GuildBasicPO.
 */
package com.rennorex.tcg.game.guild.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.guild.po.GuildBasicPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, from = 2, to = 0
        , a = 18
        , b = 101, title = "公会基本信息 の 返回", hasContent = true)
public class GuildBasicResp extends GameMsgOutput {

    @ApiField(note = "公会基本信息")
    public GuildBasicPO data;

    public GuildBasicResp(GuildBasicPO p) {
        data = p;
    }

    @Override
    public String toString() {
        return "GuildBasicResp(data=" + data + ")";
    }
}
