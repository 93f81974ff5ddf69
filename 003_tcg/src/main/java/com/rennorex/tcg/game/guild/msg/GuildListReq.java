/*
 * Handles a request for the server's guild list. It answers with either every guild's basic data
 * or only the guilds whose names contain the search text. The two cases use different reply types,
 * so the client can tell a full listing from a search result.
 */
package com.rennorex.tcg.game.guild.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.guild.po.GuildBasicPO;
import com.rennorex.tcg.game.guild.po.GuildPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@MsgDef(codec = 1, from = 0, to = 2
        , a = 18
        , b = 1000, title = "全服公会基本信息 の 请求", hasContent = true)
@MsgInputData(type = GuildListReq.Req.class)
public class GuildListReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        Req input = msg.jsonValue(Req.class);
        List<GuildBasicPO> list = new ArrayList<>();
        // A missing or blank des lists every guild.
        if (StringUtils.isBlank(input.des)) {
            for (GuildPO guildPO : Game.guild.getGuildList()) {
                list.add(guildPO.basic);
            }
            new GuildListResp(list).sendNow(master);
        } else {
            for (GuildPO guildPO : Game.guild.getGuildList()) {
                // Matching is a case-sensitive substring test on the guild name, so "ab" matches
                // "xaby".
                if (!guildPO.basic.guildName.contains(input.des)) continue;
                list.add(guildPO.basic);
            }
            new GuildListSearchResp(list).sendNow(master);
        }
    }


    @ApiClass(note = "获取全服公会基本信息 の 请求参数")
    public static class Req {
        @ApiField(note = "公会名称描述", description = "不传则查全部公会")
        public String des;
    }
}
