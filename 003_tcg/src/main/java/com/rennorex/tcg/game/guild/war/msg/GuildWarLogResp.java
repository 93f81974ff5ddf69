/*
 * Response carrying the whole battlefield log list of the player's guild war.
 */
package com.rennorex.tcg.game.guild.war.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.guild.war.po.GuildWarLogPO;
import com.rennorex.tcg.msg.MsgDef;

import java.util.List;

@MsgDef(
    codec = 1,
    a = 18,
    b = 3062,
    from = 2,
    to = 0,
    title = "公会战战场日志 の 返回",
    hasContent = true
)
public class GuildWarLogResp extends GameMsgOutput {

    @ApiField(
        note = "战场日志",
        valueClass = GuildWarLogPO.class
    )
    public List<GuildWarLogPO> logs;

    public GuildWarLogResp(List<GuildWarLogPO> logs) {
        // Stores the caller's list itself rather than a copy, so later changes to the guild's log
        // list show through this field.
        this.logs = logs;
    }
}
