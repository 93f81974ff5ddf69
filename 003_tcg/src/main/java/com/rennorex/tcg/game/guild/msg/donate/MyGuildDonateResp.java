/*
 * Outgoing guild message that carries the player's own donation data, as opposed to the guild-wide
 * donation reply in this package.
 */
package com.rennorex.tcg.game.guild.msg.donate;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.guild.po.MyGuildDonatePO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 我的公会捐献 の 返回
 */
@MsgDef(codec = 1, a = 18, b = 10, from = 2, to = 0, title = "我的公会捐献 の 返回", hasContent = true)
public class MyGuildDonateResp extends GameMsgOutput {

    @ApiField(note = "我的公会捐献信息")
    public MyGuildDonatePO donate;

    /**
     * Stores the reference as given; toString prints null if none was supplied.
     */
    public MyGuildDonateResp(MyGuildDonatePO donate) {
        this.donate = donate;
    }

    @Override
    public String toString() {
        return "MyGuildDonateResp(" +
                "donate=" + donate +
                ')';
    }
}
