/*
 * Outgoing message holding the basic data of all guilds, filled by GuildListReq when no search
 * text is given.
 */
package com.rennorex.tcg.game.guild.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.guild.po.GuildBasicPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(codec = 1, from = 2, to = 0
        , a = 18
        , b = 1001, title = "全服公会基本信息 の 返回", hasContent = true)
public class GuildListResp extends GameMsgOutput {

    @ApiField(note = "全服公会基本信息", valueClass = GuildBasicPO.class)
    public List<GuildBasicPO> list;


    public GuildListResp(List<GuildBasicPO> list) {
        this.list = list;
    }

    /**
     * The no-argument constructor leaves list null.
     */
    public GuildListResp() {
    }

    @Override
    public String toString() {
        return "GuildListResp(list=" + list + ")";
    }
}
