/*
 * Outgoing message that sends one player's own cycle zone-limit state to the client; the
 * constructor takes the player's MasterPO and keeps its activity.cycle.zoneLimit object, and
 * toString prints it.
 */
package com.rennorex.tcg.game.activity.cycle.zonelimit.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.zonelimit.CycleZoneLimitPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 我的循环全服限购商品数据 の 返回
 */
@MsgDef(codec = 1, a = 1007, b = 1, from = 2, to = 0
        , title = "我的循环全服限购商品数据 の 返回"
        , hasContent = true)
public class MyCycleZoneLimitDataResp extends GameMsgOutput {

    @ApiField(note = "我的循环全服限购商品数据")
    public CycleZoneLimitPO zoneLimit;

    public MyCycleZoneLimitDataResp(MasterPO master) {
        // Holds the player's object by reference; this constructor makes no copy of it.
        this.zoneLimit = master.activity.cycle.zoneLimit;
    }

    @Override
    public String toString() {
        return "MyCycleZoneLimitDataResp(" +
                "zoneLimit=" + zoneLimit +
                ')';
    }
}
