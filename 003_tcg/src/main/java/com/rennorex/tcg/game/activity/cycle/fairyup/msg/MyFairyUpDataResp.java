/*
 * Server-to-client snapshot of the master's fairy-up state, sent right after a reward claim
 * succeeds.
 */
package com.rennorex.tcg.game.activity.cycle.fairyup.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.activity.cycle.fairyup.FairyUpPO;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 1048, b = 1, from = 2, to = 0, title = "仙器up数据 の 返回", hasContent = true)
public class MyFairyUpDataResp extends GameMsgOutput {
    @ApiField(note = "仙器up数据")
    public FairyUpPO data;

    public MyFairyUpDataResp(MasterPO master) {
        // This stores a reference to the live state object, so the message carries whatever that
        // state holds when it is serialized.
        data = master.activity.cycle.fairyUp;
    }

    @Override
    public String toString() {
        return "MyFairyUpDataResp(data=" + data + ")";
    }
}
