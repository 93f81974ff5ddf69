/*
 * Outgoing message (code 18/12) with the player's own guild red envelope data, taken straight from
 * the master's guild state when it is built; toString prints it for logs.
 */
package com.rennorex.tcg.game.guild.msg.redenvelope;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.guild.po.MyGuildRedEnvelopePO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 我的公会红包数据 の 返回
 */
@MsgDef(codec = 1, a = 18, b = 12,
        from = 2, to = 0, title = "我的公会红包数据 の 返回", hasContent = true)
public class MyGuildEnvelopeResp extends GameMsgOutput {

    @ApiField(note = "我的公会红包信息")
    public MyGuildRedEnvelopePO envelope;

    public MyGuildEnvelopeResp(MasterPO master) {
        // master must be non-null here; the envelope reference held is the one current at
        // construction.
        envelope = master.guild.envelope;
    }

    @Override
    public String toString() {
        return "MyGuildEnvelopeResp(" +
                "envelope=" + envelope +
                ")";
    }
}
