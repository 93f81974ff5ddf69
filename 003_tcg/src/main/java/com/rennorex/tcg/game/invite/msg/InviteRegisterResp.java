/*
 * Reply that sends the player's invite registration data to the client, copied into a view object
 * when the reply is constructed.
 */
package com.rennorex.tcg.game.invite.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.invite.vo.InviteRegisterVO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 72000, b = InviteMsg.INVITE_REGISTER_RESP, from = 2, to = 0, title = "邀请注册数据  の 返回", hasContent = true)
public class InviteRegisterResp extends GameMsgOutput {

    @ApiField(note = "邀请注册数据 の 返回")
    public InviteRegisterVO register = new InviteRegisterVO();

    /**
     * Reads master.invite.register at construction, so the player's invite data must be loaded
     * before a reply is built.
     */
    public InviteRegisterResp(MasterPO master) {
        this.register.read(master.invite.register);
    }
}
