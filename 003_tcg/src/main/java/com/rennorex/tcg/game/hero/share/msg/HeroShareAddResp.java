/*
 * Reply to a successful add, carrying the hero id and position exactly as the client sent them.
 */
package com.rennorex.tcg.game.hero.share.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 41, b = 4,
        from = 2,
        to = 0,
        title = "添加英雄共享 の 返回",
        hasContent = true)
public class HeroShareAddResp extends GameMsgOutput {

    @ApiField(note = "共享英雄位置d")
    public int pos;
    @ApiField(note = "共享英雄唯一id")
    public String _hexId;

    /**
     * The first argument is stored in _hexId, and HeroShareAddReq passes the hero id here.
     */
    public HeroShareAddResp(String bcId, int pos){
        this._hexId = bcId;
        this.pos = pos;
    }
}
