/*
 * Outgoing guild message that carries one guild's application data; the constructor stores the
 * object and toString includes its string form.
 */
package com.rennorex.tcg.game.guild.msg.apply;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.guild.po.apply.GuildApplyPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 公会申请信息 の 返回
 */
@MsgDef(codec = 1, a = 18, b = 301, from = 2, to = 0, title = "公会申请信息 の 返回", hasContent = true)
public class GuildApplyResp extends GameMsgOutput {

    @ApiField(note = "公会申请信息", valueClass = GuildApplyPO.class)
    public GuildApplyPO apply;


    /**
     * The reference is stored as given with no null check, so a null apply is kept and toString
     * prints it as null.
     */
    public GuildApplyResp(GuildApplyPO apply) {
        this.apply = apply;
    }

    @Override
    public String toString() {
        return "GuildApplyResp(" +
                "apply=" + apply +
                ')';
    }
}
