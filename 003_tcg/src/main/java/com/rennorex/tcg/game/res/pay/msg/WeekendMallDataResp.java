/*
 * Outgoing game message that carries one player's weekend mall state. The constructor reads it
 * from the master's pay resources, and toString prints that one field.
 */
package com.rennorex.tcg.game.res.pay.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.pay.po.WeekendMallPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 24, b = 170, from = 2, to = 0, title = "周末限购商城数据 の 返回", hasContent = true)
public class WeekendMallDataResp extends GameMsgOutput {
    @ApiField(note = "周限购商城数据")
    public WeekendMallPO weekendMall;

    public WeekendMallDataResp(MasterPO master) {
        // This assigns a reference and makes no copy, so master and its res.pay must be non-null
        // at construction.
        this.weekendMall = master.res.pay.weekendMall;
    }

    @Override
    public String toString() {
        return "WeekendMallDataResp(weekendMall=" + this.weekendMall + ")";
    }
}
