/*
 * Outgoing reply (code 18/501) with the guild's red envelope data in one public field; toString
 * prints it for logs.
 */
package com.rennorex.tcg.game.guild.msg.redenvelope;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.guild.po.envelope.GuildEnvelopePO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 公会红包信息 の 返回
 */
@MsgDef(codec = 1, a = 18, b = 501,
        from = 2, to = 0, title = "公会红包信息 の 返回", hasContent = true)
public class GuildEnvelopeResp extends GameMsgOutput {
    @ApiField(note = "公会红包信息")
    public GuildEnvelopePO data;

    /**
     * The constructor keeps the given envelope data reference unchanged.
     */
    public GuildEnvelopeResp(GuildEnvelopePO data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GuildEnvelopeResp(" +
                "data=" + data +
                ")";
    }
}
