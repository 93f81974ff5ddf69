/*
 * Reply to a successful unlock, echoing the requested position in the field bcPos, the same name
 * the remove reply uses.
 */
package com.rennorex.tcg.game.hero.share.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 41, b = 8,
        from = 2,
        to = 0,
        title = "解锁英雄共享 の 返回",
        hasContent = true)
public class HeroShareUnlockResp extends GameMsgOutput {

    @ApiField(note = "共享英雄背包位置")
    public int bcPos;

    public HeroShareUnlockResp(int pos){
        this.bcPos = pos;
    }
}
