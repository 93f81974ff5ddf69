/*
 * Outgoing message reporting that a fairy was taken off a hero. It carries the hero id and the
 * slot byte. The two-argument constructor fills both fields, and the no-argument one leaves them
 * at their defaults.
 */
package com.rennorex.tcg.game.hero.fairy.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 脱仙器返回
 */
@MsgDef(codec = 1, a = 5, b = 304, from = 2, to = 0, title = "英雄脱仙器 の 返回", hasContent = true)
public class FairyOffResp extends GameMsgOutput {

    @ApiField(note = "英雄ID", description = "脱的是哪个英雄的仙器")
    public String   heroIdHex;
    @ApiField(note = "脱下的部位们", description = "", valueClass = Byte.class)
    public byte     pos;

    public FairyOffResp(String heroIdHex, byte pos) {
        this.heroIdHex  = heroIdHex;
        this.pos        = pos;
    }

    public FairyOffResp() {
    }

}
