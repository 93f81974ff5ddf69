/*
 * Outgoing message that sends the player's limited hero call activity data to the client.
 */
package com.rennorex.tcg.game.activity.cycle.limitcall.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.limitcall.po.LimitHeroCallAcitvityPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 限定英雄召唤数据
 */
@MsgDef(codec = 1, a = 1017, b = 1, from = 2, to = 0, title = "限定英雄召唤数据 の 返回", hasContent = true)
public class LimitHeroCallDataResp extends GameMsgOutput {

    @ApiField(note = "限定英雄召唤活动数据 ")
    public LimitHeroCallAcitvityPO limitHeroCall;

    public LimitHeroCallDataResp(MasterPO master) {
        // Keeps the same activity object the master holds, not a copy, so the message shows that
        // object's current state rather than a snapshot.
        this.limitHeroCall = master.activity.cycle.limitHeroCall;
    }

    @Override
    public String toString() {
        return "LimitHeroCallDataResp(limitHeroCall=" + this.limitHeroCall + ")";
    }
}
