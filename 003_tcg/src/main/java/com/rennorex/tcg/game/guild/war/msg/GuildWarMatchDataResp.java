/*
 * Response carrying the list of guild war match groups, which GuildWarMatchDataReq reads from the
 * shared guild war status.
 */
package com.rennorex.tcg.game.guild.war.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.mix.guild.war.spo.GuildWarMatchGroup;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(
    codec = 1,
    a = 18,
    b = 3002,
    from = 2,
    to = 0,
    title = "公会战对阵信息 の 返回",
    hasContent = true
)
public class GuildWarMatchDataResp extends GameMsgOutput {
    @ApiField(
        note = "对阵列表",
        valueClass = GuildWarMatchGroup.class
    )
    public List<GuildWarMatchGroup> mathList;

    public GuildWarMatchDataResp(List<GuildWarMatchGroup> mathList) {
        // Stores the shared list passed in, not a copy.
        this.mathList = mathList;
    }
}
