/*
 * Outbound reply carrying a player's whole grinding-mall collection, built from the player object.
 */
package com.rennorex.tcg.game.activity.cycle.dategrinding.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.dategrinding.po.MyCycleGrindingMallPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
        codec = 1,
        a = 1050,
        b = 1,
        from = 2,
        to = 0,
        title = "我的研磨商城数据 の 返回",
        hasContent = true
)
public class MyCycleGrindingMallDataResp extends GameMsgOutput {

    @ApiField(note = "研磨商城")
    public MyCycleGrindingMallPO cycleGrindingMall;

    public MyCycleGrindingMallDataResp(MasterPO masterPO) {


        // This assigns a reference to the collection the player holds, so the reply reflects its
        // state when sent. noticeUpdate builds it after the open malls are refreshed.
        this.cycleGrindingMall = masterPO.activity.cycle.cycleGrindingMall;
    }

    @Override
    public String toString() {
        return "MyCycleGrindingMallDataResp(cycleGrindingMall=" + this.cycleGrindingMall + ")";
    }
}
