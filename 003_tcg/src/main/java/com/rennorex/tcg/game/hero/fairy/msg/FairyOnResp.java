/*
 * Outgoing reply to a put-on request, filled field by field by FairyOnReq with the request's hero
 * id and slot and the fairy that on returned as worn.
 */
package com.rennorex.tcg.game.hero.fairy.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.item.fairy.FairyPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 5, b = 302, from = 2, to = 0, title = "英雄穿仙器 の 返回", hasContent = true)
public class FairyOnResp extends GameMsgOutput {

    @ApiField(note = "英雄ID", description = "要给哪一个英雄穿仙器")
    public String   heroIdHex;
    @ApiField(note = "位置", description = "")
    public byte     pos;
    @ApiField(note = "穿上的仙器", description = "")
    public FairyPO  fairy;

}
