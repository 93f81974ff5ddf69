/*
 * Outgoing message that sends the player's own guild performance record to the client.
 */
package com.rennorex.tcg.game.guild.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.guild.po.member.MyGuildPerformancePO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, from = 2, to = 0
        , a = 18
        , b = 4, title = "我的公会表现信息 の 返回", hasContent = true)
public class GuildPerformanceResp extends GameMsgOutput {
    @ApiField(note = "我的公会表现")
    public MyGuildPerformancePO performance;


    public GuildPerformanceResp(MyGuildPerformancePO p) {
        performance = p;
    }

    @Override
    public String toString() {
        return "GuildPerformanceResp(performance=" + performance + ")";
    }
}
