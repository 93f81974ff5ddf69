/*
 * Response carrying the stored stronghold object for one side, with the requested team echoed
 * alongside it.
 */
package com.rennorex.tcg.game.guild.war.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.guild.war.po.GuildPtPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
    codec = 1,
    a = 18,
    b = 3032,
    from = 2,
    to = 0,
    title = "公会战据点数据 の 返回",
    hasContent = true
)
public class GuildWarPtResp extends GameMsgOutput {
    @ApiField(
        note = "选择的队伍",
        description = "1是我方 2是敌方"
    )
    public byte team;

    @ApiField(
        note = "据点详情"
    )
    public GuildPtPO pt;

    public GuildWarPtResp(byte team,GuildPtPO pt) {
        this.team = team;
        // The stronghold object itself is sent, not a profile view like the GuildWarPtProfileVO
        // used in overviews.
        this.pt = pt;
    }
}
