/*
 * Tells the client which hero and slot a rune was removed from; it carries only those two ids and
 * no rune data.
 */
package com.rennorex.tcg.game.hero.rune.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

/**
 * RuneOffResp
 */
@MsgDef(
        codec = 1,
        a = 5,
        b = 24,
        from = 2,
        to = 0,
        title = "英雄脱符文の 返回",
        hasContent = true
)
public class RuneOffResp extends GameMsgOutput {

    /**
     * 英雄ID
     */
    @ApiField(note = "英雄ID", description = "要给哪一个英雄脱符文")
    public String heroIdHex;


    /**
     * 部位
     */
    @ApiField(note = "部位", description = "要脱的部位")
    public byte pos;



    /**
     * RuneOffReq builds this with both values copied straight from its request.
     */
    public RuneOffResp(String heroIdHex, byte pos) {
        this.heroIdHex = heroIdHex;
        this.pos = pos;
    }
}
