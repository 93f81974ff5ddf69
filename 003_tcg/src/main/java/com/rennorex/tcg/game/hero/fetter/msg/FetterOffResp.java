/*
 * Reply to a successful slot removal, echoing the hero's hex id and the slot that was emptied.
 */
package com.rennorex.tcg.game.hero.fetter.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 5, b = 504, from = 2, to = 0, title = "英雄脱羁绊 の 返回", hasContent = true)
public class FetterOffResp extends GameMsgOutput {

    @ApiField(note = "英雄ID", description = "脱的是哪个英雄的羁绊")
    public String heroIdHex;

    @ApiField(note = "脱下的部位", description = "", valueClass = Byte.class)
    public byte pos;
}
