/*
 * Reply carrying the player's hero share bag, which every handler in this package sends after a
 * successful change and on a plain data request.
 */
package com.rennorex.tcg.game.hero.share.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.hero.share.HeroSharePO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 41, b = 2,
        from = 2,
        to = 0,
        title = "英雄分享数据 の 返回",
        hasContent = true)
public class HeroShareDataResp extends GameMsgOutput {

    @ApiField(note = "英雄共享背包")
    public HeroSharePO heroShare;

    /**
     * Keeps a reference to the master's own bag rather than building a separate copy.
     */
    public HeroShareDataResp(MasterPO master){
        this.heroShare = master.heroShareBag;
    }
}
