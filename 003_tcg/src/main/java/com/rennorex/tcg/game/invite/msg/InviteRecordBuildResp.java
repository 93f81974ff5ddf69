/*
 * Reply to the invite record build request, carrying the player's invite ID and echoing the
 * request's type string back to the client.
 */
package com.rennorex.tcg.game.invite.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(codec = 1, a = 72000, b = InviteMsg.RECORD_BUILD_RESP, from = 2, to = 0, title = "分享记录创建 の 返回", hasContent = true)
public class InviteRecordBuildResp extends GameMsgOutput {

    @ApiField(note = "邀请ID")
    public int inviteId;
    @ApiField(note = "类型")
    public String type;

}
