/*
 * Response carrying the master's be-invited data, filled into a new BeInvitedVO at construction.
 */
package com.rennorex.tcg.game.invite.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.invite.vo.BeInvitedVO;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(a = 72000, b = 200, from = 2,to = 0, title = "被邀请数据 の 返回 ", hasContent = true, codec = 1)
public class BeInvitedDataResp  extends GameMsgOutput {
    public BeInvitedDataResp(MasterPO master){
        // This works inside the constructor because the field initializer has already created the
        // VO.
        beInvited.read(master.invite.beInvited);
    }

    @ApiField(note = "被邀请数据")
    public BeInvitedVO beInvited = new BeInvitedVO();

}
