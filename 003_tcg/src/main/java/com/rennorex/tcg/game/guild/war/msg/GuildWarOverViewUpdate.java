/*
 * Update message that bundles a freshly built overview summary with the profile of a single
 * changed stronghold, instead of the full ptList that GuildWarOverViewResp sends.
 */
package com.rennorex.tcg.game.guild.war.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.guild.po.GuildPO;
import com.rennorex.tcg.game.guild.war.po.GuildPtPO;
import com.rennorex.tcg.game.guild.war.vo.GuildWarBaseVO;
import com.rennorex.tcg.game.guild.war.vo.GuildWarPtProfileVO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
    codec = 1,
    a = 18,
    b = 3024,
    from = 2,
    to = 0,
    title = "公会战概览数据 の 更新",
    hasContent = true
)
public class GuildWarOverViewUpdate extends GameMsgOutput {
    @ApiField(
        note = "概览数据",
        description = ""
    )
    public GuildWarBaseVO base;

    @ApiField(
        note = "单个据点数据更新",
        description = ""
    )
    public GuildWarPtProfileVO pt;

    public GuildWarOverViewUpdate(GuildPO guild, GuildPtPO pt) {
        // Both views are built in the constructor, so they reflect the guild state at the moment
        // the message is created.
        base = GuildWarBaseVO.build(guild.war);
        this.pt = GuildWarPtProfileVO.build(pt);
    }
}
