/*
 * Carries one newly added battlefield log entry, unlike GuildWarLogResp, which carries the whole
 * list. Nothing in this class sends it; callers construct it with the new entry.
 */
package com.rennorex.tcg.game.guild.war.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.guild.war.po.GuildWarLogPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
    codec = 1,
    a = 18,
    b = 3063,
    from = 2,
    to = 0,
    title = "公会战战场日志 の 更新",
    hasContent = true
)
public class GuildWarLogUpdate extends GameMsgOutput {
    @ApiField(
        note = "新增日志"
    )
    public GuildWarLogPO log;

    public GuildWarLogUpdate(GuildWarLogPO log) {
        this.log = log;
    }
}
