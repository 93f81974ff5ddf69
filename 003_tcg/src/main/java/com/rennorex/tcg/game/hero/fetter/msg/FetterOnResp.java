/*
 * Reply to a successful placement: the receiving hero's hex id, the slot used, and the FetterPO
 * stored there, carrying the seated hero's hex id and tid.
 */
package com.rennorex.tcg.game.hero.fetter.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.hero.fetter.po.FetterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 5, b = 502, from = 2, to = 0, title = "英雄穿羁绊 の 返回", hasContent = true)
public class FetterOnResp extends GameMsgOutput {

    @ApiField(note = "英雄ID", description = "要给哪一个英雄穿羁绊")
    public String heroIdHex;

    @ApiField(note = "位置", description = "")
    public byte pos;

    @ApiField(note = "穿上的羁绊", description = "")
    public FetterPO fetter;
}
