/*
 * Outgoing message that carries the player's elite-call shop object to the client. The constructor
 * keeps a reference to the object on the player record.
 */
package com.rennorex.tcg.game.activity.cycle.call.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.call.po.MyEliteCallMallPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 精英召唤商店数据
 *
 */
@MsgDef(codec = 1, a = 1003, b = 11, from = 2, to = 0, title = "精英召唤商店数据 の 返回", hasContent = true)
public class EliteCallMallDataResp extends GameMsgOutput {

    @ApiField(note = "精英召唤商店数据 ")
    public MyEliteCallMallPO eliteCallMall;

    public EliteCallMallDataResp(MasterPO master) {
        this.eliteCallMall = master.activity.cycle.eliteCallMall;
    }

    @Override
    public String toString() {
        return "EliteCallMallDataResp(eliteCallMall=" + eliteCallMall + ")";
    }
}
