/*
 * Server-to-client reply confirming a forgotten talent; it echoes the hero and talent hex ids from
 * the request so the client can drop that talent from that hero.
 */
package com.rennorex.tcg.game.hero.talent.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 19, b = 6, from = 2, to = 0, title = "天赋遗忘 の 返回", hasContent = true)
public class TalentForgetResp extends GameMsgOutput {

    @ApiField(note = "英雄唯一ID")
    public String heroIdHex;
    @ApiField(note = "被遗忘的天赋的唯一ID")
    public String talentIdHex;

    public TalentForgetResp(String heroIdHex, String talentIdHex) {
        this.heroIdHex = heroIdHex;
        this.talentIdHex = talentIdHex;
    }
}
