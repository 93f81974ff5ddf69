/*
 * Message carrying the arena ticket purchase count; the constructor only stores it.
 */
package com.rennorex.tcg.game.pvp.arena.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 90, b = 16, from = 2, to = 0, title = "演武场挑战券购买数量 の 返回", hasContent = true)
public class BuyArenaTicketResp extends GameMsgOutput {
    @ApiField(note = "演武场挑战券购买数量")
    public int ticketBuyTime;

    public BuyArenaTicketResp(int ticketBuyTime) {
        this.ticketBuyTime = ticketBuyTime;
    }
}
