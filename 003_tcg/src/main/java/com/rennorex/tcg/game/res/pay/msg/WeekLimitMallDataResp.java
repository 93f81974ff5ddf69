/*
 * Outgoing game message that carries one player's weekly limited mall state. The constructor reads
 * it from the master's pay resources, and toString prints it.
 */
package com.rennorex.tcg.game.res.pay.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.pay.po.WeekLimitMallPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 24, b = 100, from = 2, to = 0, title = "周限购商城数据 の 返回", hasContent = true)
public class WeekLimitMallDataResp extends GameMsgOutput {
    @ApiField(note = "周限购商城数据")
    public WeekLimitMallPO weekMall;

    public WeekLimitMallDataResp(MasterPO master) {
        // This holds a reference to the master's object, so master and master.res.pay must be
        // non-null at construction.
        this.weekMall = master.res.pay.weekMall;
    }

    @Override
    public String toString() {
        return "WeekLimitMallDataResp(weekMall=" + this.weekMall + ")";
    }
}
