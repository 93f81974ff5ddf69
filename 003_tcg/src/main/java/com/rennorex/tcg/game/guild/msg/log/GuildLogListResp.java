/*
 * Outgoing message, code 18/201 after the log request's 18/200, that carries one whole guild log
 * object; Lombok supplies its one-argument constructor and toString.
 */
package com.rennorex.tcg.game.guild.msg.log;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.guild.po.log.GuildLogPO;
import com.rennorex.tcg.msg.MsgDef;

import lombok.AllArgsConstructor;
import lombok.ToString;

@AllArgsConstructor
@ToString
@MsgDef(codec = 1, a = 18, b = 201, from = 2, to = 0, title = "公会日志 の 返回", hasContent = true)
public class GuildLogListResp extends GameMsgOutput
{
    @ApiField(note = "公会日志")
    public GuildLogPO log;
}
