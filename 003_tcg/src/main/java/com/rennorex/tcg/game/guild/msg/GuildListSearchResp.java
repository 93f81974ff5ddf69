/*
 * Outgoing message holding the basic data of guilds whose names matched the search text in
 * GuildListReq. The list may be empty.
 */
package com.rennorex.tcg.game.guild.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.guild.po.GuildBasicPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(codec = 1, from = 2, to = 0
        , a = 18
        , b = 1002, title = "搜索出的公会信息 の 返回", hasContent = true)
public class GuildListSearchResp extends GameMsgOutput {

    @ApiField(note = "搜索出的公会基本信息", valueClass = GuildBasicPO.class)
    public List<GuildBasicPO> list;


    public GuildListSearchResp(List<GuildBasicPO> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "GuildListSearchResp(list=" + list + ")";
    }
}
