/*
 * Wraps one FirstChargePO as an outgoing message. The constructor stores the given object as it
 * is, and toString prints it through that object's own string form.
 */
package com.rennorex.tcg.game.res.firstcharge.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.res.firstcharge.FirstChargePO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 27, b = 2, from = 2, to = 0, hasContent = true, title = "单个超级首充数据 の 返回 ")
public class FirstChargeDataResp extends GameMsgOutput {
    @ApiField(note = "单个超级首充数据")
    public FirstChargePO data;

    public FirstChargeDataResp(FirstChargePO data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "FirstChargeDataResp(data=" + data + ")";
    }
}
