/*
 * Carries a master's hero-call record to the client as its one field, which the constructor fills
 * in.
 */
package com.rennorex.tcg.game.res.hero.call.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.hero.call.HeroCallPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 9, b = 2, hasContent = true,
        from = 2, to = 0, title = "召唤数据 の 返回")
public class HeroCallDataResp extends GameMsgOutput {


    @ApiField(note = "英雄召唤数据")
    public HeroCallPO data;


    public HeroCallDataResp(MasterPO master) {
        // Stores a reference to the master's own record; the constructor makes no copy of it.
        this.data = master.res.heroCall;
    }

    @Override
    public String toString() {
        return "HeroCallDataResp(data=" + data + ")";
    }
}
