/*
 * Outbound message carrying the FriendPO of a newly added friend; the no-argument constructor
 * leaves friend null.
 */
package com.rennorex.tcg.game.friend.msg;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.base.GameMsgOutput;
import com.rennorex.tcg.game.friend.po.FriendPO;
import com.rennorex.tcg.msg.MsgDef;

@MsgDef(
    codec = 1,
    a = 10,
    b = 0x07,
    from = 2,
    to = 0,
    title = "好友新增（添加好友成功） の 通知",
    hasContent = true
)
public class FriendAddResp extends GameMsgOutput {

    @ApiField(note = "好友信息")
    public FriendPO friend;

    public FriendAddResp(FriendPO friend) {
        this.friend = friend;
    }

    public FriendAddResp() { }

}
