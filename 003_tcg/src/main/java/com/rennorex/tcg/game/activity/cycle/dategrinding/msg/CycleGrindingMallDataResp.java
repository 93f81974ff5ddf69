/*
 * Outbound message carrying one grinding mall's state; the constructor stores the given object and
 * toString includes it for logging.
 */
package com.rennorex.tcg.game.activity.cycle.dategrinding.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.dategrinding.po.CycleGrindingMallPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
        codec = 1,
        a = 1050,
        b = 2,
        from = 2,
        to = 0,
        title = "单个研磨商城数据 の 更新",
        hasContent = true
)
public class CycleGrindingMallDataResp extends GameMsgOutput {

    @ApiField(note = "单个研磨商城")
    public CycleGrindingMallPO mall;

    public CycleGrindingMallDataResp(CycleGrindingMallPO mall) {
        this.mall = mall;
    }

    @Override
    public String toString() {
        return "CycleGrindingMallDataResp(mall=" + this.mall + ")";
    }
}
