/*
 * Response carrying daily invite data, filled from a MyInviteDailyPO through read.
 */
package com.rennorex.tcg.game.invite.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.invite.po.MyInviteDailyPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(a = 72000, b = 100, from = 2,to = 0, title = "每日邀请的数据 の 返回", hasContent = true, codec = 1)
public class InviteDailyDataResp extends GameMsgOutput {

    @ApiField(note = "") public InviteMsgVO.Daily data = new InviteMsgVO.Daily();

    /**
     * Returns this, so building, filling and sending can be chained in one expression.
     */
    public InviteDailyDataResp read(MyInviteDailyPO po){
        data.read(po);
        return this;
    }
}
