/*
 * Response exposing the master's first-pay invite state; the field points at the master's own
 * object rather than a copy made here.
 */
package com.rennorex.tcg.game.invite.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.invite.po.MyInviteFirstPayPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(a = 72000, b = 400, from = 2,to = 0, title = "邀请首充数据 の 返回", hasContent = true, codec = 1)
public class InviteFirstPayDataResp extends GameMsgOutput{
    @ApiField(note = "邀请首充数据") public MyInviteFirstPayPO firstPay;

    public InviteFirstPayDataResp(MasterPO master) {
        this.firstPay = master.invite.firstPay;
    }
}
