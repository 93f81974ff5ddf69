/*
 * Outgoing message that sends the player's limited hero call mall data to the client.
 */
package com.rennorex.tcg.game.activity.cycle.limitcall.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.limitcall.po.LimitHeroCallMallPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1017, b = 11, from = 2, to = 0, title = "限定英雄召唤商店数据  の 返回", hasContent = true)
public class LimitHeroCallMallDataResp extends GameMsgOutput {
    @ApiField(note = "限定英雄召唤商店数据")
    public LimitHeroCallMallPO limitHeroCallMall;

    public LimitHeroCallMallDataResp(MasterPO master) {
        // Keeps a reference to the mall object held on the master instead of copying it, so the
        // message shows that object's current state.
        this.limitHeroCallMall = master.activity.cycle.limitHeroCallMall;
    }

    @Override
    public String toString() {
        return "LimitHeroCallMallDataResp(limitHeroCallMall=" + this.limitHeroCallMall + ")";
    }
}
