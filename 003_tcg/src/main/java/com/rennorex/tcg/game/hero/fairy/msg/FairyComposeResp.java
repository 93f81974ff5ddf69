/*
 * Server-to-client reply that carries the fairy created by a compose request.
 */
package com.rennorex.tcg.game.hero.fairy.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.item.fairy.FairyPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
        codec = 1, a = 5, b = 402, from = 2, to = 0,
        title = "仙器合成 の 返回",
        hasContent = true
)
public class FairyComposeResp extends GameMsgOutput {

    @ApiField(note = "合成的仙器", description = "")
    public FairyPO fairy;

    public FairyComposeResp(FairyPO fairy) {
        this.fairy = fairy;
    }
    /**
     * Leaves fairy null.
     */
    public FairyComposeResp() {
    }
}
