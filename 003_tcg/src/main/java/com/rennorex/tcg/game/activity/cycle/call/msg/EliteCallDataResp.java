/*
 * Outgoing message that carries the player's elite-call activity object to the client. The
 * constructor stores a reference to the object held on the player record instead of building a
 * separate one.
 */
package com.rennorex.tcg.game.activity.cycle.call.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.call.po.MyEliteCallAcitvityPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

/**
 * 精英召唤活动数据
 *
 */
@MsgDef(codec = 1, a = 1003, b = 1, from = 2, to = 0, title = "精英召唤活动数据 の 返回", hasContent = true)
public class EliteCallDataResp extends GameMsgOutput {

    @ApiField(note = "精英召唤活动数据 ")
    public MyEliteCallAcitvityPO eliteCall;

    public EliteCallDataResp(MasterPO master) {
        this.eliteCall = master.activity.cycle.eliteCall;
    }

    @Override
    public String toString() {
        return "EliteCallDataResp(eliteCall=" + eliteCall + ")";
    }
}
