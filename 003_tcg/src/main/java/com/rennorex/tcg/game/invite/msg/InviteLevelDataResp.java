/*
 * Response exposing the master's invite level state through a reference to the master's
 * MyInviteLevelPO, so later changes show in it until it is encoded.
 */
package com.rennorex.tcg.game.invite.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.invite.po.MyInviteLevelPO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(a = 72000, b = 300, from = 2,to = 0, title = "邀请玩家等级数据 の 返回", hasContent = true, codec = 1)
public class InviteLevelDataResp extends GameMsgOutput{
    @ApiField(note = "邀请等级数据") public MyInviteLevelPO level;

    public InviteLevelDataResp(MasterPO master) {
        this.level = master.invite.level;
    }
}
