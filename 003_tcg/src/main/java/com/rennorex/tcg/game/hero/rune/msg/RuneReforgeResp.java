/*
 * Carries a rune's state after a recast back to the client, registered under a = 5, b = 27,
 * between the recast request's 26 and the save request's 28.
 */
package com.rennorex.tcg.game.hero.rune.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.item.rune.RunePO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * RecastResp
 */
@MsgDef(
        codec = 1,
        a = 5,
        b = 27,
        from = 2,
        to = 0,
        title = "玺印重铸の 返回",
        hasContent = true
)
public class RuneReforgeResp extends GameMsgOutput {

    @ApiField(note = "玺印信息", valueClass = RunePO.class)
    public RunePO rune;

    /**
     * 英雄ID
     */
    @ApiField(note = "英雄ID", description = "如果是英雄身上的玺印还会有英雄id")
    public String heroIdHex;

    /**
     * 部位ID
     */
    @ApiField(note = "部位ID", description = "如果是英雄身上的玺印还会有部位id")
    public byte pos;

    /**
     * Stores the rune and, for a worn rune, its hero id and slot, exactly as passed.
     */
    public RuneReforgeResp(RunePO rune, String heroIdHex, byte pos) {
        this.rune = rune;
        this.heroIdHex = heroIdHex;
        this.pos = pos;
    }
}
