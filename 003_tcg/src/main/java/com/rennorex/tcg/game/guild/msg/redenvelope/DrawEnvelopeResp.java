/*
 * Outgoing message (code 18/505) sent for a successful envelope grab, holding the envelope's hex
 * id and its reward; toString prints both for logs.
 */
package com.rennorex.tcg.game.guild.msg.redenvelope;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 抢红包成功 の 返回
 */
@MsgDef(codec = 1, a = 18, b = 505,
        from = 2, to = 0, title = "抢红包成功 の 返回", hasContent = true)
public class DrawEnvelopeResp extends GameMsgOutput {
    @ApiField(note = "抢到的红包id")
    public String idHex;
    @ApiField(note = "红包奖励内容")
    public MixRes reward;

    /**
     * Both values are stored as given, with no null check or copy.
     */
    public DrawEnvelopeResp(String idHex, MixRes reward) {
        this.idHex = idHex;
        this.reward = reward;
    }

    @Override
    public String toString() {
        return "DrawEnvelopeResp(" +
                "idHex=" + idHex +
                ", reward=" + reward +
                ")";
    }
}
