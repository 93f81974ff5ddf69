/*
 * Outgoing guild message that carries the player's own application data; the constructor stores it
 * and toString shows it.
 */
package com.rennorex.tcg.game.guild.msg.apply;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.guild.po.apply.MyGuildApplyPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 我的公会申请数据 の 返回
 */
@MsgDef(codec = 1, a = 18, b = 6, from = 2, to = 0, title = "我的公会申请数据 の 返回", hasContent = true)
public class MyGuildApplyResp extends GameMsgOutput {

    @ApiField(note = "我的公会申请数据")
    public MyGuildApplyPO apply;

    /**
     * The reference passed in is stored as given; a null value is kept, and toString prints it as
     * null.
     */
    public MyGuildApplyResp(MyGuildApplyPO apply) {
        this.apply = apply;
    }

    @Override
    public String toString() {
        return "MyGuildApplyResp(" +
                "apply=" + apply +
                ')';
    }
}
