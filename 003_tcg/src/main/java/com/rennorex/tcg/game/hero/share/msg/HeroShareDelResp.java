/*
 * Reply to a successful removal; the position comes from the request and is sent under the name
 * bcPos.
 */
package com.rennorex.tcg.game.hero.share.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 41, b = 6,
        from = 2,
        to = 0,
        title = "移除英雄共享 の 返回",
        hasContent = true)
public class HeroShareDelResp extends GameMsgOutput {

    @ApiField(note = "共享英雄的位置")
    public int bcPos;

    public HeroShareDelResp(int pos){
        this.bcPos = pos;
    }
}
