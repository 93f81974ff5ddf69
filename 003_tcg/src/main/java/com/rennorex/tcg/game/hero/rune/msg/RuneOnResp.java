/*
 * Reports to the client which hero put on which rune in which slot, registered under a = 5, b = 22
 * after the request's 21.
 */
package com.rennorex.tcg.game.hero.rune.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.item.rune.RunePO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * RuneOnResp
 */
@MsgDef(
        codec = 1,
        a = 5,
        b = 22,
        from = 2,
        to = 0,
        title = "英雄穿符文の 返回",
        hasContent = true
)
public class RuneOnResp extends GameMsgOutput {

    /**
     * 英雄ID
     */
    @ApiField(note = "英雄ID", description = "哪一个英雄穿上了符文")
    public String heroIdHex;

    /**
     * 符文信息
     */
    @ApiField(note = "符文信息", description = "穿上的符文信息")
    public RunePO rune;

    /**
     * 部位
     */
    @ApiField(note = "部位", description = "要穿的部位")
    public byte pos;



    /**
     * Sets all three fields in one call.
     */
    public RuneOnResp(String heroIdHex, RunePO rune, byte pos) {
        this.heroIdHex = heroIdHex;
        this.rune = rune;
        this.pos = pos;
    }

    /**
     * Lets a caller create an empty reply and assign the public fields afterwards, as RuneOnReq
     * does.
     */
    public RuneOnResp() {
    }
}
