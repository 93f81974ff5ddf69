/*
 * Outgoing message that sends a guild's recruitment information to the client.
 */
package com.rennorex.tcg.game.guild.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.guild.po.GuildRecruitmentPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, from = 2, to = 0
        , a = 18
        , b = 107, title = "公会招募信息 の 返回", hasContent = true)
public class GuildRecruitmentResp extends GameMsgOutput {
    @ApiField(note = "公会招募信息")
    public GuildRecruitmentPO data;

    public GuildRecruitmentResp(GuildRecruitmentPO p) {
        data = p;
    }

    @Override
    public String toString() {
        return "GuildRecruitmentResp(data=" + data + ")";
    }
}
