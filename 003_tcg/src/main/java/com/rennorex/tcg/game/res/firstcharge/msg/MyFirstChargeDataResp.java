/*
 * Outgoing message that carries a player's whole first-charge state. The constructor reads
 * master.res.firstCharge and holds that same object rather than a copy, and toString delegates to
 * its string form.
 */
package com.rennorex.tcg.game.res.firstcharge.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.res.firstcharge.MyFirstChargePO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 27, b = 1, from = 2, to = 0, hasContent = true, title = "我的超值首充数据 の 返回")
public class MyFirstChargeDataResp extends GameMsgOutput {
    @ApiField(note = "我的超值首充数据")
    public MyFirstChargePO firstCharge;

    public MyFirstChargeDataResp(MasterPO master) {
        this.firstCharge = master.res.firstCharge;
    }

    @Override
    public String toString() {
        return "MyFirstChargeDataResp(firstCharge=" + firstCharge + ")";
    }
}
