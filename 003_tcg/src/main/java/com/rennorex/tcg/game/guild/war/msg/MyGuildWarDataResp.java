/*
 * Response carrying the player's personal guild war record. The record is read from
 * master.guild.war on the player, so no guild lookup is needed.
 */
package com.rennorex.tcg.game.guild.war.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.guild.po.MyGuildWarPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
    codec = 1,
    a = 18,
    b = 3006,
    from = 2,
    to = 0,
    title = "我的公会战数据 の 返回",
    hasContent = true
)
public class MyGuildWarDataResp extends GameMsgOutput {
    @ApiField(
        note = "我的公会战数据"
    )
    public MyGuildWarPO war;

    public MyGuildWarDataResp(MasterPO master) {
        // References the player's live record rather than a copy.
        this.war = master.guild.war;
    }
}
