/*
 * Outgoing notice, code 18/202, that carries a single new guild log entry rather than the whole
 * log sent by 18/201; Lombok generates its constructor and toString.
 */
package com.rennorex.tcg.game.guild.msg.log;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.guild.po.log.GuildLogDetailPO;
import com.rennorex.tcg.msg.MsgDef;

import lombok.AllArgsConstructor;
import lombok.ToString;

@AllArgsConstructor
@ToString
@MsgDef(codec = 1, a = 18, b = 202, from = 2, to = 0, title = "公会新增日志 の 通知", hasContent = true)
public class GuildLogResp extends GameMsgOutput
{
    @ApiField(note = "新增日志")
    public GuildLogDetailPO log;
}
