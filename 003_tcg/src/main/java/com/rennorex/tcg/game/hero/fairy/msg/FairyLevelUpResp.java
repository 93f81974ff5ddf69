/*
 * Server-to-client reply that holds the upgraded fairy and, for a worn fairy, the hero id and slot
 * position.
 */
package com.rennorex.tcg.game.hero.fairy.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.item.fairy.FairyPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
        codec = 1, a = 5, b = 312, from = 2, to = 0,
        title = "仙器升级 の 返回",
        hasContent = true
)
public class FairyLevelUpResp extends GameMsgOutput {

    @ApiField(note = "仙器", description = "")
    public FairyPO fairy;

    @ApiField(note = "英雄ID", description = "如果是背包里仙器的就没有这个字段")
    public String heroIdHex;

    @ApiField(note = "部位", description = "如果是背包里仙器的就没有这个字段")
    public byte pos;

    /**
     * FairyHandler.levelUp passes the request's heroIdHex and pos through unchanged, including for
     * bag fairies.
     */
    public FairyLevelUpResp(FairyPO fairy, String heroIdHex, byte pos) {
        this.fairy = fairy;
        this.heroIdHex = heroIdHex;
        this.pos = pos;
    }
    public FairyLevelUpResp() {
    }
}
