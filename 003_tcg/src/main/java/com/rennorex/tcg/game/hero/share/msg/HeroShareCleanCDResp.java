/*
 * Reply sent after a slot's cooldown is cleared, carrying only the slot position taken from the
 * request.
 */
package com.rennorex.tcg.game.hero.share.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 41, b = 10,
        from = 2,
        to = 0,
        title = "清CD英雄共享 の 返回",
        hasContent = true)
public class HeroShareCleanCDResp extends GameMsgOutput {

    @ApiField(note = "共享英雄的清空cd位置")
    public int pos;

    public HeroShareCleanCDResp(int cdPos){
        this.pos = cdPos;
    }
}
