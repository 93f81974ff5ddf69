/*
 * Reply to an aid cancel, echoing the funcId and hero id taken from the request.
 */
package com.rennorex.tcg.game.friend.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
    codec = 1,
    a = 10,
    b = 0x25,
    from = 2,
    to = 0,
    title = "取消好友支援 の 返回",
    hasContent = true
)
public class FriendAidCancelResp extends GameMsgOutput {

    @ApiField(note = "功能ID")
    public int    funcId;

    @ApiField(note = "取消的那个英雄的唯一ID")
    public String heroIdHex;

    public FriendAidCancelResp(int funcId, String heroIdHex) {
        this.funcId   = funcId;
        this.heroIdHex = heroIdHex;
    }

}
