/*
 * Outgoing guild message that carries the guild-wide donation data; the constructor stores it and
 * toString shows it.
 */
package com.rennorex.tcg.game.guild.msg.donate;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.guild.po.GuildDonatePO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 公会捐献数据 の 返回
 */
@MsgDef(codec = 1, a = 18, b = 401, from = 2, to = 0, title = "公会捐献数据 の 返回", hasContent = true)
public class GuildDonateResp extends GameMsgOutput {

    @ApiField(note = "公会捐献数据")
    public GuildDonatePO donate;

    /**
     * The reference is stored as given; a null value is printed as null.
     */
    public GuildDonateResp(GuildDonatePO donate) {
        this.donate = donate;
    }

    @Override
    public String toString() {
        return "GuildDonateResp(" +
                "donate=" + donate +
                ')';
    }
}
