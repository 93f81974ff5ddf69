/*
 * Client reply for a real-player slot, copied from a slot command. It holds the city, the
 * defending player's id (the B side, not the requester), that player's side data and the HP
 * carry-over.
 */
package com.rennorex.tcg.game.mix.cw.msg.city;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.mix.cw.mq.CWPtCmd;
import com.rennorex.tcg.msg.MsgDef;
import com.rennorex.tcg.play.param.HpExtend;
import com.rennorex.tcg.play.part.PlaySide;

/**
 * 真人坑位 の 返回
 */
@MsgDef(
        codec = 1, a = 50000, b = 64,
        from = 2, to = 0,
        title = "真人坑位 の 返回", hasContent = true
)
public class CWPtResp extends GameMsgOutput {

    /**
     * Leaves every field at its default: city 0 and null references.
     */
    public CWPtResp() {
    }

    public CWPtResp(CWPtCmd cmd) {
        this.city = cmd.city;
        // Taken from the B id, so the reply names the player being looked at.
        this.masterIdHex = cmd.masterIdHexB;
        this.playSide = cmd.playSide;
        this.hpExtend = cmd.hpExtend;
    }

    @ApiField(note = "城池")
    public int city;

    @ApiField(note = "玩家id")
    public String masterIdHex;

    @ApiField(note = "玩家一方数据")
    public PlaySide playSide;

    @ApiField(note = "血量继承数据")
    public HpExtend hpExtend;
}
