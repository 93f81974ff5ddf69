/*
 * Carries a rune's state after a breakthrough back to the client, with heroIdHex and pos naming
 * the hero slot when the rune is worn. The MsgDef from and to values are the request's reversed,
 * and b = 32 follows the request's 31.
 */
package com.rennorex.tcg.game.hero.rune.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.item.rune.RunePO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * BreakResp
 */
@MsgDef(
        codec = 1,
        a = 5,
        b = 32,
        from = 2,
        to = 0,
        title = "玺印突破 の 返回",
        hasContent = true
)
public class RuneBreakResp extends GameMsgOutput {

    @ApiField(note = "玺印信息", description = "突破后的玺印")
    public RunePO rune;

    /**
     * 英雄ID
     */
    @ApiField(note = "英雄ID", description = "如果是英雄身上的玺印就会有这个字段")
    public String heroIdHex;

    /**
     * 部位ID
     */
    @ApiField(note = "部位ID", description = "如果是英雄身上的玺印就会有这个字段")
    public byte pos;


    /**
     * Stores the three values as given with no checks, so a null heroIdHex stays null.
     */
    public RuneBreakResp(RunePO rune, String heroIdHex, byte pos) {
        this.rune = rune;
        this.heroIdHex = heroIdHex;
        this.pos = pos;
    }
}
